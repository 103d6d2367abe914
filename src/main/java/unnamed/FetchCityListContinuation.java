/*
 * Holds the resumable state of a Kotlin suspend call on a SearchSharedVm and, when resumed,
 * re-enters vm.loadSearchData with itself.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.belmelio.app.bl.framework.vm.search.SearchSharedVm", f = "SearchSharedVm.kt", l = {1215}, m = "fetchCityList")
public final class FetchCityListContinuation extends ContinuationImpl {

    public FetchCityListContinuation(SearchSharedVm vm, Continuation<? super FetchCityListContinuation> completion) {
        super((Continuation) completion);
        this.vm = vm;
    }

    public SearchSharedVm searchVm;
    public int label;
    public Object result;
    public final SearchSharedVm vm;

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as being resumed, so the suspend function it
        // is passed back into continues from the saved label instead of starting over.
        label |= Integer.MIN_VALUE;
        return vm.loadSearchData(this);
    }
}
