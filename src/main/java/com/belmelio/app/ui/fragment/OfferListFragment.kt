/*
 * Builds the offers screen. onCreateView wires the list to an OfferAdapter whose taps return to
 * onItemClick, sends the visit analytics and starts an encrypted promo request whose result is
 * handled by a ViewObserver. loadBanners turns stored banners into PromoModel rows appended to the
 * same adapter list. onItemClick tells the two kinds of rows apart by bannerKey: rows without one
 * are promos or coupons routed by type, while rows with one open their click URL through
 * DeepLinkRouter. The fields category and sourceValue only feed analytics properties.
 */
package com.belmelio.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.PromoModel
import com.belmelio.app.ui.activity.PromoCodeActivity
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.widget.ProgressBarCompact
import org.json.JSONObject
import unnamed.AppUtilities
import unnamed.AppPreferences
import unnamed.AppUtils
import androidx.core.app.NotificationManagerCompat
import unnamed.OfferAdapter
import unnamed.OnItemClickListener
import unnamed.PromoRequest
import unnamed.UrlUtils
import unnamed.DeepLinkRouter
import android.net.Uri
import unnamed.ViewObserver

import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
/**
 * Fragment to show all the offers & banners
 */
class OfferListFragment : BaseFragment(), OnItemClickListener {
    /**
     * Sent as the "Source" extra when a coupon activity is opened from a tap.
     */
    private val TAG = OfferListFragment::class.java.simpleName

    private lateinit var titleText: TextView
    lateinit var noDataText: TextView
    lateinit var offerAdapter: OfferAdapter

    lateinit var progressBar: ProgressBarCompact
    private lateinit var notificationContainer: LinearLayout

    /**
     * Defaults to "HOTELS"; in this file it is only reassigned in onItemClick, and once set to
     * "KOOLKOST" it stays that way for the rest of the instance's life.
     */
    var category: String? = "HOTELS"

    /**
     * Fills the title and the empty-list text from translation keys looked up through dbHelper;
     * the state flag is not read here.
     */
    override fun refreshLabels(state: Boolean) {

        //Translations
        dbHelper.setTextLabel(titleText, "hm_offers")
        dbHelper.setTextLabel(noDataText, "hm_no_offers_available")
    }

    /**
     * Reads the banners saved in preferences, keeps the valid ones and appends them as rows to the
     * adapter's list, leaving any rows already there in place.
     */
    fun loadBanners() {
        val appPreferences = preferences
        if (appPreferences != null) {
            val promoList = ArrayList<PromoModel>()
            val bannerList: BannerModel.Banners? = appPreferences.banners
            if (bannerList != null) {
                val bannerModelList = AppPreferences.getAllBanners(bannerList)
                // at most 40 banners are shown
                for (i in 0 until minOf(40, bannerModelList.size)) {
                    val bannerModel = bannerModelList[i] as Banner
                    if (AppPreferences.isBannerValid(bannerModel)) {
                        // The key uses the banner's index in the full list, so for i = 3 it is
                        // "bod_po_31"; a non-empty key is what makes onItemClick treat this row as
                        // a banner.
                        val uniqueKey = "bod_po_$i" + "1" // offer tag
                        val promoModel = PromoModel()
                        promoModel.image = bannerModel.mImage
                        // A banner that isn't clickable keeps a null click URL, so tapping its row
                        // does nothing in onItemClick.
                        if (bannerModel.mIsBannerClickable) {
                            promoModel.bannerClickUrl = bannerModel.mTargetLink
                        }
                        promoModel.bannerKey = uniqueKey
                        promoList.add(promoModel)
                    }
                }
            }
            if (promoList.isNotEmpty()) {
                offerAdapter.items!!.addAll(promoList)
                offerAdapter.notifyDataSetChanged()
            } else {
                // No valid banner at all brings up the no-data text.
                noDataText.visibility = View.VISIBLE
            }
        } else {
            noDataText.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_offer_list, container, false)
        val rv = view.findViewById<RecyclerView>(R.id.rv_offers)

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)

        rv.layoutManager = layoutManager
        // The adapter gets this fragment as its OnItemClickListener, so row taps come back to
        // onItemClick.
        offerAdapter = OfferAdapter(this)
        rv.adapter = offerAdapter

        titleText = view.findViewById(R.id.txt_title)
        noDataText = view.findViewById(R.id.tv_no_data)
        progressBar = view.findViewById(R.id.progress)
        notificationContainer = view.findViewById(R.id.enableNotificationContainer)
        view.findViewById<View>(R.id.btn_tool_bar_back).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.img_logo).visibility = View.INVISIBLE

        // The same visit event goes to CleverTap and Firebase, but only CleverTap gets the
        // notification and pricing properties; the Firebase bundle carries just the source.
        val props = HashMap<String, Any?>()
        props["source"] = sourceValue
        props["Notification toggle"] = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()


        val firebaseBundle = Bundle()
        firebaseBundle.apply {
            putString("source", sourceValue)
        }

        props["redclub_pricing_abtest"] = preferences.getRedClubPricingAbGroup()
        props["redclub_pricing_factor"] = preferences.getRedClubPricingFactor()
        AnalyticsUtils3.trackCleverTapEvent("offerpage_visited", props)
        AnalyticsUtils3.sendFirebaseEvent(firebaseBundle, "offerpage_visited")

        // The request body is a JSON object holding the currency, encrypted with the stored
        // temporary data and sent under "data".
        val requestParams = HashMap<String, String>()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("currency", preferences.currencyUpper)
            requestParams["data"] = AppUtil.encryptAndEncode(jsonObject.toString(), AppPreferences.getInstance(hostActivity).getTmpData())
        } catch (e: Exception) {
            val fragmentActivity: FragmentActivity? = hostActivity
            if (fragmentActivity != null && AppPreferences.getInstance(fragmentActivity).isLoggedIn) {
                ErrorLogger2.logException(e, AppUtil.classTag(this))
            }
        }
        // The result is observed with the view's lifecycle, so it stops reaching this fragment
        // once the view is destroyed.
        AppUtilities.launchWithResult(PromoRequest(requestParams)).observe(viewLifecycleOwner, ViewObserver(this, 5))
        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so the prompt and the tracked notification state are refreshed
        // every time the screen comes back.
        AppUtils.showNotificationPrompt(activity, notificationContainer, "Offers")
        AppUtils.trackNotificationEnabled(requireActivity(), "Offers")
    }

    override fun onItemClick(adapter: RecyclerView.Adapter<*>, v: View?, position: Int) {
        if (adapter is OfferAdapter) {
            // The row is read from offerAdapter rather than the adapter passed in; with an empty
            // or null list the tap is ignored.
            val promoModel: PromoModel? = if (offerAdapter.items.isNullOrEmpty().not()) offerAdapter.items?.get(position) else null

            promoModel?.let {
                activity?.let {
                    // An empty bannerKey marks a row that did not come from loadBanners, so it is
                    // routed by its type.
                    if (TextUtils.isEmpty(promoModel.bannerKey)) {
                        try {
                            // Rank is 1-based, so the row at position 0 is sent as rank 1.
                            val props = hashMapOf<String, Any?>(
                                "offer_page_promo" to AnalyticsUtils3.valueOrNullString(promoModel.promoCode),
                                "rank" to position + 1,
                                "offer id" to AnalyticsUtils3.valueOrNullString(promoModel.id)
                            )
                            AnalyticsUtils3.trackCleverTapEvent("offerpage_offer_clicked", props)
                        } catch (e: Exception) {
                            preferences?.apply {
                                if (isLoggedIn) {
                                    ErrorLogger2.logError(AppUtil.classTag(this@OfferListFragment), e.message, e)
                                }
                            }
                        }
                        when {
                            // Types are compared without case; any type other than these three
                            // leaves the tap with no action.
                            activity?.application != null &&
                            promoModel.type.equals("promo", ignoreCase = true) -> {
                                (requireActivity().application as BelmeLioApp).openDealPage(activity, promoModel.id, null, -1, null, "")
                            }
                            "refund_coupon_voucher".equals(promoModel.type, ignoreCase = true) -> {
                                // Both coupon types pass the whole model under the same extra key
                                // and differ only in the activity they open.
                                val intent = Intent(activity, PromoCodeActivity::class.java)
                                intent.putExtra("REFUND_MODEL_DATA", promoModel)
                                intent.putExtra("Source", TAG)
                                startActivity(intent)
                            }
                            "free_night_coupon".equals(promoModel.type, ignoreCase = true) -> {
                                val intent = Intent(activity, VoucherCodeActivity::class.java)
                                intent.putExtra("REFUND_MODEL_DATA", promoModel)
                                intent.putExtra("Source", TAG)
                                startActivity(intent)
                            }
                        }
                    } else if (!TextUtils.isEmpty(promoModel.bannerClickUrl)) {
                        val rank = position + 1

                        try {
                            val props = hashMapOf<String, Any?>(
                                "Rank" to rank,
                                "Offer Name" to AnalyticsUtils3.valueOrNullString(promoModel.bannerKey)
                            )

                            // If v is null this throws, the catch below skips the analytics event,
                            // and the deep link is still opened.
                            if (AppPreferences.getInstance(v!!.context).getHomeScreenState() == 1) {
                                category = "KOOLKOST"
                            }
                            props["Category"] = category

                            AnalyticsUtils3.trackCleverTapEvent("Homepage_Offer_Banner_Clicked", props)
                        } catch (e: Exception) {
                            preferences?.apply {
                                if (isLoggedIn) {
                                    ErrorLogger2.logError(AppUtil.classTag(this@OfferListFragment), e.message, e)
                                }
                            }
                        }

                        // The stored click URL is parsed and routed with "offerpage" as its
                        // source.
                        DeepLinkRouter.handleDeepLink(
                            activity,
                            Uri.parse(promoModel.bannerClickUrl),
                            "offerpage"
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Being in the companion, this value is shared by every instance and is read when each
         * view is created, for the "source" property of the visit event.
         */
        var sourceValue: String = "footer"
    }

}
