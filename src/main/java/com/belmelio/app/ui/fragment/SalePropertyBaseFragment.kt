/*
 * Shows a paged strip of hotel deals. bindPromotion copies the hotels into mHotelList and the
 * adapter, passes the promotion title and id to the adapter, shows or hides the section and its
 * page indicator, then posts a Runnable on a Handler that moves the pager forward. Subclasses must
 * assign mHotelList and adapter before bindPromotion runs, because both are lateinit. handle and
 * viewPagerVisibleScroll are created on the first bind and reused after that, and onPause removes
 * any scroll still queued. Views are read through findCachedView, whose cache is emptied in
 * onDestroyView.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.widget.WrappedViewPager
import me.relex.circleindicator.CircleIndicator
import unnamed.AppUtil
import unnamed.DealOfDayAdapter

import unnamed.AnalyticsUtils3
open class SalePropertyBaseFragment : BaseFragment() {

    lateinit var mHotelList: ArrayList<HotelModel>
    lateinit var handle: Handler
    lateinit var viewPagerVisibleScroll: Runnable
    lateinit var adapter: DealOfDayAdapter
    private val TAG = "SalePropertyBaseFragment"

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

    /**
     * The isInitialized checks stop a pause before the first bindPromotion from reading unset
     * lateinit fields. Removing the callback stops a scroll that is still queued when the fragment
     * is paused.
     */
    final override fun onPause() {
        super.onPause()
        if (::handle.isInitialized && ::viewPagerVisibleScroll.isInitialized) {
            handle.removeCallbacks(viewPagerVisibleScroll)
        }
    }

    fun bindPromotion(promotionTitle: String?, promotionId: String?, mList: ArrayList<HotelModel>) {
        mHotelList.clear()
        mHotelList.addAll(mList)

        // A null title shows the literal text "null", and the !! throws if the layout has no
        // txt_title.
        this.findCachedView(R.id.txt_title)!!.let { (it as TextView).text = promotionTitle ?: ("null") }
        var list = ArrayList<HotelModel>(mHotelList);
        // A pager already drawn makes its pages as soon as it gets the adapter, which needs the
        // promotion by then.
        val titleValue = promotionTitle ?: ("null")
        val idValue = AnalyticsUtils3.valueOrNullString(promotionId)
        adapter.promotionTitle = titleValue
        adapter.promotionId = idValue
        (this.findCachedView(R.id.dod_pager) as WrappedViewPager?)?.offscreenPageLimit = 0
        (this.findCachedView(R.id.dod_pager) as WrappedViewPager?)?.adapter = adapter
        (this.findCachedView(R.id.dod_pager) as WrappedViewPager?)?.currentItem = DEFAULT_INDEX

        // An empty list hides the whole deal section. Otherwise the title, the header, the body
        // and the header's grandparent container are all made visible.
        if (mHotelList.isEmpty()) {
            (this.findCachedView(R.id.llDod) as LinearLayout?)?.visibility = View.GONE
            (this.findCachedView(R.id.dod_top_lyt) as LinearLayout?)?.visibility = View.GONE
            (this.findCachedView(R.id.llDod) as LinearLayout?)?.visibility = View.GONE
        } else {
            this.findCachedView(R.id.txt_title)?.visibility = View.VISIBLE;
            this.findCachedView(R.id.dod_top_lyt)?.visibility = View.VISIBLE;
            (this.findCachedView(R.id.llDod) as LinearLayout?)!!.visibility = View.VISIBLE;
            (this.findCachedView(R.id.dod_top_lyt)?.parent?.parent as View).visibility = View.VISIBLE;
        }
        val pagerAdapter = adapter
        // the adapter's previous list is emptied before the copy replaces it
        pagerAdapter.hotelList.clear()
        // `list` was copied from mHotelList before this clear, so its contents do not depend on
        // whichever list the adapter held before.
        pagerAdapter.hotelList = list
        adapter.notifyDataSetChanged()

        // A failure while attaching the indicator is swallowed. It is logged only when preferences
        // exists and isCrashlyticsEnabled() returns true.
        try {
            (this.findCachedView(R.id.dod_indicator) as CircleIndicator?)?.setViewPager(this.findCachedView(R.id.dod_pager) as WrappedViewPager?)
        } catch (ex: Exception) {
            val errorMsg = ex.message
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), errorMsg, ex)
            }
        }

        // With adapter.count 1 the indicator is hidden, and with 3 it is shown.
        if (adapter.count <= 1) {
            (this.findCachedView(R.id.dod_indicator) as CircleIndicator?)?.visibility = View.GONE
        } else {
            (this.findCachedView(R.id.dod_indicator) as CircleIndicator?)?.visibility = View.VISIBLE
        }
        if (!::handle.isInitialized) {
            // Handler() binds to the calling thread's Looper, so the scroll runs on the thread
            // that made the first bindPromotion call.
            handle = Handler();
        }
        // The Runnable captures this counter only on the first bind, because later binds skip
        // creating it and keep that first counter. With 3 pages, runs show pages 0, 1 and 2; then
        // currentPage equals 3 and resets, so the next run shows page 0.
        var currentPage = 0
        if (!::viewPagerVisibleScroll.isInitialized && (this.findCachedView(R.id.dod_indicator) as CircleIndicator?) != null) {
            // moves the pager on to the next page each time it runs
            viewPagerVisibleScroll = Runnable {
                val pager = this.findCachedView(R.id.dod_pager) as WrappedViewPager?
                if (pager != null && adapter.count > 0) {
                    if (currentPage >= adapter.count) {
                        currentPage = 0
                    }
                    pager.setCurrentItem(currentPage++, true)
                }
            }
        }
        if (::viewPagerVisibleScroll.isInitialized) {
            // Removing before posting leaves at most one queued copy, so repeated binds do not
            // stack scrolls.
            handle!!.removeCallbacks(viewPagerVisibleScroll)
            handle!!.post(viewPagerVisibleScroll)
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    open fun clearViewCache() {
        viewCache.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun findCachedView(id: Int): View? {
        // Only views that were found are cached. A missing id is looked up again on every call.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            view?.also { viewCache[id] = it }
        }
        return view
    }
}
