package unnamed

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

/** The photo pager of the long-stay detail page: keeps the "n/total" counter on the page shown. */
class HotelImagePageChangeListener(private val activity: LongStayDetailPageActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val pager = activity.findCachedViewById(R.id.vp_ls_image) as ViewPager
        val count = pager.adapter?.count ?: 0
        (activity.findCachedViewById(R.id.tv_currentPage) as TextView).text = "${position + 1}/$count"
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
