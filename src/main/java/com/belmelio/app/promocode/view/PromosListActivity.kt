/*
 * Shows a paged list of promo codes for a booking and lets the user pick one or type one to apply.
 * onCreate reads the request, an optional already-fetched first page, a deal code and a new-user
 * flag from the intent extras. It then either renders that first page directly or asks the view
 * model to fetch page one, and attaches a scroll-to-end listener to the list. The view model
 * answers through the PromoCodeCallback methods: onPromoCodeResponse fills or extends the list,
 * onHotelsAvailable returns the booking data and entered code with RESULT_OK, and onError and
 * onNoNetwork show messages. isFirstLoad decides whether a response builds a new adapter or
 * appends to the current one.
 */
package com.belmelio.app.promocode.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.promocode.model.PromoCodeRequest
import com.belmelio.app.promocode.model.PromoCodeResponse
import com.belmelio.app.promocode.model.PromosItem
import com.belmelio.app.ui.activity.BaseActivity

import org.json.JSONException

import unnamed.AnalyticsUtils3
import unnamed.VolleyNetworkManager
import unnamed.ErrorLogger2
import unnamed.LineDividerDecoration
import unnamed.PromoCodeViewModel
import unnamed.PromoListAdapter
import unnamed.PromoScrollListener
import unnamed.ViewIds2
import unnamed.ViewIds
import androidx.lifecycle.ViewModelProvider
import unnamed.setOnScrolledToEndListener

import unnamed.AppUtil
class PromosListActivity : BaseActivity(), PromoListAdapter.PromoClickListener, PromoCodeViewModel.PromoCodeCallback,
    View.OnClickListener {
    var adapter: PromoListAdapter? = null
    lateinit var viewModel: PromoCodeViewModel
    /**
     * Enables the apply button only when the trimmed input has at least two characters. For
     * example, "A " trims to length 1 and keeps the button disabled, while "AB" enables it.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val btnApply = findViewById<Button>(ViewIds2.btnApplyPromoCode)
            btnApply.isEnabled = editable.toString().trim().length > 1
        }
    }
    /**
     * First page of results handed over by the caller; when present, onCreate renders it without a
     * network request.
     */
    var firstCallResponse: PromoCodeResponse? = null
    /**
     * Request reused for every apply, with its coupon code overwritten before each call. It stays
     * null when the extra is missing, and then neither a tapped promo nor the apply button sends
     * anything.
     */
    var promoRequest: PromoCodeRequest? = null
    /**
     * Passed to the first fetch; it is also prefilled into the input when the show-promo
     * preference is on and the user is not new.
     */
    var dealPromoCode: String? = ""
    /**
     * Starts false and is only replaced from the intent, where getBoolean defaults to false, so
     * the !! in onPromoCodeResponse has a value.
     */
    var isNewUser: Boolean? = false
    /**
     * True until the first non-empty page arrives.
     */
    var isFirstLoad = true
    /**
     * Page sent with the fetch in onCreate; this class never changes it.
     */
    var pageNumber = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_code_list)
        setupToolbar(showLogo = false, showBackButton = true)
        showTitle(mDbHelper.getLabel("PCL_select_a_promo"))
        // The provider is scoped to this activity, so the same view model instance is returned
        // across configuration changes.
        val factory = ViewModelProvider(this)
        viewModel = factory.get(PromoCodeViewModel::class.java)
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("EXTRA_PROMO_DATA")) {
                    promoRequest = bundle.getParcelable("EXTRA_PROMO_DATA")
                }
                if (bundle.containsKey("EXTRA_PROMO_FIRST_CALL_DATA")) {
                    firstCallResponse = bundle.getParcelable("EXTRA_PROMO_FIRST_CALL_DATA")
                }
                if (bundle.containsKey("deal_promo_code")) {
                    dealPromoCode = bundle.getString("deal_promo_code")
                }
                if (bundle.containsKey("new_user")) {
                    isNewUser = bundle.getBoolean("new_user", false)
                }
            }
        }
        val editText = findViewById<EditText>(ViewIds.promoCodeEt)
        editText.hint = mDbHelper.getLabel("pm_enter_promo_code")
        val btnApply = findViewById<Button>(ViewIds2.btnApplyPromoCode)
        btnApply.text = mDbHelper.getLabel("lbl_aply_code")
        val tvPromoErrorMsg = findViewById<TextView>(ViewIds.tvPromoErrorMsg)
        tvPromoErrorMsg.text = mDbHelper.getLabel("lbl_invalid_promo_code")
        val tvEmptyMsg = findViewById<TextView>(ViewIds2.tvEmptyMsg)
        tvEmptyMsg.text = mDbHelper.getLabel("no_coupons_avl")
        editText.addTextChangedListener(textWatcher)
        btnApply.setOnClickListener(this)
        // An empty adapter is installed first so the list and the itemCount checks work before any
        // data arrives; the first page replaces it.
        setupRecyclerView(ArrayList())
        // When offline at start, the fetch and the scroll listener are both skipped, and only the
        // empty message is shown.
        if (VolleyNetworkManager.isNetworkConnected(this)) {
            if (firstCallResponse != null) {
                onPromoCodeResponse(firstCallResponse!!)
            } else {
                val salt = promoRequest?.mSalt ?: ""
                viewModel.fetchHotels(pageNumber, this, this, salt, dealPromoCode)
            }
            val rv = findViewById<RecyclerView>(ViewIds.promoListRv)
            rv.setOnScrolledToEndListener(PromoScrollListener(this))
        } else {
            tvEmptyMsg.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a new adapter on each call but reuses the same RecyclerView; the decoration count
     * check keeps a second call from adding a second divider.
     */
    fun setupRecyclerView(filteredPromos: ArrayList<PromosItem>) {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = PromoListAdapter(filteredPromos, this, mDbHelper)
        val rv = findViewById<RecyclerView>(ViewIds.promoListRv)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(LineDividerDecoration(this))
        }
    }

    /**
     * Copies the tapped code into the request and the input field, then sends the apply request,
     * whose result arrives in onHotelsAvailable or onError. rank is only forwarded to analytics.
     */
    override fun onPromoClick(promoItem: PromosItem, rank: Int) {
        if (promoRequest != null) {
            promoRequest!!.mCouponCode = promoItem.code
            val promoCodeEt = findViewById<EditText>(ViewIds.promoCodeEt)
            promoCodeEt.setText(promoItem.code)
            viewModel.requestPromoCode(promoRequest!!, this, this)
            val selectItem = Bundle()
            selectItem.putString("item_name", "payment apply promo")
            selectItem.putString("coupon", promoItem.code)
            AnalyticsUtils3.sendFirebaseEvent(selectItem, "select_content")
            val code = promoItem.code
            val map = HashMap<String, Any>()
            map["rank"] = rank
            map["promocode"] = code
            AnalyticsUtils3.trackCleverTapEvent("promocode_selected", map)
        }
    }

    /**
     * Hides the progress bar and empty message, then handles a non-empty page. A null or empty
     * response falls through and shows the empty message only if the adapter holds no items.
     */
    override fun onPromoCodeResponse(promoCodeResponse: PromoCodeResponse?) {
        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar.visibility = View.GONE
        val tvEmptyMsg = findViewById<TextView>(ViewIds2.tvEmptyMsg)
        tvEmptyMsg.visibility = View.GONE
        if (promoCodeResponse != null) {
            val promos = promoCodeResponse.promos
            if (null != promos && promos.size > 0) {
                // The view model's firstLoad flag is set from whether this response carries a next
                // page.
                val isAddfirstPromo2 = promoCodeResponse.nextPage != null
                viewModel.firstLoad = isAddfirstPromo2
                val filteredPromos: ArrayList<PromosItem> = ArrayList(promos)
                // Prefills the deal code only when it is non-empty and the show-promo preference
                // is enabled; a new user gets no prefill.
                if (!TextUtils.isEmpty(dealPromoCode) && mPref != null && mPref.prefs.getBoolean("pref_show_promo_enabled", false)) {
                    if (!isNewUser!!) {
                        val promoEt = findViewById<EditText>(ViewIds.promoCodeEt)
                        promoEt.setText(dealPromoCode)
                    }
                }
                // The first page builds a new adapter, later pages are appended to it
                if (isFirstLoad) {
                    isFirstLoad = false
                    // An empty PromosItem is inserted at position 0 of the first page only. For
                    // example, 5 promos become 6 adapter items, and later pages are appended
                    // without it.
                    filteredPromos.add(0, PromosItem())
                    setupRecyclerView(filteredPromos)
                    findViewById<RecyclerView>(ViewIds.promoListRv).visibility = View.VISIBLE
                } else {
                    // If no adapter exists, the page is dropped silently.
                    val mAdapter = adapter ?: return
                    val dataItems = mAdapter.promos
                    val prevCount = dataItems.size
                    val newItemSize = filteredPromos.size
                    // Appends to the adapter's own list and notifies the inserted range from the
                    // old size. For example, 6 existing items plus 5 new ones notifies positions 6
                    // to 10.
                    dataItems.addAll(filteredPromos)
                    mAdapter.notifyItemRangeInserted(prevCount, newItemSize)
                }
                // Returning here skips the empty-message check below.
                return
            }
        }
        if (adapter != null && adapter!!.itemCount == 0) {
            tvEmptyMsg.visibility = View.VISIBLE
        }
    }

    /**
     * Non-null booking data means the code was accepted: the data is returned with the text
     * currently in the input, and the screen closes. Null keeps the screen open and shows the
     * invalid-code message.
     */
    override fun onHotelsAvailable(bookingData: HotelAvailabilityModel?) {
        if (bookingData != null) {
            val returnIntent = Intent()
            val tvPromoErrorMsg = findViewById<TextView>(ViewIds.tvPromoErrorMsg)
            tvPromoErrorMsg.visibility = View.GONE
            returnIntent.putExtra("EXTRA_BOOKING_DATA", bookingData)
            val promoCodeEt = findViewById<EditText>(ViewIds.promoCodeEt)
            returnIntent.putExtra("extra_promo_code", promoCodeEt.editableText.toString())
            setResult(RESULT_OK, returnIntent)
            finish()
        } else {
            val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
            progressBar.visibility = View.GONE
            val tvPromoErrorMsg = findViewById<TextView>(ViewIds.tvPromoErrorMsg)
            tvPromoErrorMsg.visibility = View.VISIBLE
            mDbHelper.setTextLabel(tvPromoErrorMsg, "invalid_promo_code_label")
        }
    }

    /**
     * Shows the progress bar; each response handler hides it again.
     */
    override fun onFinished() {
        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Shows the given message, then reports a failed apply to analytics with the typed code,
     * search ID and hotel code. Only a JSONException from that reporting is caught, and it is
     * logged only for a logged-in user.
     */
    override fun onError(message: String?) {
        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar.visibility = View.GONE
        val tvErrorMsg = findViewById<TextView>(ViewIds.tvPromoErrorMsg)
        tvErrorMsg.visibility = View.VISIBLE
        tvErrorMsg.text = message
        try {
            val properties = HashMap<String, Any>()
            properties["result"] = "failed"
            val promoCodeEt = findViewById<EditText>(ViewIds.promoCodeEt)
            properties["promocode"] = AnalyticsUtils3.valueOrNullString(promoCodeEt.text.toString())
            properties["failed message"] = AnalyticsUtils3.valueOrNullString(message)
            properties["redclub_maxlimit_applied"] = false
            properties["Search ID"] = AnalyticsUtils3.valueOrNullString(mPref.getSearchId())
            properties["hotel code"] = AnalyticsUtils3.valueOrNullString(mPref.propertyCode)
            AnalyticsUtils3.trackCleverTapEvent("promocode_applied", properties)
        } catch (e: JSONException) {
            if (mPref != null && mPref.isLoggedIn) {
                val logger = ErrorLogger2()
                ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    "exception",
                    e
                )
            }
        }
    }

    /**
     * Shows a toast; the empty message appears only when the adapter has no items yet.
     */
    override fun onNoNetwork() {
        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar.visibility = View.GONE
        Toast.makeText(this, mDbHelper.getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show()
        if (adapter != null && adapter!!.itemCount == 0) {
            val tvEmptyMsg = findViewById<TextView>(ViewIds2.tvEmptyMsg)
            tvEmptyMsg.visibility = View.VISIBLE
        }
    }

    /**
     * Reports RESULT_CANCELED to the caller.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED, null)
    }

    /**
     * Trims the typed code into the request and sends it. The text watcher keeps the button
     * disabled for input shorter than two characters, so blank codes are not sent this way.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnApplyPromoCode -> {
                val promoCodeEt = findViewById<EditText>(ViewIds.promoCodeEt)
                if (promoCodeEt != null && promoRequest != null) {
                    promoRequest!!.mCouponCode = promoCodeEt.text.trim().toString()
                    viewModel.requestPromoCode(promoRequest!!, this, this)
                    val selectItem = Bundle()
                    selectItem.putString("item_name", "payment apply promo")
                    selectItem.putString("coupon", promoRequest?.mCouponCode)
                    AnalyticsUtils3.sendFirebaseEvent(selectItem, "select_content")
                }
            }
        }
    }
}
