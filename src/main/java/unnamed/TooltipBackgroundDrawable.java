/*
 * Draws a tooltip background as one path, filled and stroked with paints read from the theme, with
 * an optional triangular arrow on one side. The constructor resolves corner radius, stroke weight,
 * colours and arrow ratio, and skips any paint whose colour is 0. Each bounds change rebuilds the
 * path through buildPath, which reads the public arrowPoint, arrowDirection, arrowWidth and
 * strokeInset fields, so callers set those before the bounds change. draw only renders the cached
 * path.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Draws the tooltip containing background and stroke paints
 *
 */
public final class TooltipBackgroundDrawable extends Drawable {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path path;
    public final RectF bodyRect;
    public final float cornerRadius;
    public final float arrowRatio;

    /**
     * Scratch point that buildPath reuses for the clamped arrow tip, so no point is allocated per
     * rebuild.
     */
    public final Point clampedArrowPoint = new Point();
    /**
     * Drawing offsets this tip from the inset left and top edges. If it or the direction is null,
     * no arrow is drawn.
     */
    public Point arrowPoint;
    public Tooltip.Position arrowDirection;
    public final Rect outlineRect = new Rect();
    /**
     * Pixels trimmed from every edge of the bounds before the body and the outline are laid out.
     */
    public int strokeInset = 0;
    /**
     * Half the arrow base: the base spans this far on either side of the tip.
     */
    public int arrowWidth = 0;

    public TooltipBackgroundDrawable(Context context, Tooltip.Builder attrs) {
        // Get attributes
        TypedArray attributes =
                context
                        .getTheme()
                        .obtainStyledAttributes(
                                null,
                                TooltipAttrs.TooltipLayout,
                                attrs.defStyleAttr,
                                attrs.defStyleRes);
        // Defaults are a 4 px radius, a 2 px stroke, colour 0 (no paint) and an arrow ratio of
        // 1.4.
        cornerRadius =
                attributes.getDimensionPixelSize(
                        TooltipAttrs.TooltipLayout_ttlm_cornerRadius,
                        4);
        int strokeWeight =
                attributes.getDimensionPixelSize(
                        TooltipAttrs.TooltipLayout_ttlm_strokeWeight,
                        2);
        int backgroundColor =
                attributes.getColor(
                        TooltipAttrs.TooltipLayout_ttlm_backgroundColor,
                        0);
        int strokeColor =
                attributes.getColor(
                        TooltipAttrs.TooltipLayout_ttlm_strokeColor,
                        0);
        arrowRatio =
                attributes.getFloat(
                        TooltipAttrs.TooltipLayout_ttlm_arrowRatio,
                        1.4F);
        attributes.recycle();

        bodyRect = new RectF();

        // A colour of 0 leaves the paint null, so draw skips that pass.
        if (backgroundColor != 0) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(backgroundColor);
            fillPaint.setStyle(Paint.Style.FILL);
        } else {
            fillPaint = null;
        }

        if (strokeColor != 0) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWeight);
        } else {
            strokePaint = null;
        }

        path = new Path();
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (fillPaint != null) {
            canvas.drawPath(path, fillPaint);
        }

        if (strokePaint != null) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Do nothing
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // draw never rebuilds the path, so it must be rebuilt here to stay in step with the
        // bounds.
        buildPath(bounds);
    }

    @TargetApi(21)
    @Override
    public final void getOutline(@NonNull Outline outline) {
        copyBounds(outlineRect);
        // The outline follows the inset body, not the full bounds that the arrow tip reaches.
        outlineRect.inset(strokeInset, strokeInset);
        outline.setRoundRect(outlineRect, cornerRadius);
        // Any partial alpha makes the outline fully transparent, which drops its shadow.
        if (getAlpha() < 255) {
            outline.setAlpha(0f);
        }
    }

    @Override
    public final int getAlpha() {
        return fillPaint.getAlpha();
    }

    public final void buildPath(Rect bounds) {
        final int l = bounds.left + strokeInset;
        final int t = bounds.top + strokeInset;
        final int r = bounds.right - strokeInset;
        final int b = bounds.bottom - strokeInset;

        final float l1 = l + cornerRadius;
        final float t1 = t + cornerRadius;
        final float r1 = r - cornerRadius;
        final float b1 = b - cornerRadius;

        // Choose where to draw the arrow
        if ((arrowPoint != null) && (arrowDirection != null)) {
            boolean pathDrawn;
            final Point updatedArrowPoint = clampedArrowPoint;
            // The tip is kept clear of the rounded corners. For example, with t 0, b 100, radius 4
            // (b1 96) and half base 10, a y of 95 gives 105 > 96, so y becomes 96 - 10 = 86 and
            // the base spans 76 to 96.
            final int halfBaseLength = arrowWidth;
            updatedArrowPoint.set(arrowPoint.x, arrowPoint.y);

            // Check if arrow fits in any direction or limit point to the corner
            if ((arrowDirection == Tooltip.Position.RIGHT) || (arrowDirection == Tooltip.Position.LEFT)) {
                // A tip outside the body's range along the arrow's edge turns the arrow off, yet
                // the point is still clamped below.
                if ((updatedArrowPoint.y >= t) && (updatedArrowPoint.y <= b)) {
                    pathDrawn = true;
                    if (t + updatedArrowPoint.y + halfBaseLength > b1) {
                        updatedArrowPoint.y = (int) (b1 - halfBaseLength - t);
                    } else if (t + updatedArrowPoint.y - halfBaseLength < t1) {
                        updatedArrowPoint.y = (int) (t1 + halfBaseLength - t);
                    }
                } else {
                    pathDrawn = false;
                }
            } else {
                if ((updatedArrowPoint.x >= l) && (updatedArrowPoint.x <= r)) {
                    pathDrawn = true;
                    if (l + updatedArrowPoint.x + halfBaseLength > r1) {
                        updatedArrowPoint.x = (int) (r1 - halfBaseLength - l);
                    } else if (l + updatedArrowPoint.x - halfBaseLength < l1) {
                        updatedArrowPoint.x = (int) (l1 + halfBaseLength - l);
                    }
                } else {
                    pathDrawn = false;
                }
            }

            // Limit arrow base to corner
            if (updatedArrowPoint.y < t) {
                updatedArrowPoint.y = t;
            } else if (updatedArrowPoint.y > b) {
                updatedArrowPoint.y = b;
            }
            if (updatedArrowPoint.x < l) {
                updatedArrowPoint.x = l;
            }
            if (updatedArrowPoint.x > r) {
                updatedArrowPoint.x = r;
            }

            // Draw path
            path.reset();
            // The path runs clockwise from the end of the top-left corner and inserts the arrow on
            // the edge the direction names: BOTTOM rises from the top edge, LEFT leaves the right
            // edge, TOP drops from the bottom edge and RIGHT leaves the left edge.
            path.moveTo(l1, t);
            if (pathDrawn && (arrowDirection == Tooltip.Position.BOTTOM)) {
                path.lineTo(l + updatedArrowPoint.x - arrowWidth, t);
                // The tip reaches the outer bounds, so the inset strip holds the arrow.
                path.lineTo(l + updatedArrowPoint.x, bounds.top);
                path.lineTo(l + updatedArrowPoint.x + arrowWidth, t);
            }
            path.lineTo(r1, t);
            // Each quadTo rounds a corner, with the corner point as its control point.
            path.quadTo(r, t, r, t1);
            if (pathDrawn && (arrowDirection == Tooltip.Position.LEFT)) {
                path.lineTo(r, t + updatedArrowPoint.y - arrowWidth);
                path.lineTo(bounds.right, t + updatedArrowPoint.y);
                path.lineTo(r, t + updatedArrowPoint.y + arrowWidth);
            }
            path.lineTo(r, b1);
            path.quadTo(r, b, r1, b);
            if (pathDrawn && (arrowDirection == Tooltip.Position.TOP)) {
                path.lineTo(l + updatedArrowPoint.x + arrowWidth, b);
                path.lineTo(l + updatedArrowPoint.x, bounds.bottom);
                path.lineTo(l + updatedArrowPoint.x - arrowWidth, b);
            }
            path.lineTo(l1, b);
            path.quadTo(l, b, l, b1);
            if (pathDrawn && (arrowDirection == Tooltip.Position.RIGHT)) {
                path.lineTo(l, t + updatedArrowPoint.y + arrowWidth);
                path.lineTo(bounds.left, t + updatedArrowPoint.y);
                path.lineTo(l, t + updatedArrowPoint.y - arrowWidth);
            }
            path.lineTo(l, t1);
            path.quadTo(l, t, l1, t);
        } else {
            // Draw simple rounded path
            bodyRect.set(l, t, r, b);
            path.reset();
            path.addRoundRect(
                    bodyRect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }
}
