/*
 * No-argument function that writes the boolean captured at construction to the
 * CitySearchViewModel's showToast value and returns Unit. Each call writes that same value again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetEnabledAction extends Lambda implements Function0 {
    public final CitySearchViewModel owner;
    public final boolean enabled;

    public SetEnabledAction(CitySearchViewModel citySearchViewModel, boolean enabled) {
        super(0);
        this.owner = citySearchViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        CitySearchViewModel viewModel = this.owner;
        boolean enabled = this.enabled;
        viewModel.getShowToast().setValue(enabled);
        Object object = Unit.INSTANCE;
        return object;
    }
}
