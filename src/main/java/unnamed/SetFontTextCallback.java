/*
 * Handler callback that joins a prefix and a received string, then passes the result, the prefix
 * and a bold font file name to applyCustomFont for the activity's appliedLabel. TextUtils.isEmpty
 * treats null and "" alike, so either leaves the label untouched.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.ui.activity.BookingSummaryActivity;

public final class SetFontTextCallback extends HandlerCallback {
    public final String prefix;
    public final BookingSummaryActivity activity;

    @Override
    public final void onResult(final Object o) {
        final String text = (String)o;
        if (!TextUtils.isEmpty((CharSequence)text)) {
            // Example: prefix "Code:" and text "X1" give "Code: X1".
            final String text2 = String.format("%s %s", this.prefix, text);
            final BookingSummaryActivity activity = this.activity;
            TextViewExtensionsKtKt.applyCustomFont(activity.appliedLabel, text2, this.prefix, "Lato-Bold.ttf", activity);
        }
    }

    public SetFontTextCallback(final BookingSummaryActivity activity, final String prefix) {
        super();
        this.activity = activity;
        this.prefix = prefix;
    }
}
