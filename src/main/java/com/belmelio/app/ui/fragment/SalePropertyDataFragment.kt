/*
 * Renders one deal page. onActivityCreated fills in the hotel's image, name, rating, area and
 * price from hotelModel, takes translated labels from mDbHelper, and attaches click handlers to
 * the book button and the card. The price area shows one of three cases: sold out, a plain price,
 * or a struck-through original price next to a discounted price and a percentage. trackDealClicked
 * sends a deal-click analytics event built from hotelModel, position, the promotion fields and the
 * current booking session. Views are read through a per-fragment cache that onDestroyView empties.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelModel
import unnamed.ViewClickDispatcher
import unnamed.TaggedClickListener
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.RoundRectCornerImageView
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.GlideImageLoader
import unnamed.StringUtils
import unnamed.DateUtils

import unnamed.AnalyticsUtils3
import unnamed.DbHelper
class SalePropertyDataFragment : BaseFragment() {

    // BaseFragment's data helper (set in onCreate), under the name this page reads.
    val mDbHelper: DbHelper get() = dbHelper

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }


    /**
     * onActivityCreated and trackDealClicked read these fields. position is reported as Rank
     * position + 1, so 0 gives 1.
     */
    var hotelModel: HotelModel = HotelModel()
    var position = 0
    /**
     * Reading either field before it is assigned throws, and trackDealClicked's catch absorbs
     * that.
     */
    lateinit var mPromotionTitle: String
    lateinit var mPromotionId: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The nullable casts pass a missing view to setTextLabel as null instead of throwing.
        mDbHelper.setTextLabel(this.findCachedView(R.id.btn_tap_here) as TextView?, "bt_book_now")
        mDbHelper.setTextLabel(this.findCachedView(R.id.txt_price_night) as TextView?, "hm_per_night_iOS")
        // The image is loaded only while the image view exists and the fragment is attached to an
        // activity.
        if ((this.findCachedView(R.id.img_hotel_dod) as RoundRectCornerImageView?) != null && activity != null) {
            GlideImageLoader.loadRoundedImage(hotelModel.mImage,
                    this.findCachedView(R.id.img_hotel_dod) as RoundRectCornerImageView,
                    R.drawable.rd_sq)
        }

        (this.findCachedView(R.id.txt_hotel_name) as TextView).text = hotelModel.mName
        // Any exception here, such as one from converting mRating, hides both rating views instead
        // of failing the page. A rating of 4.2 shows "4.2" on a card tinted with
        // ratingLifeTimeColorCode, while 0 hides both views.
        try {
            val reviewText: String = mDbHelper.getTranslation("rs_filtered_review_text_3")
            val rating = hotelModel.mRating.toFloat()
            if (rating > 0) {
                (this.findCachedView(R.id.txt_rating) as TextView?)!!.visibility = View.VISIBLE;
                (this.findCachedView(R.id.txt_rating) as TextView?)!!.text = (rating).toString()
                AppUtil.setCardBackgroundColorSafe((this.findCachedView(R.id.cv_rating) as CardView), hotelModel.ratingLifeTimeColorCode);
                (this.findCachedView(R.id.cv_rating) as CardView?)!!.visibility = View.VISIBLE;
            } else {
                (this.findCachedView(R.id.txt_rating) as TextView?)!!.visibility = View.GONE;
                (this.findCachedView(R.id.cv_rating) as CardView?)!!.visibility = View.GONE;
            }
        } catch (ex: Exception) {
            (this.findCachedView(R.id.txt_rating) as TextView?)!!.visibility = View.GONE;
            (this.findCachedView(R.id.cv_rating) as CardView?)!!.visibility = View.GONE;
        }

        //set area text, if any
        if (!TextUtils.isEmpty(hotelModel.mArea)) {
            (this.findCachedView(R.id.txt_area_name) as TextView?)!!.visibility = View.VISIBLE;
            (this.findCachedView(R.id.txt_area_name) as TextView?)!!.text = hotelModel.mArea.trim { it <= ' ' }
        } else {
            (this.findCachedView(R.id.txt_area_name) as TextView?)!!.visibility = View.GONE
        }
        // mPriceModel may be null, and a null model falls to the sold-out case.
        val priceModel = hotelModel.mPriceModel

        // A price is shown only when there is a model, a non-empty currency symbol and a non-zero
        // totalTarrif. Otherwise the page shows the ht_sold_out text and hides the per-night,
        // discount and booking views.
        if (priceModel != null && !TextUtils.isEmpty(priceModel.currencySymbol) && priceModel.totalTarrif != 0f) {
            (this.findCachedView(R.id.btn_tap_here) as TextView).setVisibility(View.VISIBLE)
            val priceAfterRedCash = priceModel.mPriceAfterRedCash
            // Discount case: for a totalTarrif of 2000 and an mPriceAfterRedCash of 1500, 2000 is
            // struck through and 1500 is shown as the price. A value of 0, or a value equal to
            // 2000, falls to the plain total instead.
            if (priceAfterRedCash > 0 && priceModel.totalTarrif != priceAfterRedCash) {
                (this.findCachedView(R.id.txt_discount_price) as StrikeThroughTextView).setVisibility(View.VISIBLE)
                // If formatting fails, including when requireContext throws because the fragment
                // is detached, the raw Float is appended instead, giving the symbol followed by
                // "2000.0".
                try {
                    (this.findCachedView(R.id.txt_discount_price) as StrikeThroughTextView).setStrikeText(AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatCurrencyForUser(requireContext(), priceModel.totalTarrif.toDouble()))
                } catch (e: Exception) {
                    (this.findCachedView(R.id.txt_discount_price) as StrikeThroughTextView).setStrikeText(AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif)
                }
                try {
                    // A percentage of 0 still shows its label; only negative values hide it.
                    if (priceModel.mRedCashPercentage >= 0) {
                        (this.findCachedView(R.id.txt_discount_percent) as TextView).setText(priceModel.mRedCashPercentage.toString() + mDbHelper.getTranslation("sec_home_percent_off"))
                        (this.findCachedView(R.id.txt_discount_percent) as TextView).setVisibility(View.VISIBLE)
                    } else {
                        (this.findCachedView(R.id.txt_discount_percent) as TextView).setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    (this.findCachedView(R.id.txt_discount_percent) as TextView).setVisibility(View.GONE)
                }
                try {
                    (this.findCachedView(R.id.txt_price) as TextView).setText(AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatCurrencyForUser(requireContext(), priceAfterRedCash.toDouble()))
                } catch (e: Exception) {
                    (this.findCachedView(R.id.txt_price) as TextView).setText(AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.mPriceAfterRedCash)
                }
            } else {
                (this.findCachedView(R.id.txt_discount_percent) as TextView).setVisibility(View.GONE)
                (this.findCachedView(R.id.txt_discount_price) as StrikeThroughTextView).setVisibility(View.GONE)
                try {
                    (this.findCachedView(R.id.txt_price) as TextView).setText(AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatCurrencyForUser(requireContext(), priceModel.totalTarrif.toDouble()))
                } catch (e: Exception) {
                    (this.findCachedView(R.id.txt_price) as TextView).setText(AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif)
                }
            }
        } else {
            (this.findCachedView(R.id.txt_discount_percent) as TextView).setVisibility(View.GONE)
            (this.findCachedView(R.id.txt_discount_price) as StrikeThroughTextView).setVisibility(View.GONE)
            (this.findCachedView(R.id.txt_price) as TextView).setText(mDbHelper.getTranslation("ht_sold_out"))
            (this.findCachedView(R.id.txt_price_night) as TextView).setVisibility(View.GONE)
            (this.findCachedView(R.id.btn_tap_here) as TextView).setVisibility(View.GONE)
        }
        // Both open the deal's hotel detail after the deal-click event (ViewClickDispatcher 3,
        // TaggedClickListener 26).
        (this.findCachedView(R.id.btn_tap_here) as TextView?)?.setOnClickListener(ViewClickDispatcher(this, 3))
        (this.findCachedView(R.id.dod_llyt) as ConstraintLayout?)?.setOnClickListener(TaggedClickListener(this, 26))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.lyt_dod, container, false);
    }

    fun trackDealClicked() {
        // Any failure while building or sending the event skips it, such as reading an unset
        // promotion field. The failure is logged only when preferences exists and
        // isCrashlyticsEnabled() returns true.
        try {
            val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            // Counts the days from now to the session's check-in with DateUtils.daysBetween. The
            // result is clamped at 0, so a past check-in reports 0 rather than a negative count.
            var difference: Int = DateUtils.daysBetween(System.currentTimeMillis(), bookingSessionModel.mCheckInTime)
            if (difference < 0) {
                difference = 0
            }
            val userMap: HashMap<String, Any> = HashMap<String, Any>()
            userMap.put("Advanced Days", difference)
            userMap.put("Rank", position + 1)
            userMap.put("Hotel name", AnalyticsUtils3.valueOrNullString(hotelModel.getHotelAreaName()))
            userMap.put("Location", AnalyticsUtils3.valueOrNullString(bookingSessionModel.mAreaName))
            userMap.put("Hotel Price", hotelModel.mPriceModel.totalTarrif)
            userMap.put("Total Price", hotelModel.mPriceModel.mPriceAfterRedCash)
            userMap.put("Rating", AnalyticsUtils3.valueOrNullString(hotelModel.mRating))
            userMap.put("Check in date", bookingSessionModel.getCheckInDate())
            userMap.put("Check out date", bookingSessionModel.getCheckOutDate())
            userMap.put("Source", BelmeLioApp.lastLocale)
            userMap.put("promotion_id", AnalyticsUtils3.valueOrNullString(mPromotionId))
            userMap.put("promotion_name", AnalyticsUtils3.valueOrNullString(mPromotionTitle))
            userMap.put("widget_rank", BelmeLioApp.retryCount)
            AnalyticsUtils3.trackCleverTapEvent("Deal_of_the_day_clicked", userMap)
        } catch (ex: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }


    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Caches each view by id after the first successful lookup. Misses are not stored, and
     * onDestroyView empties the cache so that a recreated view is not served old child views.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            view?.also { viewCache[id] = it }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
