/*
 * Wraps activity_new_on_board's root LinearLayout and sixteen child views in one immutable holder.
 * inflate creates the view tree and hands it to bind, which finds each child by id in a fixed
 * order and stops with a NullPointerException at the first one missing. The constructor only
 * stores what bind found. Callers either inflate a new tree or bind one that already exists, then
 * read the views as properties.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belmelio.app.ui.widget.AutoScrollViewPager
import me.relex.circleindicator.CircleIndicator

/** View binding of res/layout/activity_new_on_board.xml, under the name its callers use. */
class ActivityNewOnBoardBinding(
    val rootView: LinearLayout,
    val tvError: TextView,
    val ivError: ImageView,
    val etEnterEmail: EditText,
    val tvSkip: TextView,
    val tvContAcc: TextView,
    val tvTerms: TextView,
    val tvPrivacy: TextView,
    val tvAnd: TextView,
    val tvContEmail: TextView,
    val viewDottedFirst: View,
    val ivBack: ImageView,
    val vpOnBoard: AutoScrollViewPager,
    val onBoardIndicator: CircleIndicator,
    val ivEmail: ImageView,
    val ivFacebook: ImageView,
    val ivGoogle: ImageView
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real type
     * without a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityNewOnBoardBinding {
            // The parent is given only so the inflater can build the root's layout params from it;
            // attaching is done by hand on the next line, so inflate returns the layout's own root
            // and not the parent.
            val root = inflater.inflate(R.layout.activity_new_on_board, parent, false)
            // With a null parent, attachToParent has no effect and the root stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): ActivityNewOnBoardBinding {
            // Each lookup searches the views under rootView. The first missing id raises the
            // exception with its full resource name, so later ids are not checked: a layout
            // without ivGoogle passes fifteen lookups and fails on the last.
            val tvError = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvError)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvError))
            val ivError = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivError)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ivError))
            val etEnterEmail = ViewBindings.findChildViewById<EditText>(rootView, R.id.etEnterEmail)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.etEnterEmail))
            val tvSkip = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvSkip)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSkip))
            val tvContAcc = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvContAcc)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvContAcc))
            // The field tvTerms comes from the id tvTnC, and ivBack below comes from iv_back; the
            // other fields share their id names.
            val tvTerms = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvTnC)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvTnC))
            val tvPrivacy = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvPrivacy)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvPrivacy))
            val tvAnd = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvAnd)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvAnd))
            val tvContEmail = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvContEmail)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvContEmail))
            val viewDottedFirst = ViewBindings.findChildViewById<View>(rootView, R.id.viewDottedFirst)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewDottedFirst))
            val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_back)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.iv_back))
            val vpOnBoard = ViewBindings.findChildViewById<AutoScrollViewPager>(rootView, R.id.vpOnBoard)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vpOnBoard))
            val onBoardIndicator = ViewBindings.findChildViewById<CircleIndicator>(rootView, R.id.onBoardIndicator)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.onBoardIndicator))
            val ivEmail = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivEmail)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ivEmail))
            val ivFacebook = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivFacebook)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ivFacebook))
            val ivGoogle = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivGoogle)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ivGoogle))
            // The cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException here, after all sixteen lookups have passed.
            return ActivityNewOnBoardBinding(rootView as LinearLayout, tvError, ivError, etEnterEmail, tvSkip, tvContAcc, tvTerms, tvPrivacy, tvAnd, tvContEmail, viewDottedFirst, ivBack, vpOnBoard, onBoardIndicator, ivEmail, ivFacebook, ivGoogle)
        }
    }
}

