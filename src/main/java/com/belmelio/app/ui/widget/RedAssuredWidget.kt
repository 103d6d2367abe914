/*
 * Fills a layout's name, heading, info and know-more text views and its logo image with labels
 * looked up by key through the database helper, and reloads them each time the view finishes
 * inflating and each time it is attached to a window. The lookups run on the IO dispatcher inside
 * the host activity's lifecycle scope. The text and the Glide-loaded logo are then applied after
 * withContext returns, back on that scope's main dispatcher.
 */
package com.belmelio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DbHelper
import unnamed.GlideImageLoader
import unnamed.LabelUpdatable
import unnamed.activity

class RedAssuredWidget(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), LabelUpdatable {

    /**
     * Assigned inside the IO block of refreshLabels and read just after it, so it must not be read
     * before a refresh has finished.
     */
    lateinit var logo: String

    override fun refreshLabels(isOtherIntendedLanguage: Boolean) {
        var titleStr = ""
        var heading1Str = ""
        var infoStr = ""
        var knowMoreStr = ""
        // When there is no host activity, the safe calls skip the launch and the views keep
        // whatever they showed before.
        activity?.lifecycleScope?.launch {
            // Translations are read off the main thread, then applied to the views
            withContext(Dispatchers.IO) {
                titleStr = dbHelper.getLabel("lbl_red_assured_name")
                heading1Str = dbHelper.getLabel("lbl_red_assured_heading")
                infoStr = dbHelper.getLabel("lbl_red_assured_info")
                knowMoreStr = dbHelper.getLabel("know_more")
                dbHelper.getLabel("red_assured_powered_by_logo")
                logo = dbHelper.getLabel("lbl_red_assured_logo")
            }
            tvLblName.text = titleStr
            tvLblHng.text = heading1Str
            tvLblInfo.text = infoStr
            tvLblKnwMr.text = knowMoreStr

            // Runs only after withContext has returned, so logo is assigned by this point.
            GlideImageLoader.loadImageIntoTarget(context, logo, findViewById<ImageView>(R.id.image))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.refreshLabels(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        refreshLabels(false)
    }

    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    private val tvLblHng: TextView
        get() = findViewById(R.id.tvLblHng)
    private val tvLblName: TextView
        get() = findViewById(R.id.tvLblNme)
    private val tvLblInfo: TextView
        get() = findViewById(R.id.tvLblInfo)
    private val tvLblKnwMr: TextView
        get() = findViewById(R.id.tvLblKnwMr)

    private val dbHelper: DbHelper
        get() = DbHelper.getInstance(context)
}
