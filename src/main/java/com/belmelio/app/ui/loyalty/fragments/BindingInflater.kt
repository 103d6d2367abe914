/*
 * Inflates the top-benefits layout and wraps its required children in a
 * FragmentLoyaltyTopBenefitsBinding. Children are looked up in a fixed order, and the first absent
 * one ends the chain and is reported by an exception. LoyaltyTopBenefitsFragment passes this
 * function to its base class to build its binding.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import me.relex.circleindicator.CircleIndicator2
import unnamed.FragmentLoyaltyTopBenefitsBinding

import androidx.viewbinding.ViewBindings
internal fun inflateTopBenefitsBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
): FragmentLoyaltyTopBenefitsBinding {
    // Inflation always passes false, so the returned view is the layout's own root rather than the
    // container, and attaching is then done by hand.
    val view = inflater.inflate(R.layout.fragment_loyalty_top_benefits, container, false)
    if (attachToRoot) {
        // A true attachToRoot with a null container throws here.
        container!!.addView(view)
    }
    // Tracks the id of the child that is looked up, so a missing one can be reported.
    var missingId = R.id.barrier1
    // The barrier only has to be present; it is not kept in the binding.
    if (ViewBindings.findChildViewById(view, R.id.barrier1) as Barrier? != null) {
        missingId = R.id.imgTopBenefits
        val imgTopBenefits = ViewBindings.findChildViewById(view, R.id.imgTopBenefits) as ImageView?
        if (imgTopBenefits != null) {
            missingId = R.id.rcvTopBenefits
            val rcvTopBenefits = ViewBindings.findChildViewById(view, R.id.rcvTopBenefits) as RecyclerView?
            if (rcvTopBenefits != null) {
                missingId = R.id.topBenefitIndicator
                val topBenefitIndicator =
                    ViewBindings.findChildViewById(view, R.id.topBenefitIndicator) as CircleIndicator2?
                if (topBenefitIndicator != null) {
                    // Each id is set only after the previous lookup succeeded, so if every child
                    // but the text view exists, missingId ends as txtTopBenefits.
                    missingId = R.id.txtTopBenefits
                    val txtTopBenefits = ViewBindings.findChildViewById(view, R.id.txtTopBenefits) as TextView?
                    if (txtTopBenefits != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // fails here with a ClassCastException.
                        return FragmentLoyaltyTopBenefitsBinding(
                            view as ConstraintLayout,
                            imgTopBenefits,
                            rcvTopBenefits,
                            topBenefitIndicator,
                            txtTopBenefits
                        )
                    }
                }
            }
        }
    }
    val resourceName = view.resources.getResourceName(missingId)
    // For example, a missing list gives "Missing required view with ID:
    // com.belmelio.app:id/rcvTopBenefits".
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
