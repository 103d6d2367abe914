/*
 * Kotlin no-argument lambda that runs a search step for a SearchBaseActivity. Search type 2
 * resolves the booking's area and passes it to a UI-thread action. Any other type schedules an
 * IO-thread action. Both paths send one analytics event.
 */
package unnamed;

import com.belmelio.app.model.PopularCityModel;
import com.belmelio.app.ui.search.SearchBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class HomeSearchAction extends Lambda implements Function0 {

    public final SearchBaseActivity this$0;

    @Override
    public final Object invoke() {
        if (this.this$0.getMBooking().mSearchType == 2) {
            // The holder stays empty when the area slug is null, so the UI action then receives an
            // unset element.
            Ref.ObjectRef<PopularCityModel> areaName = new Ref.ObjectRef<>();
            if (this.this$0.getMBooking().mAreaSlug != null) {
                areaName.element = this.this$0.dbHelper.getPopularArea(this.this$0.getMBooking().mAreaSlug);
            }
            this.this$0.doOnUI(new AreaSearchAction(areaName, this.this$0));
        } else {
            this.this$0.doOnIO(new SearchExpiryAction(this.this$0));
        }
        AnalyticsUtils3.sendGaCategoryLabelAction("Trigger_Type", "Becoming shopper", "Homepage_Search");
        return Unit.INSTANCE;
    }

    public HomeSearchAction(SearchBaseActivity searchBaseActivity) {
        super(0);
        this.this$0 = searchBaseActivity;
    }
}
