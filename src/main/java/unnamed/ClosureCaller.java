/*
 * Zero-argument Kotlin function that calls dismissSheet on the host it was built with each time it
 * runs, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClosureCaller extends Lambda implements Function0 {
    public final OptionsSheetHost host;

    public ClosureCaller(OptionsSheetHost host) {
        // The Lambda arity is 0, which matches Function0.
        super(0);
        
        this.host = host;
    }

    @Override
    public final Object invoke() {
        this.host.dismissSheet();
        return Unit.INSTANCE;
    }
}
