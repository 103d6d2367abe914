/*
 * Rejects any edit whose resulting text does not parse as an int of at most max.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {

    public final int max;

    public MaxValueInputFilter(int max) {
        this.max = max;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dStart, int dEnd) {
        try {
            // With max 100, typing 0 after "10" gives "100", which is kept. Typing a further 0
            // gives "1000", which is dropped.
            StringBuilder newVal = new StringBuilder(spanned);
            newVal.replace(dStart, dEnd, charSequence.subSequence(start, end)
                    .toString());

            if (Integer.parseInt(newVal.toString()) <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }

        // Returning the empty string discards the edit. Unparsable results, including empty text,
        // also end here.
        return "";
    }
}
