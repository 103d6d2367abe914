package com.belmelio.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.longstay.view.fragment.LongStayPopularAreaFragment
import com.belmelio.app.ui.search.SearchCityActivity
import unnamed.BadFeedbackClickListener
import unnamed.DbHelper
import unnamed.DelayedRunnable
import unnamed.DispatchingCallback
import unnamed.FragmentTouchListener
import unnamed.LongStayHomeBinding

/**
 * The Koolkost (long-stay) page of MainFragment's tab pager. Its widgets are shown by
 * DispatchingCallback's widget-list case (addWidget, in list order), its labels by DelayedRunnable
 * case 20, the search-history coach mark by FragmentTouchListener type 0, the city search by
 * BadFeedbackClickListener 26 and the notice banner's close by ClickDispatcher12 28. The upcoming
 * long-stay booking or visit (widget 4) is LSUpcomingBookingFragment's card, the popular areas
 * (widget 8) LongStayPopularAreaFragment's tiles.
 */
class LongStayHomeFragment : BaseFragment(), MainFragment.TabIntroListener {

    lateinit var binding: LongStayHomeBinding

    /** Set by the widget-list case when the list holds the search-history widget (id 29). */
    var hasSearchHistoryWidget = false

    /** A quarter of the screen height; the search-history coach mark shows above half of it. */
    var screenQuarterHeight = 0

    val localizer: DbHelper
        get() = dbHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LongStayHomeBinding.inflate(inflater, container)
        screenQuarterHeight = resources.displayMetrics.heightPixels / 4
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchKoolKostButton.setOnClickListener(BadFeedbackClickListener(this, 26))
        binding.searchKoolKost.setOnClickListener(BadFeedbackClickListener(this, 26))
        binding.scrollView.setOnTouchListener(FragmentTouchListener(this, 0))
        view.post(DelayedRunnable(this, 20))
        // The upcoming long-stay booking or visit card (widget 4) is its own fragment.
        if (childFragmentManager.findFragmentById(R.id.upcomingVisitBookingWidgetLayout) == null) {
            childFragmentManager.beginTransaction().add(R.id.upcomingVisitBookingWidgetLayout, LSUpcomingBookingFragment()).commit()
        }
        // So are the popular areas (widget 8); the page shows the stored Koolkost arrangement.
        if (childFragmentManager.findFragmentById(R.id.popularAreaWidgetLayout) == null) {
            childFragmentManager.beginTransaction().add(R.id.popularAreaWidgetLayout, LongStayPopularAreaFragment()).commit()
        }
        DispatchingCallback(this, 7).onChanged(dbHelper.getMainBrandHomeWidgets("koolkost"))
    }

    /** Moves a widget of the page into the widget container, after the ones already added. */
    fun addWidget(widget: View) {
        (widget.parent as? ViewGroup)?.removeView(widget)
        widget.visibility = View.VISIBLE
        binding.widgetContainer.addView(widget)
    }

    /** Opens the city search in long-stay mode; request code 110 as the other home pages use. */
    fun openSearchCity() {
        val searchCityIntent = Intent(activity, SearchCityActivity::class.java)
        searchCityIntent.putExtra("from_long_stay", true)
        searchCityIntent.putExtra("from_search_box", true)
        if (activity != null) {
            ActivityCompat.startActivityForResult(requireActivity(), searchCityIntent, 110, null)
        }
    }

    /**
     * The city search (openSearchCity) and the popular areas' district picker answer request 110
     * with the place in LongStaySession: a property (search type 2) opens its page, any other
     * place its long-stay list, as the search screen itself opens them (SearchBaseActivity's
     * RedPlaces branch).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val host = activity ?: return
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val session = LongStaySession.get()
            val app = host.application as BelmeLioApp
            if (session.mSearchTypeLongStay == 2) {
                app.openLongStayDetail(host, session.mAreaNameLongStay, session.mAreaSlugLongStay)
            } else {
                app.openLongStayList(host, "kkhomepage")
            }
        }
    }

    /** Hides the Koolkost notice banner at the top of the page. */
    fun hideBanner() {
        binding.koolkostHeaderNotice.root.visibility = View.GONE
    }

    /** MainFragment clears the coach mark's "fresh" flag itself on dismissal; nothing more here. */
    override fun onIntroDismissed(isHotelTab: Boolean) {}
}
