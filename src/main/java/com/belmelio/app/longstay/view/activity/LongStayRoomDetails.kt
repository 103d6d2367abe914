/*
 * Builds a long stay room's detail screen from launch intent extras: a photo carousel, a
 * refundable footer, a list of room facts, an HTML description, a price footer and labels for the
 * booking buttons. Views are filled once in onCreate, and the fields it sets are the state that
 * onPageSelected and sendTrackingEvent read later. The lateinit fields are assigned only after the
 * null intent check, so sendTrackingEvent needs onCreate to have passed that check. Swiping the
 * carousel calls onPageSelected, which keeps the "current/total" image counter in sync with the
 * adapter's count.
 */
package com.belmelio.app.longstay.view.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.belmelio.app.R
import com.belmelio.app.model.Photo
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BaseActivity

import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.ClickDispatcher11
import unnamed.ClickDispatcher3
import unnamed.DbHelper
import unnamed.PhotoPagerAdapter
import unnamed.StringUtils2
import unnamed.TaggedClickListener
import unnamed.ViewClickDispatcher2

/**
 * Displays the details of a selected long stay room.
 */
class LongStayRoomDetails : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Holds the room's own photos, or else one photo built from leadImage; it stays null only if
     * onCreate returns early.
     */
    var photoAdapter: PhotoPagerAdapter? = null
    var roomType: RoomPriceModel.RoomType? = null
    lateinit var propertyName: String
    lateinit var city: String
    lateinit var country: String
    lateinit var siteId: String
    lateinit var leadImage: String
    lateinit var accommodationType: String
    var propertyMembership: String = ""
    lateinit var location: String
    lateinit var position: String
    /**
     * Zero means no advance payment share; a value above zero puts the percentage into the book
     * button label.
     */
    var partialPercent: Int = DEFAULT_ZERO
    /**
     * Defaults to true when the extra is missing; it decides whether the price suffix adds the tax
     * note label.
     */
    var countryHasTaxIncluded = true
    /**
     * Joins the currency symbol and the amount with no separator, so "€" and "90" give "€90".
     */
    val priceFormat = "%s%s"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_stay_room_details)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("room_details"))
        // Returning here leaves every lateinit field unset, so nothing below and nothing that
        // reads those fields may run.
        if (intent == null) return
        // A missing or absent extra yields null, which every later block guards against with null
        // checks.
        roomType = intent.getSerializableExtra("selected room") as RoomPriceModel.RoomType?
        dbHelper.setTextLabel(findViewById(R.id.tvRefundable), "refund_cancellation")
        val nightText = intent.getStringExtra("nightText")
        propertyName = intent.getStringExtra("property name") ?: ""
        city = intent.getStringExtra("city") ?: ""
        country = intent.getStringExtra("country") ?: ""
        siteId = intent.getStringExtra("site id") ?: ""
        leadImage = intent.getStringExtra("lead image") ?: ""
        accommodationType = intent.getStringExtra("accommodation type") ?: ""
        propertyMembership = intent.getStringExtra("property_membership") ?: ""
        location = intent.getStringExtra("location") ?: ""
        position = intent.getStringExtra("position") ?: ""
        partialPercent = intent.getIntExtra("partial_percent", DEFAULT_ZERO)
        countryHasTaxIncluded = intent.getBooleanExtra("key_country_has_tax_included", true)
        // Only the first rate plan's refund flag counts, and the refundable footer and divider v2
        // are shown or hidden together.
        if (roomType != null && roomType!!.mRatePlans.isNotEmpty() && roomType!!.mRatePlans[0].fullRefundable) {
            findViewById<ConstraintLayout>(R.id.footerRefundable).visibility = View.VISIBLE
            findViewById<View>(R.id.v2).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.footerRefundable).visibility = View.GONE
            findViewById<View>(R.id.v2).visibility = View.GONE
        }
        // The room's own photos win; the fallback below wraps leadImage, already assigned above,
        // as a single Photo so the carousel still has one page.
        if (roomType?.mPhotos != null && roomType?.mPhotos?.isNotEmpty() == true) {
            photoAdapter = roomType?.mPhotos?.let { PhotoPagerAdapter(this, it, true, roomType!!.mRoomName) }
        } else if (this::leadImage.isInitialized) {
            val photo = Photo()
            photo.mImage = leadImage
            val photos = ArrayList<Photo?>()
            photos.add(photo)
            var roomName: String? = roomType?.mRoomName
            if (roomName == null) {
                roomName = ""
            }
            photoAdapter = PhotoPagerAdapter(this, photos, true, roomName)
        }
        //Room Details
        @Suppress("SENSELESS_COMPARISON")
        if (roomType != null) {
            // When roomType itself is null, this block is skipped and the details section keeps
            // whatever visibility the layout gives it.
            if (roomType?.roomTypeDetails != null) {
                if (roomType!!.roomTypeDetails.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.llRoomDetailsParent).visibility = View.VISIBLE
                    for (roomDetailText in roomType!!.roomTypeDetails) {
                        // Blank entries are skipped, so a list holding only blanks shows the
                        // section with no rows.
                        if (!TextUtils.isEmpty(roomDetailText)) {
                            // With a null parent, the item's own layout attributes are not
                            // applied, and the row takes the LinearLayout's default params when it
                            // is added.
                            val roomDetailTextView = LayoutInflater.from(this).inflate(R.layout.layout_room_type_detail_item, null, false) as TextView
                            roomDetailTextView.text = roomDetailText
                            findViewById<LinearLayout>(R.id.llRoomDetails).addView(roomDetailTextView)
                        }
                    }
                } else {
                    findViewById<LinearLayout>(R.id.llRoomDetailsParent).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.llRoomDetailsParent).visibility = View.GONE
            }
        }
        // findViewById may return null if the layout has no pager, hence the safe call.
        if (photoAdapter != null) {
            val viewPager = findViewById<ViewPager>(R.id.pager_carousal)
            viewPager?.adapter = photoAdapter
        }
        var roomName = ""
        roomType?.let {
            if (roomType!!.mRoomName != null) {
                roomName = roomType!!.mRoomName!!
            }
        }
        findViewById<TextView>(R.id.txt_room_name)!!.text = roomName
        findViewById<TextView>(R.id.txt_room_desc_title).text = (DbHelper.getInstance(this).getLabel("room_description"))

        // The description is parsed as HTML; without it only the title is hidden, and
        // txt_long_desc keeps its layout text.
        if (roomType != null && !roomType!!.mPayLaterDescription.isNullOrEmpty()) {
            findViewById<TextView>(R.id.txt_long_desc).text = Html.fromHtml(roomType?.mPayLaterDescription)
        } else
            findViewById<TextView>(R.id.txt_room_desc_title).visibility = View.GONE

        roomType?.let {
            if (roomType!!.mRatePlans.isNotEmpty()) {
                // The price comes from the first rate plan only, with the symbol URL-decoded
                // first; with no rate plans, footerAmount keeps its layout text.
                findViewById<TextView>(R.id.footerAmount).text = String.format(priceFormat, AppUtils.urlDecode(roomType!!.mRatePlans.get(0).currencySymbol), AppUtils.formatCurrencyForUser(this, roomType!!.mRatePlans.get(0).totalTarrif))
            }
        }

        findViewById<LinearLayout>(R.id.footerAmountCont).setOnClickListener(ClickDispatcher3(2, nightText, this))

        // With nightText "night" this gives "/night(" plus the tax label plus ")"; otherwise just
        // "/night".
        if (countryHasTaxIncluded) {
            findViewById<TextView>(R.id.footerAmountDes).text = "/" + nightText + "(" + dbHelper.getLabel("hotel_list_booking_text2") + ")"
        } else {
            findViewById<TextView>(R.id.footerAmountDes).text = "/" + nightText
        }

        if (partialPercent > 0) {
            // Every underscore is replaced, so a label like "Pay _% now" with partialPercent 30
            // becomes "Pay 30% now".
            val reserveRoomPayment = dbHelper.getLabel("kk_reserve_room_pay_advance")
            // The "_" placeholder in the label is replaced by the advance payment percentage
            val reserveRoomPaymentLabel = reserveRoomPayment.replace("_", partialPercent.toString(), ignoreCase = false)
            findViewById<TextView>(R.id.bt_book_now).text = reserveRoomPaymentLabel
        } else {
            dbHelper.setTextLabel(findViewById(R.id.bt_book_now), "kk_reserve_room")
        }
        findViewById<TextView>(R.id.bt_schedule_visit).text = dbHelper.getLabel("kk_book_site_visit")

        // The first counter shows "1/N" whenever N is at least 1, whereas onPageSelected hides it
        // unless there are two or more photos.
        if (photoAdapter != null && photoAdapter!!.count > 0) {
            findViewById<TextView>(R.id.tvImageCount).text = "1/" + photoAdapter!!.count
            findViewById<TextView>(R.id.tvImageCount).visibility = View.VISIBLE
        } else
            findViewById<TextView>(R.id.tvImageCount).visibility = View.GONE

        findViewById<TextView>(R.id.bt_schedule_visit).setOnClickListener(ViewClickDispatcher2(this, 10))
        findViewById<TextView>(R.id.bt_book_now).setOnClickListener(TaggedClickListener(this, 8))
        findViewById<ImageView>(R.id.crossBtn).setOnClickListener(ClickDispatcher11(this, 10))
        // The page listener is added last, after the adapter and counter are in place.
        findViewById<ViewPager>(R.id.pager_carousal).addOnPageChangeListener(this)
    }

    /**
     * Required by OnPageChangeListener; scrolling progress needs no handling.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The position is zero-based and shown one-based, so position 2 of 5 photos reads "3/5".
     */
    override fun onPageSelected(position: Int) {

        if (photoAdapter != null && photoAdapter!!.count > 1) {
            findViewById<TextView>(R.id.tvImageCount).text = "" + (position + 1) + "/" + photoAdapter!!.count
            findViewById<TextView>(R.id.tvImageCount).visibility = View.VISIBLE
        } else
            findViewById<TextView>(R.id.tvImageCount).visibility = View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Sends one event under the given name, with room and property details taken from fields set
     * in onCreate; a missing room name is sent as an empty string.
     */
    fun sendTrackingEvent(eventName: String) {
        var roomName = ""
        roomType?.let {
            roomType?.let {
                if (roomType!!.mRoomName != null) {
                    roomName = roomType!!.mRoomName!!
                }

            }

        }
        // The same map goes to all three analytics calls, so a key renamed here changes it in each
        // of them.
        val eventMap = HashMap<String, Any>()
        eventMap["Location Selected"] = location
        eventMap["Hotel name"] = propertyName
        eventMap["Room Type"] = roomName
        eventMap["Property Type"] = accommodationType
        eventMap["source"] = "roomdetail"
        eventMap["Rank"] = position
        eventMap["Category"] = "KOOLKOST"
        eventMap["Property_Membership"] = propertyMembership
        AnalyticsUtils3.logAppsFlyerEvent(eventName, eventMap)
        AnalyticsUtils3.trackCleverTapEvent(eventName, eventMap)
        AnalyticsUtils3.trackEventMap(eventName, eventMap)
    }

    companion object {
        /**
         * Fallback for the partial_percent extra, which keeps the plain reserve label.
         */
        const val DEFAULT_ZERO = 0
    }
}
