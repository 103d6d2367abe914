/*
 * Function0 that builds a new single-line text view showing the cart's total price, formatted by
 * the product's price formatter with the cart's currency.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

public final class PriceTextFactory extends pd3 implements Function0 {
    public final Context context;
    public final ActionHandler2 state;

    @Override
    public final Object invoke() {
        AppCompatTextView appCompatTextView = new AppCompatTextView(this.context, null);
        appCompatTextView.setId(View.generateViewId());
        appCompatTextView.setSingleLine(true);
        // -16777216 is 0xFF000000, opaque black in ARGB.
        appCompatTextView.setTextColor(-16777216);
        ActionHandler2 actionHandler2 = this.state;
        PriceFormatter formatter = actionHandler2.context.getProduct$storyly_release().getPriceFormatter$storyly_release();
        // With no formatter the text is null, so the view shows nothing rather than a raw number.
        appCompatTextView.setText(formatter != null
                ? formatter.formatValue(Float.valueOf(actionHandler2.cart.getTotalPrice()), actionHandler2.cart.getCurrency())
                : null);
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        appCompatTextView.setIncludeFontPadding(false);
        // setSingleLine(true) turns horizontal scrolling on, so this call must come after it to
        // switch it off again.
        appCompatTextView.setHorizontallyScrolling(false);
        return appCompatTextView;
    }

    public PriceTextFactory(Context context, ActionHandler2 action) {
        super(0);
        this.context = context;
        this.state = action;
    }
}
