package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The stay a detail price is for (BookingSummaryText, e.g. "for 2 nights"), handed to the price
 * bar's night and room line (HdBottomFragment observes guestText). Run through doOnIO, so posted.
 */
public final class HotelStringSetAction extends Lambda implements Function0 {
    public final HdSharedViewModel model;
    public final String value;

    public HotelStringSetAction(HdSharedViewModel model, String value) {
        super(0);
        this.model = model;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.model.guestText.postValue(this.value);
        return Unit.INSTANCE;
    }
}
