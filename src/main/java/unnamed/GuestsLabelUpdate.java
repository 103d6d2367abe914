package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the guests label of the search (RoomAndGuestCountUpdater: the count and guestsKey) to
 * guestsText.
 */
public final class GuestsLabelUpdate extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final String value;

    public GuestsLabelUpdate(HdSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.model.getGuestsText().postValue(this.value);
        return Unit.INSTANCE;
    }
}
