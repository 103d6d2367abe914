package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

/**
 * Calculates overlay colors composited over a surface based on its elevation.
 *
 * <p>The overlay's opacity in percent is f(x) = 2 + 4.5 * ln(x + 1), where x is the elevation divided by the
 * display density, capped at 100%.
 *
 * <p>The alpha value is used to blend between the surface color and the overlay color.
 *
 * <p>An optional accent color is composited on top with a fixed alpha whenever an overlay is applied.
 */
public final class ElevationOverlayProvider {
    private static final float ALPHA_FACTOR = 4.5f;
    /**
     * Math.round(5.1) is 5, so the accent layer is drawn at alpha 5 out of 255, about 2 percent.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;
    public final boolean elevationOverlayEnabled;

    public ElevationOverlayProvider(@NonNull Context context) {
        // Missing theme attributes fall back to disabled and color 0; an accent color of 0 turns
        // off the accent layer.
        boolean enabled = ThemeAttrs.getThemeBoolean(context, MaterialAttrs.elevationOverlayEnabled, false);
        int overlayColor =
                AppUtilities.resolveAttrOrDefault(context, MaterialAttrs.elevationOverlayColor, 0);
        int overlayAccentColor =
                AppUtilities.resolveAttrOrDefault(context, MaterialAttrs.elevationOverlayAccentColor, 0);
        int surface =
                AppUtilities.resolveAttrOrDefault(context, MaterialAttrs.colorSurface, 0);
        float density =
                context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = enabled;
        this.elevationOverlayColor = overlayColor;
        this.elevationOverlayAccentColor = overlayAccentColor;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    /** Returns the background color with the elevation overlay composited over it, if the overlay applies. */
    public final int compositeOverlayIfNeeded(
            int backgroundColor, float elevation) {
        if (!elevationOverlayEnabled || !isBackgroundColorFilteredForBlending(backgroundColor)) {
            // Return the original background color if no overlay applies
            return backgroundColor;
        } else {
            return compositeOverlay(backgroundColor, elevation);
        }
    }

    // True when the background color, made opaque, matches the surface color.
    private boolean isBackgroundColorFilteredForBlending(int backgroundColor) {
        // Alpha is ignored in the comparison, so a translucent version of the surface color still
        // receives the overlay.
        return ColorMath.setAlpha(backgroundColor, 255) == surfaceColor;
    }

    private int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // Blending runs on the opaque color, and the original alpha is put back on the result at
        // the end.
        backgroundColor = ColorMath.setAlpha(backgroundColor, 255);
        int baseColor =
                AppUtilities.blendColorWithAlpha(backgroundColor, overlayAlphaFraction, elevationOverlayColor);
        // When an overlay applies and there is an accent color, composite the accent color on top.
        if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != 0) {
            baseColor = ColorMath.compositeColors(
                    ColorMath.setAlpha(elevationOverlayAccentColor, OVERLAY_ACCENT_COLOR_ALPHA),
                    baseColor
            );
        }
        return ColorMath.setAlpha(baseColor, backgroundAlpha);
    }

    /**
     * Returns the alpha fraction applied to the overlay color.
     * <p>
     * Returns 0 when the display density or the elevation is not positive.
     */
    private float calculateOverlayAlphaFraction(float elevation) {
        // This guard prevents division by a zero density and log1p of a negative value.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        // Example: elevation 8 at density 2 gives x = 4; 4.5 * ln 5 is about 7.24, plus 2 is about
        // 9.24 percent.
        float dpAsAlphaFunctionValue = (ALPHA_FACTOR * (float) Math.log1p(elevation / displayDensity) + 2);
        // Percent becomes a fraction, for example 9.24 becomes 0.0924; the cap at 1 matters only
        // for extreme elevations.
        return Math.min(dpAsAlphaFunctionValue / 100, 1f);
    }
}
