/*
 * Zero-argument Kotlin function object. Each invoke passes a new ModelObserver for the held model
 * to that model's doOnIO, then returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelRefreshAction extends Lambda implements Function0 {
    public final HdSharedViewModel model;
        public ModelRefreshAction( HdSharedViewModel hdSharedViewModel) {
        // Arity 0 for the Kotlin Lambda base.
        super(0);
        this.model = hdSharedViewModel;
    }

    @Override
    public final Object invoke() {
        final HdSharedViewModel var10000 = this.model;

        var10000.doOnIO(new ModelObserver(var10000));
        return Unit.INSTANCE;
    }
}
