/*
 * Shows the state of the user's business-profile request, chosen from the logged-in user's
 * mBusinessProfileStatus. onCreate sets up the toolbar, then picks the icon and text labels
 * through mDbHelper. A rejected request gets four labels and a re-enter link that opens
 * RFBProfileRegisterActivity. A pending or inactive one gets three progress labels. The static
 * onStatusClick opens the same registration screen for outside callers.
 */
package com.belmelio.app.rfb.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity

class RFBStatusActivity : BaseActivity() {

    companion object {
        /** The status's re-enter link (ClickDispatcher12 case 8): back to the business registration. */
        @JvmStatic
        fun onStatusClick(activity: RFBStatusActivity) {
            activity.startActivity(Intent(activity, RFBProfileRegisterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_r_f_b_status)
        setupToolbar(true, true)
        // Without a login user or its nested user, onCreate stops here: the back button is left
        // unwired and the layout's default content stays.
        val user = preferences.loginUser ?: return
        user.user ?: return

        findViewById<View>(R.id.include2)
            .findViewById<ImageButton>(R.id.btn_tool_bar_back)
            .setOnClickListener {
                super.onBackPressed()
            }

        // "Rejected" and "Request Pending" must match exactly, while "InActive" is compared
        // ignoring case, so "inactive" or "INACTIVE" reach the progress branch; any other value,
        // null included, leaves the layout as inflated.
        val profileStatus = user.user.mBusinessProfileStatus

        if (profileStatus == "Rejected") {
            try {
                // Should loading the icon fail, the exception is swallowed and the labels below
                // are still set.
                findViewById<ImageView>(R.id.imTitleIcon)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_rejected))
            } catch (e: Exception) {}

            mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvTitle), "rfb_your_business_account_request")
            mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvTitle2), "rfb_is_rejected")
            mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvSubTitle), "rfb_company_admin_more_info")
            mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvReEnter), "re_enter_client_id")

            // The re-enter link is made visible only in this branch.
            findViewById<TextView>(R.id.tvReEnter).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvReEnter).setOnClickListener {
                startActivity(Intent(this, RFBProfileRegisterActivity::class.java))
            }
        }
        else if ((profileStatus == "Request Pending")||("InActive".equals(profileStatus, true))) {
            try {
                findViewById<ImageView>(R.id.imTitleIcon)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_process))
            } catch (e: Exception) {}

            mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvTitle), "rfb_your_business_account_request")
            mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvTitle2), "rfb_is_in_progress")
            mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvSubTitle), "rfb_company_admin_msg")
        }
    }
}
