package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosureCaller extends LambdaBase implements Function0 {
    public final OptionsSheetHost host;

    public ClosureCaller(OptionsSheetHost host) {
        super(0);
        
        this.host = host;
    }

    /**
     * Always dismisses the host's sheet and returns Unit.
     */
    @Override
    public final Object invoke() {
        this.host.dismissSheet();
        return Unit.INSTANCE;
    }
}
