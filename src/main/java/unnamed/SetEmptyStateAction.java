package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posts whether the "Most used" list is empty (LoadItemsAction runs it through doOnIO, so the value
 * is posted, not set).
 */
public final class SetEmptyStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final PnSharedViewModel viewModel;
    public final boolean isEmpty;

    public SetEmptyStateAction(PnSharedViewModel viewModel, boolean isEmpty) {
        super(0);
        this.viewModel = viewModel;
        this.isEmpty = isEmpty;
    }

    @Override
    public final Unit invoke() {
        viewModel.emptyState.postValue(isEmpty);
        return Unit.INSTANCE;
    }
}
