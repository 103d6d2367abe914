package com.belmelio.app.ui.home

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

import unnamed.FunctionReferenceBase
import unnamed.HomeOverlay
import unnamed.ScreenBinding
import unnamed.StringUtils2
import unnamed.TriFunction

/**
 * Function-reference object with arity 3, matching the three parameters of invoke. The class, name
 * and JVM descriptor passed to the base describe the inflate method it stands for. Being an
 * object, one shared instance is used wherever it is referenced.
 */
object NewHomeFragmentBindingInflater : FunctionReferenceBase(
    3, ScreenBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/belmelio/app/databinding/FragmentNewHomeBinding;"
), TriFunction<LayoutInflater, ViewGroup?, Boolean, ScreenBinding> {
    /**
     * Inflates fragment_new_home and checks every required view by ID under the new root, so a
     * layout missing one fails here instead of at first use. It throws NullPointerException naming
     * the first missing ID in check order, and ClassCastException if a found view has a different
     * type than its cast.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScreenBinding {
        // Always inflates detached, while parent still supplies the layout params. Attaching is
        // done by hand just below, so the root is only added when the caller asks.
        val root =inflater.inflate(R.layout.fragment_new_home, parent, false)
        // When attachToParent is true, parent must be non-null, or the non-null assertion throws
        // NullPointerException.
        if (attachToParent)
            parent!!.addView(root)
        val addOnReviewLl = StringUtils2.findChildViewById(R.id.add_on_review_ll, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.add_on_review_ll)}")
        val appbarLayout = StringUtils2.findChildViewById(R.id.appbarLayout, root) as AppBarLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.appbarLayout)}")
        // Lookups whose result is not stored only prove that the view exists and has the cast
        // type. The binding never receives them.
        StringUtils2.findChildViewById(R.id.barrier1, root) as Barrier? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.barrier1)}")
        StringUtils2.findChildViewById(R.id.barrier2, root) as Barrier? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.barrier2)}")
        StringUtils2.findChildViewById(R.id.bottomLL, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bottomLL)}")
        StringUtils2.findChildViewById(R.id.bottomViewCl, root) as ConstraintLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bottomViewCl)}")
        StringUtils2.findChildViewById(R.id.collapsibleToolBarLayout, root) as CollapsingToolbarLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.collapsibleToolBarLayout)}")
        StringUtils2.findChildViewById(R.id.frag_add_on_review, root) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.frag_add_on_review)}")
        val homeWidgetLl = StringUtils2.findChildViewById(R.id.home_widget_reshulffle, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.home_widget_reshulffle)}")
        val iconGrp = StringUtils2.findChildViewById(R.id.iconGrp, root) as Group? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iconGrp)}")
        StringUtils2.findChildViewById(R.id.incomplete_booking_frag, root) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.incomplete_booking_frag)}")
        StringUtils2.findChildViewById(R.id.incomplete_booking_lyt, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.incomplete_booking_lyt)}")
        StringUtils2.findChildViewById(R.id.kk_incomplete_booking_frag, root) as FrameLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.kk_incomplete_booking_frag)}")
        StringUtils2.findChildViewById(R.id.kk_incomplete_booking_lyt, root) as LinearLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.kk_incomplete_booking_lyt)}")
        StringUtils2.findChildViewById(R.id.menuIcon, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.menuIcon)}")
        val menuProfile = StringUtils2.findChildViewById(R.id.menuProfileIv, root) as RoundRectCornerImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.menuProfileIv)}")
        val menuView = StringUtils2.findChildViewById(R.id.menuView, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.menuView)}")
        val notificationBadge = StringUtils2.findChildViewById(R.id.notificationBadge, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.notificationBadge)}")
       val parentLayout = StringUtils2.findChildViewById(R.id.parentCl, root) as CoordinatorLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.parentCl)}")
        val rdBgIv = StringUtils2.findChildViewById(R.id.rdBgIv, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rdBgIv)}")
        StringUtils2.findChildViewById(R.id.rdBrandIv, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rdBrandIv)}")
        val redClubIv = StringUtils2.findChildViewById(R.id.redClubIv, root) as AppCompatImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redClubIv)}")
        val redClubPointsTv = StringUtils2.findChildViewById(R.id.redClubPointsTv, root) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redClubPointsTv)}")
        val redClubView = StringUtils2.findChildViewById(R.id.redClubView, root) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redClubView)}")
        StringUtils2.findChildViewById(R.id.redGamesIV, root) as AppCompatImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.redGamesIV)}")
        StringUtils2.findChildViewById(R.id.scrollView, root) as NestedScrollView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.scrollView)}")
        val searchBoxTitle = StringUtils2.findChildViewById(R.id.searchBoxTitle, root) as AppCompatTextView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.searchBoxTitle)}")
        val showHideBtn = StringUtils2.findChildViewById(R.id.showHideBtn, root) as AppCompatImageView? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.showHideBtn)}")
        val spinAndWinLyt = StringUtils2.findChildViewById(R.id.spinAndWinLyt, root) as ConstraintLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.spinAndWinLyt)}")
        val toolbar = StringUtils2.findChildViewById(R.id.toolbar, root) as Toolbar? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.toolbar)}")
        StringUtils2.findChildViewById(R.id.top_lyt, root) as ConstraintLayout? ?:
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.top_lyt)}")
        // Not cast yet: the snack bar's own children are searched under this view, then it is cast
        // to VerifyNumberSnackBar.
        val verifyPhnNumSnackBar = StringUtils2.findChildViewById(R.id.verifyPhnNumSnackBar, root) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.verifyPhnNumSnackBar)}")

        // The included snack bar layout is checked against its own children
        StringUtils2.findChildViewById(R.id.btn_close, verifyPhnNumSnackBar) as ImageButton? ?:
        throw NullPointerException("Missing required view with ID: ${verifyPhnNumSnackBar.resources.getResourceName(R.id.btn_close)}")
        // Throws ClassCastException if the view with ID verifyPhnNumSnackBar is not a
        // VerifyNumberSnackBar. The txt_message check below still searches the uncast view.
        val snackBar = verifyPhnNumSnackBar as VerifyNumberSnackBar
        StringUtils2.findChildViewById(R.id.txt_message, verifyPhnNumSnackBar) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${verifyPhnNumSnackBar.resources.getResourceName(R.id.txt_message)}")

        // The layout root must be a ConstraintLayout. The same snack bar instance fills both
        // HomeOverlay arguments. The argument order must match the ScreenBinding constructor.
        return ScreenBinding(
            root as ConstraintLayout, addOnReviewLl, appbarLayout, homeWidgetLl, iconGrp, menuProfile, menuView, notificationBadge, parentLayout, rdBgIv, redClubIv, redClubPointsTv, redClubView, searchBoxTitle, showHideBtn, spinAndWinLyt, toolbar, HomeOverlay(snackBar, snackBar)
        )
    }
}
