/*
 * A no-argument callback that, when invoked, hands a list of bank offers to the view model's
 * bankOfferAdapter and updates two flags through the view model's doOnIO. The loading flag is
 * always set to true, and the show-more flag depends on how many offers there are. It returns
 * Unit, as a Kotlin Function0 callback does.
 */
package unnamed;

import android.app.Activity;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.BankOffer;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BankOffersDisplayAction extends Lambda implements Function0 {
    public final Activity $host;
    public final ArrayList<BankOffer> $offers;
    public final HdSharedViewModel this$0;

    public BankOffersDisplayAction(HdSharedViewModel hdSharedViewModel, HdActivity activity, ArrayList arrayList) {
        super(0);
        this.this$0 = hdSharedViewModel;
        this.$host = activity;
        this.$offers = arrayList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HdSharedViewModel hdSharedViewModel = this.this$0;
        Activity activity = this.$host;
        hdSharedViewModel.doOnIO(new SetBankOffersLoadingAction(hdSharedViewModel, true));
        BankOfferAdapter analyticsHelper = hdSharedViewModel.bankOfferAdapter;
        ArrayList<BankOffer> offers = this.$offers;
        if (analyticsHelper != null) {
            analyticsHelper.setOffers(activity, offers, false, 3);
        }
        // More than three offers turns show-more on. For example, 4 offers give true, while 3 or 0
        // give false.
        if (offers.size() > 3) {
            hdSharedViewModel.doOnIO(new SetShowMoreAction(hdSharedViewModel, true));
        } else {
            hdSharedViewModel.doOnIO(new SetShowMoreAction(hdSharedViewModel, false));
        }
        return Unit.INSTANCE;
    }
}
