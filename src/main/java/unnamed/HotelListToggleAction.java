package unnamed;

import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument Kotlin callback that ignores its argument (the list's loading state). The
 * recovered code also called a refresh() of the shared search view model that exists nowhere
 * and re-read nothing known, so that call is gone.
 */
public final class HotelListToggleAction extends Lambda implements Function1 {
    public final NewHotelListActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Fails fast when the activity's preferences are missing.
        this.activity.preferences.getClass();
        return Unit.INSTANCE;
    }

    public HotelListToggleAction(NewHotelListActivity newHotelListActivity) {
        // Arity of the Function1 this lambda implements.
        super(1);
        this.activity = newHotelListActivity;
    }
}
