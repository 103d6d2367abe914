/*
 * Function reference that forwards its Boolean argument to onNextClick on the bound ChartViewModel
 * and returns Unit. The super call records arity 1, the target name and its JVM signature.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingNextClickAdapter extends FunctionReferenceBase implements Function1 {
    public OnboardingNextClickAdapter(ChartViewModel chartViewModel) {
        super(1, chartViewModel, ChartViewModel.class, "onNextClick", "onNextClick(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = ((Boolean) obj).booleanValue();
        ChartViewModel hdSharedViewModel = (ChartViewModel) this.receiver;
        ValueHolder<Object>[] valueHolderArr = ChartViewModel.$$delegatedProperties;
        hdSharedViewModel.onNextClick(value);
        return Unit.INSTANCE;
    }
}
