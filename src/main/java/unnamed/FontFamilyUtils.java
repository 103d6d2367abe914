/*
 * Returns a FontFamily's font at index zero.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyUtils {

    public static Font defaultFont(FontFamily fontFamily) {
        return fontFamily.getFont(0);
    }
}
