/*
 * Zero-argument Kotlin function that builds a new single-line text view showing the provider's
 * current quantity each time it is invoked.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuantityTextViewFactory extends Lambda implements Function0 {
    public final Context context;

    public final ClickListener quantityProvider;

    public QuantityTextViewFactory(Context context, ClickListener quantityProvider) {
        this.context = context;
        this.quantityProvider = quantityProvider;
        super(0);
    }

    @Override
    public final Object invoke() {
        TextView view = new AppCompatTextView(this.context, ((AttributeSet) null));
        view.setSingleLine(true);
        // The quantity is read at invocation, not at construction, so each view shows the value
        // current when it is built.
        view.setText(String.valueOf(this.quantityProvider.getQuantity$storyly_release()));
        // Ellipsizing at the end with horizontal scrolling off keeps a long value cut off on one
        // line instead of scrolling.
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(8388613);
        view.setIncludeFontPadding(false);
        view.setHorizontallyScrolling(false);
        view.setTextColor(-16777216);
        return view;
    }
}
