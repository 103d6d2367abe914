/*
 * Kotlin zero-argument lambda that builds a new single-line text view for the stored context on
 * each invoke. It sets truncation, centring, colour and padding on the view and then passes it to
 * StringUtils2 for further styling.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextViewFactory2 extends Lambda implements Function0 {

    public final Context context;

    public TextViewFactory2(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        AppCompatTextView appCompatTextView = new AppCompatTextView(context, null);
        // Text that is too long is cut off with a trailing ellipsis on the single line.
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        appCompatTextView.setMaxLines(1);
        appCompatTextView.setMinLines(1);
        appCompatTextView.setIncludeFontPadding(false);
        appCompatTextView.setHorizontallyScrolling(false);
        // 17 is Gravity.CENTER, and text alignment 1 follows that gravity.
        appCompatTextView.setGravity(17);
        // -1 is 0xFFFFFFFF, which is opaque white.
        appCompatTextView.setTextColor(-1);
        appCompatTextView.setTextAlignment(1);
        StringUtils2.applyDefaultStyle(appCompatTextView);
        return appCompatTextView;
    }
}
