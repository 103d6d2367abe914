/*
 * A no-argument Kotlin function that, when invoked, sets the stored adapter as the value of the
 * owner's getAdapter holder and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemTask extends Lambda implements Function0 {

    public final CitySearchViewModel owner;
    public final DealCityAdapter pendingItem;

    public RemoveItemTask(CitySearchViewModel viewModel,
                          DealCityAdapter dealCityAdapter) {
        super(0);
        this.owner = viewModel;
        this.pendingItem = dealCityAdapter;
    }

    @Override
    public Object invoke() {
        this.owner.getAdapter().setValue(this.pendingItem);
        return Unit.INSTANCE;
    }
}
