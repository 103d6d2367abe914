/*
 * Lists partner vouchers on the home screen and routes a tapped voucher to the matching screen.
 * onCreateView builds request parameters from preferences and launches PartnerOffersRequest, whose
 * result goes to a ScreenUpdateObserver. onItemClick records the offer and its rank, sends an
 * analytics event and then takes one of two paths. Offers with a coupon link open in
 * PrivacyActivity, while other offers open PartnerOfferActivity for logged-in club members.
 * Logged-out users are sent to onboarding or login with request code 112, and a successful result
 * retries openPartnerOffer through onActivityResult.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.PartnerOffer
import com.belmelio.app.ui.activity.PartnerOfferActivity
import com.belmelio.app.ui.activity.PrivacyActivity
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.OnItemClickListener
import unnamed.PartnerOffersRequest
import unnamed.PartnerOfferAdapter
import unnamed.ScreenUpdateObserver
import unnamed.UiUtils
import unnamed.VolleyNetworkManager
import unnamed.AppPreferences

class HomeVoucherFragment : BaseFragment(), OnItemClickListener {

    // BaseFragment's preferences (set in onCreate), under the name this widget reads.
    val mPref: AppPreferences get() = preferences

    /**
     * Set in onCreateView, and refreshLabels writes into it, so labels must not be refreshed
     * before the view exists.
     */
    lateinit var tvLabel: TextView
    /**
     * Set only by onItemClick, and openPartnerOffer reads it, so a tapped item must come first.
     */
    lateinit var selectedPartnerOfferData: PartnerOffer
    lateinit var partnerOffersList: RecyclerView
    /**
     * The 1-based rank of the tapped offer, so position 0 gives 1; it stays -1 until an item is
     * tapped.
     */
    private var selectedRank = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared on any activity result, undoing the true set before login is launched from
        // onItemClick.
        BelmeLioApp.hasCities = false
        // Only a successful return from the flow started with 112 reopens the chosen offer, and
        // openPartnerOffer checks login and membership again.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            openPartnerOffer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_vouchers, container, false)
        tvLabel = view.findViewById(R.id.tvLabel)
        partnerOffersList = view.findViewById(R.id.recyclerView_partner_offers)

        // A null domain name is sent as an empty string, and user_club_domain is added only when
        // that preference is non-empty.
        val params = HashMap<String, String>()
        params["currency"] = mPref.currencyUpper
        params["domain_name"] = mPref.getDomainName() ?: ""
        params["locale"] = mPref.locale
        params["app_type"] = "android"
        params["app_version"] = "2.1.1"
        params["version_code"] = "630"
        if (!TextUtils.isEmpty(mPref.getUserClubDomain()))
            params["user_club_domain"] =
                mPref.getUserClubDomain() ?: ""
        params["offer_type"] = "other"

        AppUtilities.launchWithResult(PartnerOffersRequest(params))
            .observe(this, ScreenUpdateObserver(this, 5))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Users who are logged out or not club members get an info dialog. Otherwise the extras carry
     * the offer's slug, title and rank, with Source fixed to Homepage.
     */
    fun openPartnerOffer() {
        if (mPref.isLoggedIn && mPref.isRedClubMember()) {
            (Intent(activity, PartnerOfferActivity::class.java)).run {
                putExtra("slug", selectedPartnerOfferData.slug)
                putExtra("Source", "Homepage")
                putExtra("Name", selectedPartnerOfferData.title)
                putExtra("Rank", selectedRank)
                startActivity(this)
            }
        } else {
            UiUtils.showInfoDialog(
                context,
                dbHelper.getLabel("rc_available_only_for_red_club_member")
            )
        }
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View?, position: Int) {
        val partnerOfferAdapter: PartnerOfferAdapter = adapter as PartnerOfferAdapter
        var offer: PartnerOffer? = null
        // Any failure reading this position, such as an index outside the list, leaves offer null.
        // The method then returns without changing the current selection.
        try {
            offer = partnerOfferAdapter.offers.get(position)
        } catch (ex: Exception) {
            // no offer at this position
        }
        selectedPartnerOfferData = offer ?: return
        selectedRank = position + 1
        // Analytics failures are caught so the navigation below still runs; they are logged only
        // when Crashlytics is enabled.
        try {
            val props = HashMap<String, Any>()
            props["Source"] = "Homepage"
            if (!(TextUtils.isEmpty(selectedPartnerOfferData.title)))
                props["Name"] = selectedPartnerOfferData.title ?: ""
            props["Rank"] = selectedRank
            // Thirdparty applies the same coupon-link test that picks the branch below.
            props["Thirdparty"] = !TextUtils.isEmpty(selectedPartnerOfferData.coupon_link)
            AnalyticsUtils3.trackCleverTapEvent("voucherclaim_voucher_clicked", props)
        } catch (ex: Exception) {
            if (mPref?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
        // No coupon link means the offer opens in the app; logged-in users go straight to
        // openPartnerOffer.
        if (TextUtils.isEmpty(selectedPartnerOfferData.coupon_link)) {
            if (mPref.isLoggedIn)
                openPartnerOffer()
            else {
                context?.let { context ->
                    BelmeLioApp.hasCities = true
                    // isAbOnBoarding picks onboarding over login. SINGLE_TOP reuses that activity
                    // if it is already on top, and its result returns to onActivityResult with
                    // 112.
                    val intent: Intent = if (mPref.isAbOnBoarding()) {
                        Intent(context, NewOnBoardActivity::class.java)
                    } else {
                        Intent(context, LoginActivity::class.java)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("param_maintain_session", true)
                    startActivityForResult(intent, 112)
                }
            }
        } else {
            // The coupon link opens only with a network connection; otherwise a no-network dialog
            // is shown.
            if (VolleyNetworkManager.isNetworkConnected(hostActivity)) {
                val intent = Intent(activity, PrivacyActivity::class.java)
                intent.putExtra("extra_home_page_voucher_url", selectedPartnerOfferData.coupon_link)
                startActivity(intent)
            } else
                UiUtils.showInfoDialog(activity, dbHelper.getLabel("ad_no_network"))
        }
    }

    /**
     * Sets the heading from the claim_your_vouchers label, whatever isDueToLanguageChange holds.
     */
    override fun refreshLabels(isDueToLanguageChange: Boolean) {
        dbHelper.setTextLabel(tvLabel, "claim_your_vouchers")
    }
}
