package com.belmelio.app.ui.fragment

import android.view.View
import unnamed.LabelLoader

/**
 * Click listener for Assured Stay banner to open info webview.
 *
 * @property f HomeFragment context for label translation and dialogs
 */
class AssuredStayClickListener(val f: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The heading label is fetched first. The info dialog opens only in its callback, titled
        // with that label.
        LabelLoader.fetchLabel(
            f.hostActivity,
            "lbl_red_assured_heading",
            InsuranceInfoCallback(this)
        )
    }
}
