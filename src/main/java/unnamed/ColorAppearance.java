/*
 * Converts colours to and from the CAM16 colour appearance model under ViewingConditions. fromArgb
 * linearizes sRGB channels, maps them to XYZ and then CAM16 RGB, and applies chromatic adaptation
 * and nonlinear compression. It then derives hue, lightness J, chroma, colorfulness and the
 * CAM16-UCS axes. fromJch builds an instance straight from J, chroma and hue. toXyz runs the
 * inverse path back to a packed ARGB int. Instances are immutable.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.NonNull;

public final class ColorAppearance {
    public final float chroma;
    public final float lightness;
    public final float brightness;
    /**
     * Hue in degrees; fromArgb keeps it in [0, 360), while fromJch stores the given angle as is.
     */
    public final float hue;
    public final float redGreenAxis;
    public final float yellowBlueAxis;

    public ColorAppearance(
            float hue,
            float chroma,
            float lightness,
            float brightness,
            float redGreenAxis,
            float yellowBlueAxis)
    {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.redGreenAxis = redGreenAxis;
        this.yellowBlueAxis = yellowBlueAxis;
    }

    @NonNull
    public static ColorAppearance fromJch(float lightness, float chroma, float angle) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float surround = conditions.c;
        // Lightness J runs 0 to 100, so J = 64 gives 0.64 here.
        double relativeLightness = lightness / 100.0;
        // result unused
        Math.sqrt(relativeLightness);
        float awPlusFour = conditions.aw + 4.0f;
        float colorfulness = conditions.flRoot * chroma;
        // result unused
        Math.sqrt(chroma / (float) Math.sqrt(relativeLightness) * surround / awPlusFour);

        // 43.85965 is 1/0.0228, so this is ln(1 + 0.0228·M)/0.0228, the CAM16-UCS compressed
        // colorfulness.
        float mstar = 43.85965f * (float) Math.log((colorfulness * 0.0228) + 1);
        float radians = angle * ((float) Math.PI) / 180.0f;
        float redGreenAxis = mstar * (float) Math.cos(radians);
        float yellowBlueAxis = mstar * (float) Math.sin(radians);

        // The result equals 100 at J = 100 (170 / 1.7) and 0 at J = 0.
        float brightness = 1.7f * lightness / (0.007f * lightness + 1.0f);
        return new ColorAppearance(
                angle, chroma, lightness, brightness, redGreenAxis, yellowBlueAxis);
    }

    @NonNull
    public static ColorAppearance fromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float redL = DrawableUtils2.linearized(Color.red(argb));
        float greenL = DrawableUtils2.linearized(Color.green(argb));
        float blueL = DrawableUtils2.linearized(Color.blue(argb));
        float x = (redL * DrawableUtils2.SRGB_TO_XYZ[0][0])
                + (greenL * DrawableUtils2.SRGB_TO_XYZ[0][1])
                + (blueL * DrawableUtils2.SRGB_TO_XYZ[0][2]);
        float y = (redL * DrawableUtils2.SRGB_TO_XYZ[1][0])
                + (greenL * DrawableUtils2.SRGB_TO_XYZ[1][1])
                + (blueL * DrawableUtils2.SRGB_TO_XYZ[1][2]);
        float z = (redL * DrawableUtils2.SRGB_TO_XYZ[2][0])
                + (greenL * DrawableUtils2.SRGB_TO_XYZ[2][1])
                + (blueL * DrawableUtils2.SRGB_TO_XYZ[2][2]);

        float rU =
                (x * DrawableUtils2.XYZ_TO_CAM16RGB[0][0])
                        + (y * DrawableUtils2.XYZ_TO_CAM16RGB[0][1])
                        + (z * DrawableUtils2.XYZ_TO_CAM16RGB[0][2]);
        float gU =
                (x * DrawableUtils2.XYZ_TO_CAM16RGB[1][0])
                        + (y * DrawableUtils2.XYZ_TO_CAM16RGB[1][1])
                        + (z * DrawableUtils2.XYZ_TO_CAM16RGB[1][2]);
        float bU =
                (x * DrawableUtils2.XYZ_TO_CAM16RGB[2][0])
                        + (y * DrawableUtils2.XYZ_TO_CAM16RGB[2][1])
                        + (z * DrawableUtils2.XYZ_TO_CAM16RGB[2][2]);
        // rgbD holds the per-channel chromatic adaptation factors of the viewing conditions.
        float rD = conditions.rgbD[0] * rU;
        float gD = conditions.rgbD[1] * gU;
        float bD = conditions.rgbD[2] * bU;

        // The absolute value keeps pow defined for negative channels; signum below restores the
        // sign after the 0.42 power compression.
        float rAF = (float) Math.pow(conditions.fl * Math.abs(rD) / 100.0, 0.42);
        float gAF = (float) Math.pow(conditions.fl * Math.abs(gD) / 100.0, 0.42);
        float bAF = (float) Math.pow(conditions.fl * Math.abs(bD) / 100.0, 0.42);
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);

        // These are the opponent colour dimensions: a is red–green and b is yellow–blue.
        float a = (float) ((11.0 * rA) + (-12.0 * gA) + bA) / 11.0f;
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;

        float u = ((20.0f * rA) + (20.0f * gA) + (21.0f * bA)) / 20.0f;
        float p2 = ((40.0f * rA) + (20.0f * gA) + bA) / 20.0f;

        float atanDegrees = (float) Math.atan2(b, a) * 180.0f / ((float) Math.PI);
        // atan2 yields degrees in (-180, 180], so -90 becomes 270; the upper branch is only a
        // guard.
        float hue =
                (atanDegrees < 0)
                        ? atanDegrees + 360.0f
                        : (atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees);
        float hueRadians = (hue * (float) Math.PI) / 180.0f;

        float ac = p2 * conditions.nbb;
        // The achromatic response relative to white, raised to c·z, gives lightness J on a 0–100
        // scale.
        float J = 100.0f * (float) Math.pow(ac / conditions.aw, conditions.z * conditions.c);
        // result unused
        Math.sqrt(J / 100.0f);
        float awPlusFour = conditions.aw + 4.0f;

        // Hues below 20.14 are moved up by 360 before the eccentricity term is computed.
        float huePrime = hue < 20.14 ? hue + 360 : hue;
        float eHue = 0.25f * (float) (Math.cos(2.0 + (huePrime * Math.PI / 180.0)) + 3.8);
        float p1 =
                ((50000.0f / 13.0f)
                        * eHue
                        * conditions.nc
                        * conditions.ncb)
                        * (float) Math.sqrt((a * a) + (b * b));

        float t2 = (p1) / (u + 0.305f);
        // The term (1.64 − 0.29^n)^0.73 depends only on the viewing conditions; toXyz divides by
        // the same factor to invert this step.
        float alpha = (float) Math.pow(1.64 - (Math.pow(0.29, conditions.n)), 0.73)
                * (float) Math.pow(t2, 0.9);
        // For example, alpha = 50 and J = 64 give C = 50 × 0.8 = 40.
        float C = alpha * (float) Math.sqrt(J / 100.0);
        float M = C * conditions.flRoot;
        // result unused
        Math.sqrt(alpha * conditions.c / awPlusFour);
        float mstar = (float) Math.log(M * 0.0228f + 1.0f) * 43.85965f;
        float redGreenAxis = mstar * (float) Math.cos(hueRadians);
        float yellowBlueAxis = mstar * (float) Math.sin(hueRadians);

        // This uses the same J* mapping as fromJch, so J = 100 maps to 100.
        float brightness = 1.7f * J / (0.007f * J + 1.0f);
        return new ColorAppearance(hue, C, J, brightness, redGreenAxis, yellowBlueAxis);
    }

    public final int toXyz(@NonNull ViewingConditions viewingConditions) {
        float alpha = 0.0f;
        // This guard avoids dividing by sqrt(0) when lightness is zero; zero chroma leaves alpha
        // at 0 either way.
        if (chroma != 0.0 && (lightness != 0.0)) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        }
        // 1.1111… is 1/0.9, undoing the t^0.9 power used in fromArgb.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
        float hueRadians = (hue * ((float) Math.PI) / 180.0f);
        float eHue = 0.25f * (float) (Math.cos(2.0 + (hueRadians)) + 3.8);

        float p1 =
                ((50000.0f / 13.0f)
                        * eHue
                        * viewingConditions.nc
                        * viewingConditions.ncb);
        // This inverts J = 100·(A/aw)^(c·z) to recover the achromatic response A, then divides by
        // nbb.
        float p2 = ((float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z))
                * viewingConditions.aw / viewingConditions.nbb;

        float hSin = (float) Math.sin((hueRadians));
        float hCos = (float) Math.cos((hueRadians));
        float gamma = (0.305f + p2) * 23.0f * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        // These recover the post-adaptation channel responses from p2 and the opponent values a
        // and b.
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // The inverse of the compression; |rA| above 400 would give a negative base, which max
        // clamps to 0.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC =
                Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rCBase, 1.0 / 0.42);
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC =
                Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gCBase, 1.0 / 0.42);
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC =
                Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD undoes the chromatic adaptation applied in fromArgb.
        float rF = rC / viewingConditions.rgbD[0];
        float gF = gC / viewingConditions.rgbD[1];
        float bF = bC / viewingConditions.rgbD[2];

        float x =
                (rF * DrawableUtils2.CAM16RGB_TO_XYZ[0][0])
                        + (gF * DrawableUtils2.CAM16RGB_TO_XYZ[0][1])
                        + (bF * DrawableUtils2.CAM16RGB_TO_XYZ[0][2]);
        float y =
                (rF * DrawableUtils2.CAM16RGB_TO_XYZ[1][0])
                        + (gF * DrawableUtils2.CAM16RGB_TO_XYZ[1][1])
                        + (bF * DrawableUtils2.CAM16RGB_TO_XYZ[1][2]);
        float z =
                (rF * DrawableUtils2.CAM16RGB_TO_XYZ[2][0])
                        + (gF * DrawableUtils2.CAM16RGB_TO_XYZ[2][1])
                        + (bF * DrawableUtils2.CAM16RGB_TO_XYZ[2][2]);

        // Despite the method name, the result is a packed ARGB colour int, not XYZ values.
        return ColorMath.argbFromXyz(x, y, z);
    }
}
