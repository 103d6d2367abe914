/*
 * Kotlin callback that passes a received list of items to HotelListActivity.showAddOnFilters.
 */
package unnamed;

import com.belmelio.app.ui.activity.hotellist.HotelListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HotelListObserver extends Lambda implements Function1 {
    public final HotelListActivity activity;

    public HotelListObserver(HotelListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object itemList) {
        List list = (List) itemList;
        // A null list is ignored; the callback still returns Unit, so the caller sees a normal
        // completion.
        if (list != null) {
            activity.showAddOnFilters(list);
        }
        return Unit.INSTANCE;
    }
}
