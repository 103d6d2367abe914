/*
 * Kotlin lambda with no arguments that pushes the captured SpannableString into the view model's
 * priceText through LiveDataUpdateKt.update and returns Unit.
 */
package unnamed;

import android.text.SpannableString;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PriceTextLambda extends Lambda implements Function0 {
    public final HdSharedViewModel viewModel;
    public final SpannableString text;

    public PriceTextLambda(HdSharedViewModel hdSharedViewModel, SpannableString spannableString) {
        super(0);
        this.viewModel = hdSharedViewModel;
        this.text = spannableString;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same SpannableString instance captured at construction is passed on every
        // invocation.
        LiveDataUpdateKt.update(this.viewModel.priceText, this.text);
        return Unit.INSTANCE;
    }
}
