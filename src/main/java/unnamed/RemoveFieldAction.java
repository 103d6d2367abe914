/*
 * Zero-argument callback that, when invoked, posts the captured FieldItem to the view model's
 * selected-field live value and then returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;
import com.belmelio.app.model.FieldItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveFieldAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileSharedVm viewModel;

    public final FieldItem item;

    public RemoveFieldAction(ProfileSharedVm vm, FieldItem item) {
        super(0);
        this.viewModel = vm;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        viewModel.getSelectedFieldLive().postValue(item);
        return Unit.INSTANCE;
    }
}
