/*
 * Deferred setter: each invoke repeats the same write of the flag fixed at construction, so one
 * instance can be run any number of times.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that pushes the captured loading flag into vm.isSuggestionLoading and returns
 * Unit.
 */
public final class SetLoadingAction extends Lambda implements Function0 {

    public final boolean loading;
    public final SearchSharedVm vm;

    @Override
    public final Object invoke() {
        this.vm.isSuggestionLoading().setValue(this.loading);
        return Unit.INSTANCE;
    }

    public SetLoadingAction(SearchSharedVm vm, boolean loading) {
        // Arity 0 matches Function0.
        super(0);
        this.vm = vm;
        this.loading = loading;
    }
}
