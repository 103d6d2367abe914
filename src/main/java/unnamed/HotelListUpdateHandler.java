package unnamed;

import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 that passes the add-on filter list to the activity's renderAddOnFilters and always
 * returns Unit.
 */
public final class HotelListUpdateHandler extends Lambda implements Function1 {
    public final NewHotelListActivity activity;

    public HotelListUpdateHandler(NewHotelListActivity newHotelListActivity) {
        super(1);
        this.activity = newHotelListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list is ignored, and renderAddOnFilters is not called.
        if (list != null) {
            this.activity.renderAddOnFilters(list);
        }
        return Unit.INSTANCE;
    }
}
