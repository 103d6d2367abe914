package unnamed;

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * When invoked, pushes the captured query into the shared search view model's search keyword (setSearchKeyword).
 */
public final class SearchQueryAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchSharedVm $searchVm;
    public final String $query;

    public SearchQueryAction(SearchSharedVm searchSharedVm, String str) {
        super(0);
        this.$searchVm = searchSharedVm;
        this.$query = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$searchVm.setSearchKeyword(this.$query);
        return Unit.INSTANCE;
    }
}
