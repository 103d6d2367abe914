/*
 * Shows a banner looked up by the key passed in the launching intent, with its image, optional
 * title, scrollable HTML description and optional button. The button opens the banner's link
 * through an ACTION_VIEW intent started for result. When that returns RESULT_OK, two
 * booking-session search fields are cleared and a hotel list opens, using the newer list screen
 * for users in A/B group B.
 */
package com.belmelio.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.Banner
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import kotlinx.android.synthetic.main.activity_banner_description.*
import unnamed.BookingSessionHolder
import unnamed.GlideImageLoader

class BannerDescriptionActivity : AnimatedActivity() {

    /**
     * Stays null when the intent has no "extra_banner_key" extra, and the lookup below then
     * receives null.
     */
    var bannerKey: String? = null
    var banner: Banner? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_description)
        setupToolbar(false, true)

        if (intent!=null && intent.hasExtra("extra_banner_key")) {
            bannerKey = intent.getStringExtra("extra_banner_key")
        }

       val mPreferences = preferences
       // If no banner matches the key, onCreate returns here after the layout and toolbar are set,
       // so no image, title, text or button listener is applied.
       banner = mPreferences.getBannerByKey(bannerKey)?: return
       GlideImageLoader.loadReferBanner(ivBanner.context, banner?.mImage, ivBanner)

       banner?.apply {

           if (!TextUtils.isEmpty(headerTitle))
                showTitle(headerTitle)

           // The button shows only when both the label and the target link are non-empty; if
           // either is missing, the button and its container are hidden.
           if (TextUtils.isEmpty(buttonTitle) || TextUtils.isEmpty(mTargetLink)) {
               layoutButton.visibility = View.GONE
               btnContinue.visibility = View.GONE
           } else {
               layoutButton.visibility = View.VISIBLE
                btnContinue.visibility = View.VISIBLE
                btnContinue.text = buttonTitle
                btnContinue.setOnClickListener {
                    // open the banner's target link
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(mTargetLink)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Request code 666 must match the check in onActivityResult for the hotel-list
                    // navigation to run.
                    startActivityForResult(intent, 666)
                }
            }

           if (!TextUtils.isEmpty(description)) {
                val switcher = tvDesc
                switcher.setTextHtml(description)
                switcher.movementMethod = ScrollingMovementMethod()
            }

       }

   }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves this screen unchanged.
        if (requestCode == 666 && resultCode == RESULT_OK) {

            BookingSessionHolder.getInstance().bookingSessionModel.locationSelectedType = ""
            BookingSessionHolder.getInstance().bookingSessionModel.searchViewType = ""

            var intent: Intent = Intent(this, HotelListActivity::class.java)
            if (preferences != null && preferences.isAbGroupB) {
               intent = Intent(this, NewHotelListActivity::class.java)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }
}
