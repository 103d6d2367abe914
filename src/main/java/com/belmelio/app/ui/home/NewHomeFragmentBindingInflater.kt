/*
 * Inflates the fragment_new_home layout into a ScreenBinding and fails fast when an expected view
 * is absent or has the wrong type. invoke inflates without attaching, adds the root to the parent
 * if asked, then looks up each required id under the root. Every failed lookup throws a
 * NullPointerException naming the id. Some lookups only check that a view is present and are not
 * kept. The kept views, plus the snack bar wrapped in HomeOverlay, are handed positionally to the
 * ScreenBinding constructor.
 */
package com.belmelio.app.ui.home

import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.belmelio.app.R
import com.belmelio.app.ui.widget.VerifyNumberSnackBar
import com.belmelio.app.util.RoundRectCornerImageView

import unnamed.HomeOverlay
import unnamed.ScreenBinding
import unnamed.StringUtils2

/**
 * The inflate function of fragment_new_home's binding (ScreenBinding), as a function of three
 * parameters. Being an object, one shared instance is used wherever it is referenced.
 */
object NewHomeFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ScreenBinding> {
    /**
     * Takes the same arguments as a generated inflate(inflater, parent, attachToParent). When
     * attachToParent is true, parent must be non-null or the !! below throws. When it is false,
     * the inflater uses parent, if any, only to build layout params, and the root is never added
     * to it.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScreenBinding {
        // Inflating with attach false makes inflate return the layout's own root rather than the
        // parent. The child lookups and the ConstraintLayout cast at the end both rely on that, so
        // attaching is done separately on the next lines.
        val root =inflater.inflate(R.layout.fragment_new_home, parent, false)
        if (attachToParent)
            parent!!.addView(root)
        // Every lookup follows the same pattern. findChildViewById searches the children of root
        // and their subtrees. The nullable cast throws ClassCastException if the id belongs to a
        // view of another type. The elvis throws NullPointerException with the full resource name,
        // such as com.belmelio.app:id/add_on_review_ll.
        val addOnReviewLl = ViewBindings.findChildViewById<View>(root, R.id.add_on_review_ll) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.add_on_review_ll)}")
        val appbarLayout = ViewBindings.findChildViewById<View>(root, R.id.appbarLayout) as AppBarLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.appbarLayout)}")
        // The result is discarded. This lookup and the other unassigned ones below only assert
        // that the view exists with the expected type. Removing such a view from the layout
        // therefore makes inflation throw, even though the binding never exposes it.
        ViewBindings.findChildViewById<View>(root, R.id.barrier1) as Barrier? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.barrier1)}")
        ViewBindings.findChildViewById<View>(root, R.id.barrier2) as Barrier? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.barrier2)}")
        ViewBindings.findChildViewById<View>(root, R.id.bottomLL) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bottomLL)}")
        ViewBindings.findChildViewById<View>(root, R.id.bottomViewCl) as ConstraintLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bottomViewCl)}")
        ViewBindings.findChildViewById<View>(root, R.id.collapsibleToolBarLayout) as CollapsingToolbarLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.collapsibleToolBarLayout)}")
        ViewBindings.findChildViewById<View>(root, R.id.frag_add_on_review) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.frag_add_on_review)}")
        // Stored as homeWidgetLl but found by the id home_widget_reshulffle. Renaming that id in
        // the layout requires changing this lookup too.
        val homeWidgetLl = ViewBindings.findChildViewById<View>(root, R.id.home_widget_reshulffle) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.home_widget_reshulffle)}")
        val iconGrp = ViewBindings.findChildViewById<View>(root, R.id.iconGrp) as Group? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iconGrp)}")
        ViewBindings.findChildViewById<View>(root, R.id.incomplete_booking_frag) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.incomplete_booking_frag)}")
        ViewBindings.findChildViewById<View>(root, R.id.incomplete_booking_lyt) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.incomplete_booking_lyt)}")
        ViewBindings.findChildViewById<View>(root, R.id.kk_incomplete_booking_frag) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.kk_incomplete_booking_frag)}")
        ViewBindings.findChildViewById<View>(root, R.id.kk_incomplete_booking_lyt) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.kk_incomplete_booking_lyt)}")
        ViewBindings.findChildViewById<View>(root, R.id.menuIcon) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.menuIcon)}")
        val menuProfile = ViewBindings.findChildViewById<View>(root, R.id.menuProfileIv) as RoundRectCornerImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.menuProfileIv)}")
        val menuView = ViewBindings.findChildViewById<View>(root, R.id.menuView) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.menuView)}")
        val notificationBadge = ViewBindings.findChildViewById<View>(root, R.id.notificationBadge) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.notificationBadge)}")
       // The id parentCl must resolve to a CoordinatorLayout. This view is passed to ScreenBinding
       // as parentLayout.
       val parentLayout = ViewBindings.findChildViewById<View>(root, R.id.parentCl) as CoordinatorLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.parentCl)}")
        val rdBgIv = ViewBindings.findChildViewById<View>(root, R.id.rdBgIv) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rdBgIv)}")
        ViewBindings.findChildViewById<View>(root, R.id.rdBrandIv) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rdBrandIv)}")
        val redClubIv = ViewBindings.findChildViewById<View>(root, R.id.redClubIv) as AppCompatImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redClubIv)}")
        val redClubPointsTv = ViewBindings.findChildViewById<View>(root, R.id.redClubPointsTv) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redClubPointsTv)}")
        val redClubView = ViewBindings.findChildViewById<View>(root, R.id.redClubView) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redClubView)}")
        ViewBindings.findChildViewById<View>(root, R.id.redGamesIV) as AppCompatImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redGamesIV)}")
        ViewBindings.findChildViewById<View>(root, R.id.scrollView) as NestedScrollView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.scrollView)}")
        val searchBoxTitle = ViewBindings.findChildViewById<View>(root, R.id.searchBoxTitle) as AppCompatTextView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.searchBoxTitle)}")
        val showHideBtn = ViewBindings.findChildViewById<View>(root, R.id.showHideBtn) as AppCompatImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.showHideBtn)}")
        val spinAndWinLyt = ViewBindings.findChildViewById<View>(root, R.id.spinAndWinLyt) as ConstraintLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.spinAndWinLyt)}")
        val toolbar = ViewBindings.findChildViewById<View>(root, R.id.toolbar) as Toolbar? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
        ViewBindings.findChildViewById<View>(root, R.id.top_lyt) as ConstraintLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.top_lyt)}")
        // Left as a plain View so its own children can be checked before the cast further down. A
        // missing include still throws the same NullPointerException.
        val verifyPhnNumSnackBar = ViewBindings.findChildViewById<View>(root, R.id.verifyPhnNumSnackBar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.verifyPhnNumSnackBar)}")

        // The included snack bar layout is checked against its own children
        ViewBindings.findChildViewById<View>(verifyPhnNumSnackBar, R.id.btn_close) as ImageButton? ?:
        throw NullPointerException("Missing required view with ID: ${verifyPhnNumSnackBar.resources.getResourceName(R.id.btn_close)}")
        // The cast sits between the two child checks. If this view is not a VerifyNumberSnackBar,
        // ClassCastException is thrown after btn_close has passed, and txt_message is never
        // checked.
        val snackBar = verifyPhnNumSnackBar as VerifyNumberSnackBar
        // Searched only inside the snack bar, so a txt_message elsewhere in the layout does not
        // satisfy this check.
        ViewBindings.findChildViewById<View>(verifyPhnNumSnackBar, R.id.txt_message) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${verifyPhnNumSnackBar.resources.getResourceName(R.id.txt_message)}")

        // Arguments are positional and must follow the ScreenBinding constructor order: the root,
        // then sixteen views, then a HomeOverlay that receives the same snack bar instance for
        // both parameters. The root cast throws ClassCastException unless fragment_new_home's root
        // is a ConstraintLayout.
        return ScreenBinding(
            root as ConstraintLayout, addOnReviewLl, appbarLayout, homeWidgetLl, iconGrp, menuProfile, menuView, notificationBadge, parentLayout, rdBgIv, redClubIv, redClubPointsTv, redClubView, searchBoxTitle, showHideBtn, spinAndWinLyt, toolbar, HomeOverlay(snackBar, snackBar)
        )
    }
}
