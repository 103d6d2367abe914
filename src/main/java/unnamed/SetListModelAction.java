package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.model.PmListModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action. Invoking it publishes the captured (selected) list model to
 * selectedPaymentMethodLiveData and returns Unit, as Function0 requires.
 */
public final class SetListModelAction extends Lambda<Unit> implements Function0<Unit> {
    public final PnSharedViewModel model;
    public final PmListModel listModel;

    public SetListModelAction(PnSharedViewModel model, PmListModel listModel) {
        super(0);
        this.model = model;
        this.listModel = listModel;
    }

    @Override
    public final Unit invoke() {
        this.model.getSelectedPaymentMethodLiveData().postValue(this.listModel);
        return Unit.INSTANCE;
    }
}
