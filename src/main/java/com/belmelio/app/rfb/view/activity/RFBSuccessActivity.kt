/*
 * Confirmation screen: it sets up the toolbar and fills three text views from label keys through
 * mDbHelper. Its toolbar back button runs BaseActivity's plain back.
 */
package com.belmelio.app.rfb.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity

class RFBSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_r_f_b_success)
        setupToolbar(true, true)

        mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvTitle), "rfb_client_id_submit_success")
        mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvTitle2), "rfb_success_mail_sending_msg")
        mDbHelper.setTextLabel(findViewById<TextView>(R.id.tvSubTitle), "rfb_business_account_message")

        // The back button lives inside the included toolbar view, hence the nested lookup.
        findViewById<View>(R.id.include)
            .findViewById<ImageButton>(R.id.btn_tool_bar_back).setOnClickListener {
                super.onBackPressed()
            }

    }
}
