/*
 * Shows the long-stay layout and passes every activity result to each fragment attached to its
 * supportFragmentManager, so those fragments receive results delivered to the activity.
 */
package com.belmelio.app.longstay.view.activity

import android.content.Intent
import android.os.Bundle

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity

class LongStayMainActivity : BaseActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.let {
            // Only fragments returned by supportFragmentManager.fragments are visited; child
            // fragments nested inside them are not reached here.
            for (fragment in it) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_stay)
    }
}
