/*
 * Inflates frag_spotlight into a RoundImageCardBinding whose root serves as both the root and the
 * content view, and which requires a spotlightIv image inside it.
 */
package com.belmelio.app.ui.home

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.belmelio.app.R
import com.belmelio.app.util.RoundRectCornerImageView

import unnamed.RoundImageCardBinding
import unnamed.StringUtils2

object SpotLightFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RoundImageCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RoundImageCardBinding {
        val root = inflater.inflate(R.layout.frag_spotlight, parent, false)
        if (attachToParent)
            parent!!.addView(root)
        // The root must be a ConstraintLayout or this cast throws ClassCastException. It is passed
        // twice below, so hiding content in SpotLightFragment hides the whole card.
        val content = root as ConstraintLayout

        val image = ViewBindings.findChildViewById<View>(root, R.id.spotlightIv) as RoundRectCornerImageView? ?:throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.spotlightIv)}")
        return RoundImageCardBinding(content, content, image)
    }
}
