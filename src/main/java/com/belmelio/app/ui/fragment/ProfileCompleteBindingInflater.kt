/*
 * Inflates the profile-completion widget layout, optionally attaches it to the parent, and looks
 * up each required child by ID before building the binding. If any child is missing, the private
 * helper throws, so the binding is never created with a null view.
 */
package com.belmelio.app.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.belmelio.app.databinding.FragmentProfileCompleteWidgetBinding

object ProfileCompleteBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileCompleteWidgetBinding {
    override fun invoke(
        layoutInflater: LayoutInflater, 
        parentView: ViewGroup?, 
        isAttachedToParent: Boolean
    ): FragmentProfileCompleteWidgetBinding {
        // Inflating with attachToRoot false still applies the parent's layout params; attaching
        // happens only on the next line.
        val rootView = layoutInflater.inflate(R.layout.fragment_profile_complete_widget, parentView, false)
        // Requesting attachment with a null parent makes the !! throw NullPointerException.
        if (isAttachedToParent) parentView!!.addView(rootView)
        val barrier1 = rootView.findViewById<Barrier>(R.id.barrier1) ?: rootView.missing(R.id.barrier1)
        val bgView = rootView.findViewById<View>(R.id.bgView) ?: rootView.missing(R.id.bgView)
        val completeProfileBtn = rootView.findViewById<TextView>(R.id.completeProfileBtn) ?: rootView.missing(R.id.completeProfileBtn)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val parent = rootView as ConstraintLayout
        val profileCompletionTv = rootView.findViewById<TextView>(R.id.profileCompletionTv) ?: rootView.missing(R.id.profileCompletionTv)
        val profileDiscountMsgTv = rootView.findViewById<TextView>(R.id.profileDiscountMsgTv) ?: rootView.missing(R.id.profileDiscountMsgTv)
        val profileProgressBar = rootView.findViewById<ProgressBar>(R.id.profileProgressBar) ?: rootView.missing(R.id.profileProgressBar)
        return FragmentProfileCompleteWidgetBinding(parent, completeProfileBtn, parent, profileCompletionTv, profileDiscountMsgTv, profileProgressBar)
    }

    /**
     * Returning Nothing lets this sit after ?: and keeps each looked-up view non-null;
     * getResourceName puts a readable ID in the message.
     */
    private fun View.missing(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
