package unnamed;

import com.belmelio.app.databinding.LayoutHotelDetailBottomViewBinding;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The chosen room type's id (HdBottomLambda, run on the UI thread) kept as the select button's
 * tag, which onSelectRoomClick hands to the handler. Nothing happens while the binding is null.
 */
public final class HdBottomSelectionTask extends Lambda<Unit> implements Function0<Unit> {

    public final HdBottomFragment fragment;
    public final String roomTypeId;

    public HdBottomSelectionTask(HdBottomFragment fragment, String roomTypeId) {
        super(0);
        this.fragment = fragment;
        this.roomTypeId = roomTypeId;
    }

    @Override
    public final Unit invoke() {
        LayoutHotelDetailBottomViewBinding binding = fragment.getBinding();
        if (binding != null) {
            binding.btnSelectRoom.setTag(roomTypeId);
        }
        return Unit.INSTANCE;
    }
}
