/*
 * Shows the logged-in user's loyalty plan and remaining bookings, and opens the LoyaltyProgram
 * screen when tapped. After inflation, updateVisibility uses the login state, the remaining count,
 * the hide and employee flags and the booking flow to decide whether the view shows at all. Only
 * when the view is shown does it set the click listener and call refreshLabels. refreshLabels
 * reads its two labels off the main thread, then sets the message, a clickable know-more link and
 * the plan icon on the main thread.
 */
package com.belmelio.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.belmelio.app.R
import com.belmelio.app.ui.activity.loyaltycard.LoyaltyProgram

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.LabelUpdatable
import unnamed.makeClickableSpan

import androidx.core.content.ContextCompat
class LoyaltyPlanInfoWidget(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs), LabelUpdatable, View.OnClickListener {
    /**
     * The user's plan is compared with this name to pick the lite icon; any other plan name gets
     * the super icon.
     */
    private val litePlanName: String = "Red Lite"

    /**
     * Looked up with findViewById on every access, not cached.
     */
    private val image: ImageView
        get() = findViewById(R.id.image)


    private val tvInfo: TextView
        get() = findViewById(R.id.tvLoyaltyMsg)

    private val dbHelper: DbHelper
        get() = DbHelper.getInstance(context)

    private val mPref: AppPreferences
        get() = AppPreferences.getInstance(context)

    @SuppressLint("SetTextI18n")
    override fun refreshLabels(forceRefresh: Boolean) {
        GlobalScope.launch {
            var loyaltyBookingMsg = ""
            var knowMore = ""
            // The database reads run on the IO dispatcher; the views are only touched inside the
            // Main block below.
            withContext(Dispatchers.IO) {
                knowMore = dbHelper.getLabel("know_more")
                loyaltyBookingMsg = dbHelper.getLabel("lbl_loyalty_booking_msg")
            }
            withContext(Dispatchers.Main) {
                val loginData = mPref.loginUser
                if (loginData != null) {
                    if (mPref.isLoggedIn && loginData.user != null && loginData.user.mLoyaltyPlan != null) {
                        var message = loyaltyBookingMsg
                        // The first ### becomes the count plus a space, and every later ###
                        // becomes the plan name. With the template "Use ### bookings on ###", a
                        // count of 3 and the plan Red Lite, the text becomes "Use 3  bookings on
                        // Red Lite".
                        message = message.replaceFirst("###", "${loginData.user.mLoyaltyRemainingBookingCount} ", false)
                        message = message.replace("###", loginData.user.mLoyaltyPlan, false)
                        // Spaces separate the message from the know-more text, which
                        // makeClickableSpan turns into a link that calls onClick.
                        message += "        $knowMore"
                        tvInfo.text = message.makeClickableSpan(knowMore, 0, false) { onClick(tvInfo) }
                        val drawable: Drawable? = if (loginData.user.mLoyaltyPlan == litePlanName) {
                            ContextCompat.getDrawable(context, R.drawable.ic_redlite)
                        } else {
                            ContextCompat.getDrawable(context, R.drawable.ic_redsuper)
                        }
                        image.setImageDrawable(drawable)
                    } else {
                        // Reached when the user is logged out or has no plan; if loginUser is
                        // null, nothing here changes the view.
                        visibility = GONE
                    }
                }
            }
        }
    }

    fun updateVisibility() {
        val loginData = mPref.loginUser
        // Every condition must hold for the widget to show, so a remaining count of 0 hides it.
        if (loginData != null && mPref.isLoggedIn && loginData.user != null && loginData.user.mLoyaltyRemainingBookingCount > 0 && !AppUtils.isLoyaltyHidden(mPref) && !AppUtils.isCompanyEmployee(mPref)) {
            if (BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                // Both a tap on the whole widget and a tap on the know-more link lead to onClick.
                setOnClickListener(this)
                refreshLabels(false)
            }
        } else {
            visibility = GONE
        }
    }

    override fun onClick(v: View?) {
        val intent = Intent(context, LoyaltyProgram::class.java)
        val bundle = Bundle()
        // If the view has a tag, it tells LoyaltyProgram where it was opened from; without a tag
        // the extra is null.
        bundle.putString("source", tag?.toString())
        intent.putExtras(bundle)
        context?.startActivity(intent)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor preview.
        if (!isInEditMode) updateVisibility()
    }


}
