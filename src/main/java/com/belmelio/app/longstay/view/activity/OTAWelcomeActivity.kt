/*
 * Shows a welcome-offer screen. On creation it loads an animated background, fills labels from
 * dbHelper and, when a logged-in user exists, shows that user's promo value, code and expiry.
 * Views are fetched through findCachedView, which memoizes them in viewCache. A result for request
 * code 110 resets two booking-session fields, opens the hotel list and closes this screen.
 */
package com.belmelio.app.longstay.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.BookingSessionHolder
import unnamed.ClickActionHandler
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher6
import unnamed.GlideImageLoader

class OTAWelcomeActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * Holds nullable results, and getOrPut reruns the lookup for a key mapped to null, so a
     * missing view is searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only acts when the result is RESULT_OK and carries non-null data; any other code or
            // result does nothing beyond the super call.
            110 -> {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    val showCCPromo: Boolean = preferences.isAbGroupB
                    BookingSessionHolder.getInstance().bookingSessionModel.locationSelectedType = ""
                    BookingSessionHolder.getInstance().bookingSessionModel.searchViewType = ""

                    (application as BelmeLioApp).openHotelListWithBrand(
                        this, showCCPromo
                    )
                    // Finishing after opening the list removes this screen from the back stack.
                    finish()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_o_t_a_welcome)

        // Overwrites the stored referral link every time the screen is created.
        preferences.prefs.edit().putString("ota_referral_link", "").apply()

        GlideImageLoader.loadGifResource(this, R.drawable.ota_welcome_offer_back, findCachedView(R.id.otaBgIv) as ImageView?)
        dbHelper.setTextLabel(findCachedView(R.id.tvHeader) as TextView?, "ota_welcome_offer")
        dbHelper.setTextLabel(findCachedView(R.id.tvCongratulation) as TextView?, "dialog_congratulations")
        dbHelper.setTextLabel(findCachedView(R.id.tvStartBooking) as TextView?, "kk_start_booking")

        preferences?.let { prefs ->
            if (prefs.loginUser?.user != null) {
                val user = prefs.loginUser!!.user
                val promoDiscount = dbHelper.getLabel("ota_discount_offer")
                // Every exact-case "###" is replaced; for example, the label "Save ###%" with
                // promoValue 15 becomes "Save 15%".
                val discount = promoDiscount.replace("###", user.promoValue.toString(), false)
                val tvDiscount = findCachedView(R.id.tvDiscount) as TextView?
                tvDiscount!!.text = discount

                val tvCouponCode = findCachedView(R.id.tvCouponCode) as TextView?
                tvCouponCode!!.text = user.promoCode


                val offerValidity = dbHelper.getLabel("ota_offer_validity")
                val tvOfferDate = findCachedView(R.id.tvOfferDate) as TextView?
                tvOfferDate!!.text = "$offerValidity ${user.promoExpireAt}"
            }
        }

        // Listeners are attached after the texts are set, and each receives this activity plus its
        // own number.
        findCachedView(R.id.tvStartBooking)!!.setOnClickListener(ClickDispatcher6(this, 7))
        findCachedView(R.id.imClose)!!.setOnClickListener(ClickDispatcher(this, 8))
        findCachedView(R.id.tvCouponCode)!!.setOnClickListener(ClickActionHandler(this, 11))
    }

    // Looks up a view by id, keeping the result for later lookups
    fun findCachedView(viewId: Int) = viewCache.getOrPut(viewId) { findViewById(viewId) }
}
