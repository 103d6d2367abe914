/*
 * Zero-argument Kotlin callback that, each time it is invoked, asks the captured
 * LongStayListActivity to refresh its hotel list and then returns Unit.
 */
package unnamed;

import com.belmelio.app.longstay.view.activity.LongStayListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongStayListRefresher extends Lambda implements Function0 {
    public final LongStayListActivity activity;

    public LongStayListRefresher(LongStayListActivity activity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LongStayListActivity longStayListActivity = this.activity;
        longStayListActivity.refreshHotelList();
        return Unit.INSTANCE;
    }
}
