/*
 * Shows an add-ons review card whose feedback button starts the intent built by webViewIntent from
 * feedbackUrl. onViewCreated looks up each view and wires the close and feedback buttons. While
 * the fragment is attached, it also sets the card background and loads ic_menu_add_on into the
 * icon. It then fills the heading, the button label and feedbackUrl from dbHelper labels.
 */
package com.belmelio.app.ui.fragment

import unnamed.webViewIntent
import unnamed.TaggedClickListener
import unnamed.ErrorLogger2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.belmelio.app.R

import unnamed.GlideImageLoader
import unnamed.AppUtil

class AddOnReviewWidgetFrag : BaseFragment() {

    /**
     * Read at click time rather than when the listener is set, so it picks up the value loaded
     * later in onViewCreated. It stays empty if that lookup throws.
     */
    var feedbackUrl = ""

    lateinit var mAddOnDescTv: TextView

    lateinit var mAddOnHeading: TextView

    lateinit var mShareFeedBackBtn: Button

    lateinit var mCloseBtn: ImageButton

    lateinit var addOnReviewLayout: ConstraintLayout

    lateinit var mAddOnHomeReviewCl: ConstraintLayout

    lateinit var mAddOnIv: ImageView

    /**
     * addOnDescription must be set before onViewCreated, which copies it into mAddOnDescTv only
     * once.
     */
    var addOnDescription:String = ""
    var title:String = ""



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_addon_review_widget, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAddOnDescTv = view.findViewById(R.id.addOnDesc)
        mAddOnHeading = view.findViewById(R.id.addOnHeading)
        mShareFeedBackBtn = view.findViewById(R.id.shareFeedBackBtn)
        mCloseBtn = view.findViewById(R.id.closeBtn)
        addOnReviewLayout = view.findViewById(R.id.addOnReviewCl)
        mAddOnHomeReviewCl = view.findViewById(R.id.addOnHomeReviewCl)
        mAddOnIv = view.findViewById(R.id.addOnIv)

        // Hides the widget for this app session (TaggedClickListener 25).
        mCloseBtn.setOnClickListener(TaggedClickListener(this, 25))

        mShareFeedBackBtn.setOnClickListener {
            // If the fragment has no context, the click returns without starting anything.
            val intent = webViewIntent(
                feedbackUrl,
                "AddOns Feedback", context ?: return@setOnClickListener)
            startActivity(intent)
        }

        // The background and image load run only while the fragment is added, not detached and not
        // being removed.
        if(activity != null  && context != null && (activity != null && isAdded && !isDetached && !isRemoving)){
            mAddOnHomeReviewCl.background = context?.resources?.let {
                ResourcesCompat.getDrawable(it, R.drawable.incomplete_bg, null)
            }
            GlideImageLoader.loadGifResource(activity,R.drawable.ic_menu_add_on,mAddOnIv)
        }

        mAddOnDescTv.text = addOnDescription

        // An exception stops the remaining lookups. For example, if the heading lookup throws, the
        // button label and feedbackUrl stay unset. The error is logged only when preferences
        // report Crashlytics enabled.
        try {
            mAddOnHeading.text = dbHelper.getLabel("addons_feedback_title")
            dbHelper.setTextLabel(mShareFeedBackBtn,"kk_share_feedback")
            feedbackUrl = dbHelper.getLabel("AddOns_feedback_URL")
        }catch (e:Exception){
            if (preferences != null && preferences?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    "" + e.message,
                    e
                )
            }
        }
    }
}
