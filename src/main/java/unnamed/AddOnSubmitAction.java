/*
 * A no-argument Kotlin function object: invoking it posts its stored add-on request payload to the
 * shared view model's addOnRequest holder and returns Unit.
 */
package unnamed;

import com.belmelio.app.addons.model.AddOnRequestPayLoad;
import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddOnSubmitAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        viewModel.addOnRequest.postValue(payload);
        return Unit.INSTANCE;
    }

    public AddOnSubmitAction(HdSharedViewModel viewModel, AddOnRequestPayLoad payload) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.viewModel = viewModel;
        this.payload = payload;
    }

    public final HdSharedViewModel viewModel;
    public final AddOnRequestPayLoad payload;
}
