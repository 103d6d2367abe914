package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.model.PmListModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A callback that updates a view model's empty state from an item list. A null or empty list sets
 * the empty state to true and does nothing more. Otherwise it sets the empty state to false and
 * queues a PnItemUpdater carrying a new PaymentMethodAdapter built from the items, "MU" and the
 * view model.
 */
public final class LoadItemsAction extends Lambda implements Function0 {
    public final ArrayList<PmListModel> $items;
    public final PnSharedViewModel this$0;

    public LoadItemsAction(PnSharedViewModel pnSharedViewModel, ArrayList arrayList) {
        super(0);
        this.$items = arrayList;
        this.this$0 = pnSharedViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        ArrayList<PmListModel> items = this.$items;
        PnSharedViewModel pnSharedViewModel = this.this$0;
        // The null check comes first, so a null list counts as empty and never reaches isEmpty.
        if (items != null && !items.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            pnSharedViewModel.doOnIO(new SetEmptyStateAction(pnSharedViewModel, false));
            // The adapter is only built when there is at least one item.
            pnSharedViewModel.doOnIO(new PnItemUpdater(pnSharedViewModel, new PaymentMethodAdapter(items, "MU", pnSharedViewModel)));
        } else {
            pnSharedViewModel.doOnIO(new SetEmptyStateAction(pnSharedViewModel, true));
        }
        return Unit.INSTANCE;
    }
}
