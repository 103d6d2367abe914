package unnamed;

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;

import org.jetbrains.annotations.NotNull;

/**
 * The resume step of fetchCityList, which re-enters SearchSharedVm.loadSearchData.
 */
@ContinuationMetadata(c = "com.belmelio.app.bl.framework.vm.search.SearchSharedVm", f = "SearchSharedVm.kt", l = {1215}, m = "fetchCityList")
public final class FetchCityListContinuation extends InterceptedContinuation {

    public FetchCityListContinuation(SearchSharedVm vm, Continuation3<? super FetchCityListContinuation> completion) {
        super((Continuation3) completion);
        this.vm = vm;
    }

    public SearchSharedVm searchVm;
    public int label;
    public Object result;
    public final SearchSharedVm vm;

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        this.result = result;
        // The sign bit tells loadSearchData this continuation is being resumed, so it reuses this
        // object instead of allocating a new one.
        label |= Integer.MIN_VALUE;
        return SearchSharedVm.loadSearchData(vm, this);
    }
}
