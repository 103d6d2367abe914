/*
 * Switches the detail page's toolbar between an overlay look and a solid look as the page scrolls,
 * depending on whether the header view is still on screen. Every scroll event re-applies the whole
 * style, so both branches must set the same views to stay consistent.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

import androidx.core.content.ContextCompat
class HeaderScrollListener(val activity: LongStayDetailPageActivity): View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val rect  = Rect()
        activity.binding?.scrollView?.getHitRect(rect)
        // rect first holds the scroll view's hit rect, then getLocalVisibleRect overwrites it; the
        // result is true while any part of the header is visible.
        val localVisibleRect  = activity.findViewById<View>(R.id.view_header).getLocalVisibleRect(rect)
        if (localVisibleRect) {
            // While the header is visible the toolbar is transparent, icons are white, the note
            // text is hidden, and applyStatusBarStyle gets false.
            activity.binding?.apply {
                notesText.visibility = View.GONE
                val drawable  = ContextCompat.getDrawable(activity, R.drawable.ic_white_back)
                starIcon.setImageDrawable(drawable)
                val drawable2  = ContextCompat.getDrawable(activity, R.drawable.ic_white_share_svg)
                backButton.setImageDrawable(drawable2)
                val color  = ContextCompat.getColor(activity, R.color.textColorPrimary2)
                checkOutDateText.setTextColor(color)
                checkOutDateText.background = ContextCompat.getDrawable(activity, R.drawable.white_background_rect)
                val color2  = ContextCompat.getColor(activity, R.color.transparent)
                toolbar.setBackgroundColor(color2)
            }
            activity.applyStatusBarStyle(false);
        } else {
            // Once the header has scrolled away the toolbar is white, icons are dark, the note
            // text is shown, and applyStatusBarStyle gets true.
            activity.binding?.apply {
                val drawable  = ContextCompat.getDrawable(activity, R.drawable.ic_black_back)
                starIcon.setImageDrawable(drawable)
                val drawable2  = ContextCompat.getDrawable(activity, R.drawable.ic_share_black)
                backButton.setImageDrawable(drawable2)
                val color  = ContextCompat.getColor(activity, R.color.color_white)
                checkOutDateText.setTextColor(color)
                checkOutDateText.background = ContextCompat.getDrawable(activity, R.drawable.black_background_rect)
                notesText.visibility = View.VISIBLE
                toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white))
            }
            activity.applyStatusBarStyle(true);
        }
    }
}
