/*
 * Inflates dialog_full_screen_view and builds a DialogFullScreenViewBinding from the root and
 * three children, in the shape FullScreenBaseDialog expects for bindingInflater. It checks
 * children in order and throws NullPointerException naming the first one absent.
 */
package com.belmelio.app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.belmelio.app.R
import unnamed.DialogFullScreenViewBinding

import androidx.viewbinding.ViewBindings
object FullScreenDialogInflater :
    Function3<LayoutInflater,
            ViewGroup?,
          Boolean, DialogFullScreenViewBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogFullScreenViewBinding {
        // The parent is passed only for layout params; attaching is done by hand on the next line.
        val view = inflater.inflate(R.layout.dialog_full_screen_view, parent, false)
        // The !! throws if attachToParent is true while parent is null.
        if(attachToParent) parent!!.addView(view)
        // Every required child must be present; otherwise the missing id is reported.
        var missingId = R.id.dialogIv
        // Lookup order is image, summary, then title, and missingId is set before each one, so a
        // layout missing both text views reports dialogSummary.
        val dialogIv = ViewBindings.findChildViewById(view, R.id.dialogIv) as LottieAnimationView?
        if (dialogIv != null) {
            missingId = R.id.dialogSummary
            val dialogSummary = ViewBindings.findChildViewById(view, R.id.dialogSummary) as TextView?
            if (dialogSummary != null) {
                missingId = R.id.dialogTitle
                val dialogTitle = ViewBindings.findChildViewById(view, R.id.dialogTitle) as TextView?
                if (dialogTitle != null) {
                    // The root cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    return DialogFullScreenViewBinding(
                        view as ConstraintLayout,
                        dialogIv,
                        dialogSummary,
                        dialogTitle
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
