package unnamed;

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveSearchItemAction extends Lambda implements Function0 {
    public final SearchSharedVm searchVm;
    public final SearchCategoryAdapter historyItem;

    @Override
    public final Object invoke() {
        // Hands the list back to the shared view model's city list. The Unit result only
        // satisfies Function0.
        this.searchVm.getCityLiveData().setValue(this.historyItem);
        return Unit.INSTANCE;
    }

    public RemoveSearchItemAction(SearchSharedVm searchVm, SearchCategoryAdapter historyItem) {
        super(0);
        this.searchVm = searchVm;
        this.historyItem = historyItem;
    }
}
