/*
 * Kotlin no-argument lambda that builds a new styled AppCompatTextView for the stored context on
 * each call, then passes it to StringUtils2.setupTextView before returning it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpgradeTextViewFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        AppCompatTextView textView = new AppCompatTextView(this.context, null);

        // Long text is cut with an ending ellipsis beyond three lines, while at least one line of
        // height is always kept.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(3);
        textView.setMinLines(1);
        textView.setIncludeFontPadding(false);
        textView.setHorizontallyScrolling(false);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#212121"));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);

        StringUtils2.setupTextView(textView);

        return textView;
    }

    public UpgradeTextViewFactory(Context context) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.context = context;
    }
}
