package unnamed;

import com.belmelio.app.ui.search.SearchBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeSearchAction extends pd3 implements Function0 {

    public final SearchBaseActivity this$0;

    @Override
    public final Object invoke() {
        // Only search type 2 runs the slug lookup here and hands the result to the UI thread;
        // every other type goes to the IO thread.
        if (this.this$0.getSearchParams().mSearchType == 2) {
            v46 areaName = new v46<>();
            if (this.this$0.getSearchParams().mAreaSlug != null) {
                areaName.eeCMkibgkg = this.this$0.dbHelper.getHotelBySlug(this.this$0.getSearchParams().mAreaSlug);
            }
            this.this$0.doOnUI(new AreaSearchAction(areaName, this.this$0));
        } else {
            this.this$0.doOnIO(new SearchExpiryAction(this.this$0));
        }
        // Sent on both branches.
        AnalyticsUtils3.sendGaCategoryLabelAction("Trigger_Type", "Becoming shopper", "Homepage_Search");
        return Unit.INSTANCE;
    }

    public HomeSearchAction(SearchBaseActivity searchBaseActivity) {
        super(0);
        this.this$0 = searchBaseActivity;
    }
}
