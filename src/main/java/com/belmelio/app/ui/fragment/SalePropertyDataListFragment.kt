/*
 * Shows one discounted property as a single card in a scrolling list and binds the property's data
 * into that card's views. onCreateView inflates the layout, checks that every view of the included
 * item is present, and keeps the red-club views in a PropertyItemViews. onActivityCreated then
 * reads the property and promotion values from the arguments and calls bindPropertyData. That
 * method looks up each other view through findCachedViewById, so it needs a live view.
 * onDestroyView drops both the binding and the view cache, so views from a destroyed hierarchy are
 * never reused.
 */
package com.belmelio.app.ui.fragment

import unnamed.setVisible
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.facebook.shimmer.ShimmerFrameLayout
import com.belmelio.app.R
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.CountDownTimerView

import unnamed.ClickDispatcher6
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.PropertyItemViews
import unnamed.ConfigUtils
import unnamed.ViewBindingWrapper
import unnamed.ViewIds2
import unnamed.ViewIds

import androidx.viewbinding.ViewBindings
/**
 * Fragment that holds one list item. It gets its data only from its arguments bundle, so it must
 * be created with "dodlist", "pos", "promotion_title" and "promotion_id" set.
 */
class SalePropertyDataListFragment : BaseFragment() {


    /**
     * Starts as an empty model and is replaced in onActivityCreated only when the arguments
     * contain "dodlist".
     */
    var dodData: PropertyModel = PropertyModel()
    /**
     * Item position read from "pos". It keeps DEFAULT_ZERO when the arguments have no "dodlist".
     */
    var position: Int = DEFAULT_ZERO
    /**
     * Both lateinit values are set only in the "dodlist" branch of onActivityCreated. Reading them
     * before that, or when the key is absent, throws UninitializedPropertyAccessException.
     */
    lateinit var promotionId: String
    lateinit var promotionTitle: String

    // Views looked up once from the fragment's view and kept until the view is destroyed
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Each getter does a fresh cache lookup on every access and may return null before
     * onCreateView or after onDestroyView. That is why bindPropertyData asserts them with !!.
     */
    private val rlyotHotelListItem: RelativeLayout?
        get() = findCachedViewById(ViewIds.rlyotHotelListItem) as RelativeLayout?

    private val rootLyotHotelListItem: RelativeLayout?
        get() = findCachedViewById(ViewIds.rootLyotHotelListItem) as RelativeLayout?

    private val imgHotel: ImageView?
        get() = findCachedViewById(ViewIds2.img_hotel) as ImageView?

    private val txtAreaName: TextView?
        get() = findCachedViewById(ViewIds.txt_area_name) as TextView?

    private val txtHotelName: TextView?
        get() = findCachedViewById(ViewIds.txt_hotel_name) as TextView?

    private val txtHotelDistance: TextView?
        get() = findCachedViewById(ViewIds.txt_hotel_distance) as TextView?

    private val txtHotelPrice: TextView?
        get() = findCachedViewById(ViewIds.txt_price) as TextView?

    private val txtDiscountPrice: StrikeThroughTextView?
        get() = findCachedViewById(ViewIds.txt_discount_price) as StrikeThroughTextView?

    private val txtDiscountPercent: TextView?
        get() = findCachedViewById(ViewIds.txt_discount_percent) as TextView?

    private val txtRating: TextView?
        get() = findCachedViewById(ViewIds.txt_rating) as TextView?

    private val cvRating: CardView?
        get() = findCachedViewById(ViewIds2.cv_rating) as CardView?

    private val txtNumberOfRating: TextView?
        get() = findCachedViewById(ViewIds.txt_num_of_rating) as TextView?

    private val txtRecommend: TextView?
        get() = findCachedViewById(ViewIds2.txt_recommended) as TextView?

    private val ivPremium: ImageView?
        get() = findCachedViewById(ViewIds2.ivPremium) as ImageView?

    private val overlaySoldOut: View?
        get() = findCachedViewById(ViewIds.overlaySoldOut)

    /**
     * The tag getters back the promotion-title badge, which is filled at the end of
     * bindPropertyData.
     */
    private val tagLyt: RelativeLayout?
        get() = findCachedViewById(ViewIds2.tag_lyt) as RelativeLayout?

    private val txt_tag_name: TextView?
        get() = findCachedViewById(ViewIds2.txt_tag_name) as TextView?

    private val txt_tag_name_2: TextView?
        get() = findCachedViewById(ViewIds2.txt_tag_name_2) as TextView?

    private var viewBinding: PropertyItemViews? = null

    /**
     * Clearing the cache here matters: a recreated view would otherwise get views from the old,
     * detached hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        viewCache.clear()
    }

    /**
     * Inflates the item and fails fast with a NullPointerException that names the first missing
     * resource id. Views it does not keep are looked up only to check that they are present.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Despite its name, this holds the inflated root view, which is cast to LinearLayout on
        // return.
        val layoutInflater = inflater.inflate(R.layout.layout_dod_hotel_list_item, container, false)
        val includeView = ViewBindings.findChildViewById<View>(layoutInflater, R.id.include_dod_hotel_item)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                        layoutInflater.resources.getResourceName(R.id.include_dod_hotel_item)
            )

        // Local helper typed Nothing, so each elvis branch throws and the non-null lookups keep
        // their types.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + includeView.resources.getResourceName(id)
        )

        // every view of the included item layout is required
        ViewBindings.findChildViewById<CountDownTimerView>(includeView, R.id.count_view)
            ?: missingView(R.id.count_view)
        ViewBindings.findChildViewById<CardView>(includeView, R.id.cv_rating)
            ?: missingView(R.id.cv_rating)
        ViewBindings.findChildViewById<ImageView>(includeView, R.id.img_hotel)
            ?: missingView(R.id.img_hotel)
        ViewBindings.findChildViewById<ImageView>(includeView, R.id.ivPremium)
            ?: missingView(R.id.ivPremium)
        // Only the four red-club views and the item root are kept, because bindPropertyData
        // reaches them through viewBinding rather than the cache.
        val ivRedClubTier = ViewBindings.findChildViewById<AppCompatImageView>(includeView, R.id.ivRedClubTier)
            ?: missingView(R.id.ivRedClubTier)
        val ivRedClubTierDiamond =
            ViewBindings.findChildViewById<AppCompatImageView>(includeView, R.id.ivRedClubTierDiamond)
                ?: missingView(R.id.ivRedClubTierDiamond)
        ViewBindings.findChildViewById<LinearLayout>(includeView, R.id.llNameArea)
            ?: missingView(R.id.llNameArea)
        ViewBindings.findChildViewById<LinearLayout>(includeView, R.id.llRatingReview)
            ?: missingView(R.id.llRatingReview)
        val llRedClubMember = ViewBindings.findChildViewById<LinearLayout>(includeView, R.id.llRedClubMember)
            ?: missingView(R.id.llRedClubMember)
        ViewBindings.findChildViewById<View>(includeView, R.id.overlaySoldOut)
            ?: missingView(R.id.overlaySoldOut)
        ViewBindings.findChildViewById<RelativeLayout>(includeView, R.id.rl_img)
            ?: missingView(R.id.rl_img)
        // The include itself must be a RelativeLayout, or this cast throws ClassCastException.
        val itemRoot = includeView as RelativeLayout
        ViewBindings.findChildViewById<RelativeLayout>(includeView, R.id.rootLyotHotelListItem)
            ?: missingView(R.id.rootLyotHotelListItem)
        ViewBindings.findChildViewById<ShimmerFrameLayout>(includeView, R.id.shimmer_view_container)
            ?: missingView(R.id.shimmer_view_container)
        ViewBindings.findChildViewById<ImageView>(includeView, R.id.tag_clock)
            ?: missingView(R.id.tag_clock)
        ViewBindings.findChildViewById<RelativeLayout>(includeView, R.id.tag_lyt)
            ?: missingView(R.id.tag_lyt)
        ViewBindings.findChildViewById<RelativeLayout>(includeView, R.id.tag_timer)
            ?: missingView(R.id.tag_timer)
        val tvRedClubMessage = ViewBindings.findChildViewById<TextView>(includeView, R.id.tvRedClubMessage)
            ?: missingView(R.id.tvRedClubMessage)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_area_name)
            ?: missingView(R.id.txt_area_name)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_discount_percent)
            ?: missingView(R.id.txt_discount_percent)
        ViewBindings.findChildViewById<StrikeThroughTextView>(includeView, R.id.txt_discount_price)
            ?: missingView(R.id.txt_discount_price)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_hotel_distance)
            ?: missingView(R.id.txt_hotel_distance)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_hotel_name)
            ?: missingView(R.id.txt_hotel_name)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_num_of_rating)
            ?: missingView(R.id.txt_num_of_rating)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_price)
            ?: missingView(R.id.txt_price)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_rating)
            ?: missingView(R.id.txt_rating)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_recommended)
            ?: missingView(R.id.txt_recommended)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_tag_name)
            ?: missingView(R.id.txt_tag_name)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_tag_name_2)
            ?: missingView(R.id.txt_tag_name_2)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_tag_timer)
            ?: missingView(R.id.txt_tag_timer)
        ViewBindings.findChildViewById<TextView>(includeView, R.id.txt_tag_timer_remaning)
            ?: missingView(R.id.txt_tag_timer_remaning)

        // The kept views are stored in viewBinding, which is the only path bindPropertyData has to
        // the red-club views.
        val itemViews = PropertyItemViews(
            itemRoot,
            ivRedClubTier,
            ivRedClubTierDiamond,
            llRedClubMember,
            tvRedClubMessage
        )
        val rootLayout = layoutInflater as LinearLayout
        ViewBindingWrapper(rootLayout, itemViews)
        viewBinding = itemViews
        return rootLayout
    }

    /**
     * Any exception while reading arguments or binding, including the NullPointerExceptions from
     * !!, is caught here. It is logged only when preferences exist and crash reporting is on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            val mArguments = arguments
            if (mArguments != null) {
                if (mArguments.containsKey("dodlist")) {
                    // A missing "dodlist" value, or one that is not a PropertyModel, throws here
                    // and skips binding entirely.
                    dodData = mArguments.getParcelable<Parcelable>("dodlist")!! as PropertyModel
                    position = mArguments.getInt("pos")
                    promotionTitle = mArguments.getString("promotion_title")!!
                    promotionId = mArguments.getString("promotion_id")!!
                    bindPropertyData()
                }
                // The arguments are kept, so a recreated view finds "dodlist" and binds again.
            }
        } catch (e: Exception) {
            val prefs = preferences
            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        // Runs even when binding failed. A tap opens the hotel's detail (ClickDispatcher6 26).
        rootLyotHotelListItem?.setOnClickListener(ClickDispatcher6(this, 26))
    }

    /**
     * Fills every view from dodData. It needs onCreateView to have run, because each cached view
     * is asserted with !! and a missing one throws out of this method.
     */
    fun bindPropertyData() {

        rlyotHotelListItem!!.visibility = View.VISIBLE
        // Premium badge only for the exact type "belmelio_premium".
        ivPremium!!.visibility = if (!TextUtils.isEmpty(dodData.belmelioType) &&
            dodData.belmelioType == "belmelio_premium"
        ) View.VISIBLE else View.GONE

        //Image
        if (imgHotel != null && activity != null) {
            val mImage = dodData.mImage
            GlideImageLoader.loadHotelImage(imgHotel, mImage, false)
        }

        // text
        txtHotelName!!.text = dodData.mName

        //recommended sticker
        if (dodData.mIsRepeatedSite) {
            // The repeated-site label wins over the recommended label when both flags are set.
            txtRecommend!!.visibility = View.VISIBLE
            dbHelper.setTextLabel(txtRecommend, "sh_previously_booked")
            txtRecommend!!.setBackgroundResource(R.drawable.bottom_rounded_rectangle_blue)
        } else if (dodData.mIsRecommended) {
            txtRecommend!!.visibility = View.VISIBLE
            dbHelper.setTextLabel(txtRecommend, "hotel_list_recommended")
            txtRecommend!!.setBackgroundResource(R.drawable.bottom_rounded_rectangle_green)
        } else {
            txtRecommend!!.visibility = View.GONE
        }

        //translations
        var txtRatingReview: String = ""

        // Any exception in this block, including a failed rating conversion, lands in the catch
        // below, which hides the rating with INVISIBLE.
        try {
            txtRatingReview = dbHelper.getTranslation("rs_filtered_review_text_3")
            val hotelRating = java.lang.Float.valueOf(dodData.mRating)
            if (hotelRating > 0) {
                txtRating!!.visibility = View.VISIBLE
                cvRating!!.visibility = View.VISIBLE
                txtRating!!.text = "" + hotelRating
                AppUtil.setCardBackgroundColorSafe(cvRating!!, dodData.ratingLifeTimeColorCode)
                // Example: rating 4.2 with 120 reviews shows "4.2" and "120 " followed by the
                // translation. With 0 reviews the text becomes "000 " plus the translation, but
                // the view is INVISIBLE, so it keeps its space without showing.
                if (dodData.guestReviewsCount > 0) {
                    txtRatingReview = dodData.guestReviewsCount.toString() + " " + txtRatingReview
                    txtNumberOfRating!!.visibility = View.VISIBLE
                } else {
                    txtRatingReview = "000 $txtRatingReview"
                    txtNumberOfRating!!.visibility = View.INVISIBLE
                }
            } else {
                txtRating!!.visibility = View.GONE
                cvRating!!.visibility = View.GONE
                txtRatingReview = "000 $txtRatingReview"
                txtNumberOfRating!!.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            txtRating!!.visibility = View.INVISIBLE
            cvRating!!.visibility = View.INVISIBLE
            txtRatingReview = "000 $txtRatingReview"
            txtNumberOfRating!!.visibility = View.INVISIBLE
        } finally {
            // Runs on every path, so the review text always ends up with one of the built strings.
            txtNumberOfRating!!.text = txtRatingReview
        }

        //distance
        if (TextUtils.isEmpty(dodData.mHotelDistance)) {
            // Example: a distance of "5.2" becomes "5.2 ", and appendLabel then adds the
            // "kms_away" label to it.
            txtHotelDistance!!.visibility = View.GONE
        } else {
            txtHotelDistance!!.visibility = View.VISIBLE
            // range
            val distText = StringBuilder().append(dodData.mHotelDistance).append(' ')
            txtHotelDistance!!.text = ConfigUtils.appendLabel(dbHelper, "kms_away", distText)
        }

        //location
        if (!TextUtils.isEmpty(dodData.mArea)) {
            txtAreaName!!.visibility = View.VISIBLE
            // Trims leading and trailing characters up to and including space, so control
            // characters are removed as well.
            txtAreaName!!.text = dodData.mArea.trim { it <= ' ' }
        } else {
            txtAreaName!!.visibility = View.GONE
        }

        //price
        if (dodData.mPriceModel != null && !TextUtils.isEmpty(dodData.mPriceModel.currencySymbol)
            && dodData.mPriceModel.totalTarrif != 0f
        ) {
            overlaySoldOut!!.visibility = View.GONE
            // The red-club row is made visible here first. It is hidden again below when there is
            // no points message.
            viewBinding?.llRedClubMember?.visibility = View.VISIBLE
            val mPriceModel = dodData.mPriceModel
            var pricetext: String
            // A struck-out original price is shown only when a positive after-cash price differs
            // from the total. For example, a total of 1200 with 1000 after cash strikes through
            // 1200 and shows 1000.
            if (mPriceModel.mPriceAfterRedCash > 0f && mPriceModel.totalTarrif != mPriceModel.mPriceAfterRedCash) {
                txtDiscountPrice!!.visibility = View.VISIBLE
                try {
                    pricetext = AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatCurrencyForUser(
                        requireContext(),
                        mPriceModel.totalTarrif.toDouble()
                    )
                    txtDiscountPrice!!.setStrikeText(pricetext)
                } catch (e: Exception) {
                    // If formatting fails, the raw Float is concatenated. For example, 1200f
                    // prints as "1200.0" after the decoded symbol.
                    pricetext =
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                    txtDiscountPrice!!.setStrikeText(pricetext)
                }
                try {
                    // A percentage of 0 still passes this check and is shown. Only negative values
                    // hide the label.
                    if (mPriceModel.mRedCashPercentage >= 0) {
                        txtDiscountPercent!!.text =
                            mPriceModel.mRedCashPercentage.toString() + dbHelper.getTranslation(
                                "sec_home_percent_off"
                            )
                        txtDiscountPercent!!.visibility = View.VISIBLE
                    } else {
                        txtDiscountPercent!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    txtDiscountPercent!!.visibility = View.GONE
                }
                try {
                    pricetext = AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatCurrencyForUser(
                        requireContext(),
                        mPriceModel.mPriceAfterRedCash.toDouble()
                    )
                    txtHotelPrice!!.text = pricetext
                } catch (e: Exception) {
                    pricetext =
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.mPriceAfterRedCash
                    txtHotelPrice!!.text = pricetext
                }

            }else{
                // With no cash discount, only the formatted total is shown and both discount views
                // are hidden.
                txtDiscountPercent!!.visibility = View.GONE
                txtDiscountPrice!!.visibility = View.GONE
                try {
                    pricetext =
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatCurrencyForUser(
                            requireContext(),
                            mPriceModel.totalTarrif.toDouble()
                        )
                    txtHotelPrice!!.text = pricetext
                } catch (e: Exception) {
                    pricetext =
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                    txtHotelPrice!!.text = pricetext
                }
            }
            /**
             * setting up earn points to red club
             */
            if (!TextUtils.isEmpty(dodData.loyaltyPropertyModel?.earnDoorPointsMessage)) {
                // From API 24, Html.fromHtml with the legacy mode is used. Below it, the
                // single-argument Html.fromHtml is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewBinding?.tvRedClubMessage?.text =
                        Html.fromHtml(dodData.loyaltyPropertyModel?.earnDoorPointsMessage ?: "", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    viewBinding?.tvRedClubMessage?.text =
                        Html.fromHtml(dodData.loyaltyPropertyModel?.earnDoorPointsMessage ?: "")
                }
                // In the "A" group, the tier icon is loaded from preferences and the diamond is
                // hidden. Every other group shows the diamond instead.
                if ("A".equals(preferences.getRedClubPricingAbGroup(), ignoreCase = true)) {
                    GlideImageLoader.loadSquareImage(
                        viewBinding?.ivRedClubTier?.context,
                        preferences.getRedClubTierIcon(),
                        viewBinding?.ivRedClubTier
                    )
                    viewBinding?.ivRedClubTier?.let { it.setVisible(true) }
                    viewBinding?.ivRedClubTierDiamond?.let { it.setVisible(false) }

                } else {
                    viewBinding?.ivRedClubTier?.let { it.setVisible(false) }
                    viewBinding?.ivRedClubTierDiamond?.let { it.setVisible(true) }

                }
            } else {
                // With no points message, the red-club row shown above is hidden again.
                viewBinding?.llRedClubMember?.visibility = View.GONE
            }
        } else {
            // Sold-out path: the price view shows the "ht_sold_out" translation and the discount
            // and red-club views are hidden. The sold-out overlay is not changed here.
            txtDiscountPercent!!.visibility = View.GONE
            txtDiscountPrice!!.visibility = View.GONE
            txtHotelPrice!!.text = dbHelper.getTranslation("ht_sold_out")
            viewBinding?.llRedClubMember?.visibility = View.GONE
        }
        // The text comes from dodData.promotionTitle, not from the promotionTitle argument field.
        // Both tag text views get the same string.
        if (!TextUtils.isEmpty(dodData.promotionTitle)) {
            tagLyt!!.visibility = View.VISIBLE
            txt_tag_name_2!!.visibility = View.VISIBLE
            txt_tag_name!!.text = dodData.promotionTitle
            txt_tag_name_2!!.text = dodData.promotionTitle
        } else {
            tagLyt!!.visibility = View.GONE
            txt_tag_name_2!!.visibility = View.GONE
        }
    }

    /**
     * Returns null without caching when the fragment has no view or the id is not found, so a
     * later call retries the lookup.
     */
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Default item position used before the arguments are read.
     */
    companion object {
        const val DEFAULT_ZERO = 0
    }
}
