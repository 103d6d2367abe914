package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the rooms label of the search (RoomAndGuestCountUpdater: the count and roomsKey) to
 * roomsText.
 */
public final class RoomsLabelUpdate extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final String value;

    public RoomsLabelUpdate(HdSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.model.getRoomsText().postValue(this.value);
        return Unit.INSTANCE;
    }
}
