package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Part of a text together with the color it should be shown in.
 */
public final class ColoredText {

    public final String text;

    public final int color;

    public ColoredText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    /**
     * Span class for color text
     */

    public final class ColorSpan extends CharacterStyle {

        /**
         * -1 leaves the paint color unchanged. -1 is also opaque white as an ARGB int, so white
         * cannot be applied this way.
         */
        public int color = -1;

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            // Underlining is always turned off, whatever the paint had before.
            textPaint.setUnderlineText(false);

            if (color != -1) {
                textPaint.setColor(color);
            }
        }
    }
}
