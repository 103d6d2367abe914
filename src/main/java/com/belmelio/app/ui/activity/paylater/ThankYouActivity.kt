package com.belmelio.app.ui.activity.paylater

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.DbHelper

/**
 * The thank-you screen after a pay-at-hotel guest says they are already at the property
 * (AlreadyCheckinNudgeActivity, once the check-in location is saved; written: the screen was
 * missing). It shows the hotel's name ("hotel_name") and the "lbl_noshow_thanks_desc" label; its
 * button closes it. labelManager and handler are what DelayedRunnable's task 19 reads.
 */
class ThankYouActivity : BaseActivity() {

    val handler = Handler(Looper.getMainLooper())

    val labelManager: DbHelper get() = dbHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thank_you)
        findViewById<TextView>(R.id.thank_you_hotel_name).text = intent.getStringExtra("hotel_name") ?: ""
        findViewById<TextView>(R.id.thank_you_desc).text = labelManager.getLabel("lbl_noshow_thanks_desc")
        val doneButton = findViewById<Button>(R.id.thank_you_done)
        doneButton.text = labelManager.getLabel("ad_ok")
        doneButton.setOnClickListener { finish() }
    }
}
