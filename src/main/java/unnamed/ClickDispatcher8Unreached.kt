package unnamed

// Ids of ClickDispatcher8 that nothing in the tree builds and whose screens lack what they call: 8
// HdRedClubPriceFragment.runAction(RedClubPriceCallback), 12 ContactUtils.openSupport
// (VerifyPhoneNumberActivity), 18 SearchBaseActivity.handleUpdate. Kept verbatim for their screens'
// owners; not compiled (left-out.txt).

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import android.widget.EditText
import android.widget.Toast
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.ReferAndEarnBannerFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.search.SearchBaseActivity
import com.belmelio.app.ui.search.SearchCityActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

class ClickDispatcher8Unreached(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.id) {
            8 -> {
                val hdRedClubPriceFragment = target as HdRedClubPriceFragment
                hdRedClubPriceFragment.runAction(RedClubPriceCallback(hdRedClubPriceFragment))
            }
            12 -> {
                ContactUtils.openSupport(target as VerifyPhoneNumberActivity)
            }
            18 -> {
                SearchBaseActivity.handleUpdate(target as SearchBaseActivity)
            }
        }
    }
}
