/*
 * Holds typed references to the views of the long-stay home layout, so fragment code reads them as
 * properties instead of looking them up each time. The constructor runs every lookup once against
 * the inflated root, in declaration order. Plain properties search the whole page, while the small
 * holder classes group one view or a few views under the names callers use. The search-history
 * holder scopes its lookups to its own widget root, and one later property reads through that
 * holder. inflate builds the root from the layout and passes it to the constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/**
 * The views of res/layout/fragment_long_stay_home.xml that LongStayHomeFragment and its
 * dispatchers read, under the names they read them by (written by hand like FragmentHomeBinding;
 * the nested holders stand for the included parts of the page).
 */
class LongStayHomeBinding(private val rootView: View) : ViewBinding {

    /** A part of the page whose own root is read under the part's name. */
    class Part(val root: View)

    /**
     * Each of these holders only wraps the view it is given and looks nothing up inside it, so a
     * caller reads, for example, amenitiesLayout.amenitiesLayout to reach the view found by
     * R.id.amenitiesLayout.
     */
    class AmenitiesPart(val amenitiesLayout: View)
    class BannerPart(val bannerLayout: View)
    class HowToBookPart(val howToBook: View)
    class WhatDoWeOfferPart(val whatDoWeOffer: View)
    class FacilityPart(val facilityList: RecyclerView)
    /**
     * bannerImage is nullable, so a notice view with no bannerImg child leaves it null instead of
     * failing while the binding is built.
     */
    class HeaderNoticePart(val root: View, val bannerImage: ImageView?)
    class TitlePart(val title: TextView)
    class HeaderPart(val header: TextView)
    class LabelPart(val backButton: TextView)

    /**
     * Both label groups take the page root rather than a sub-view, so their ids are searched
     * across the whole layout and the first match in tree order is used.
     */
    class OfferLabels(root: View) {
        val whatWeOffer: TextView = root.findViewById(R.id.whatWeOffer)
        val coLivingSpaces: TextView = root.findViewById(R.id.coLivingSpaces)
        val servicedResidences: TextView = root.findViewById(R.id.servicedResidences)
        val noDeposit: TextView = root.findViewById(R.id.noDeposit)
        val freeElectricity: TextView = root.findViewById(R.id.freeElectricity)
    }

    class HowItWorks(root: View) {
        val howItWorksTitle: TextView = root.findViewById(R.id.howItWorksTitle)
        val title1: TextView = root.findViewById(R.id.howItWorksTitle1)
        val desc1: TextView = root.findViewById(R.id.howItWorksDesc1)
        val title2: TextView = root.findViewById(R.id.howItWorksTitle2)
        val desc2: TextView = root.findViewById(R.id.howItWorksDesc2)
        val title3: TextView = root.findViewById(R.id.howItWorksTitle3)
        val desc3: TextView = root.findViewById(R.id.howItWorksDesc3)
        val title4: TextView = root.findViewById(R.id.howItWorksTitle4)
        val desc4: TextView = root.findViewById(R.id.howItWorksDesc4)
    }

    /** The search-history widget: a ConstraintLayout holding the included layout_search_history_widget. */
    class SearchHistory(val root: ConstraintLayout) {
        /**
         * This is the same view as root, exposed again under the name callers use for the widget
         * itself.
         */
        val searchHistoryLayout: ConstraintLayout = root
        /**
         * These lookups start at the widget root, so ids such as historyList resolve only inside
         * that widget.
         */
        val searchHistoryTitleCont: LinearLayout = root.findViewById(R.id.historyContainer)
        val searchHistoryItems: RecyclerView = root.findViewById(R.id.historyList)
        val searchHistoryEmpty: View = root.findViewById(R.id.placeholderView)
        val searchHistoryText: TextView = root.findViewById(R.id.searchHistoryText)
        val searchHistoryFooter: View = root.findViewById(R.id.searchHistoryFooter)
    }

    /**
     * Kotlin checks each non-null property as it is assigned, so an id missing from the layout
     * throws while the binding is built rather than at first use.
     */
    val scrollView: NestedScrollView = rootView.findViewById(R.id.scrollView)
    val widgetContainer: LinearLayout = rootView.findViewById(R.id.widgetContainer)
    val popularAreaWidgetLayout: RelativeLayout = rootView.findViewById(R.id.popularAreaWidgetLayout)
    val referAndEarnLayout: RelativeLayout = rootView.findViewById(R.id.referAndEarnLayout)
    val flashSaleLayout: RelativeLayout = rootView.findViewById(R.id.flashSaleLayout)
    val koolKostPriceBand: RelativeLayout = rootView.findViewById(R.id.koolKostPriceBand)
    val upcomingVisitBookingWidgetLayout: RelativeLayout =
        rootView.findViewById(R.id.upcomingVisitBookingWidgetLayout)
    val recentPropLayout: RelativeLayout = rootView.findViewById(R.id.recentPropLayout)
    val recommendedPropLayout: RelativeLayout = rootView.findViewById(R.id.recommendedPropLayout)
    val rlKkHygienePassFragment: RelativeLayout = rootView.findViewById(R.id.rlKkHygienePassFragment)
    val genderBand: RelativeLayout = rootView.findViewById(R.id.genderBand)
    val premiumPropRl: RelativeLayout = rootView.findViewById(R.id.premiumPropRl)
    val premiumPlusPropRl: RelativeLayout = rootView.findViewById(R.id.premiumPlusPropRl)
    val koolMarketPropRl: RelativeLayout = rootView.findViewById(R.id.koolMarketPropRl)
    val topSectionTitle: TextView = rootView.findViewById(R.id.topSectionTitle)
    val searchKoolKost: TextView = rootView.findViewById(R.id.searchKoolKost)
    val searchKoolKostButton: TextView = rootView.findViewById(R.id.searchKoolKostButton)
    val kkDesc: TextView = rootView.findViewById(R.id.kkDesc)
    val kkDescSpotlight: TextView = rootView.findViewById(R.id.kkDescSpotlight)
    val atKoolKostTv: TextView = rootView.findViewById(R.id.atKoolKostTv)

    val llRateYourStay = Part(rootView.findViewById(R.id.ll_rate_your_stay))
    val rateStayLabel = LabelPart(rootView.findViewById(R.id.txt_rate_stay))
    val amenitiesLayout = AmenitiesPart(rootView.findViewById(R.id.amenitiesLayout))
    val bannerLayout = BannerPart(rootView.findViewById(R.id.bannerLayout))
    val howToBook = HowToBookPart(rootView.findViewById(R.id.howToBook))
    val whatDoWeOffer = WhatDoWeOfferPart(rootView.findViewById(R.id.whatDoWeOffer))
    val content = FacilityPart(rootView.findViewById(R.id.facilityList))
    val whyKoolKost = TitlePart(rootView.findViewById(R.id.whyKoolKostTitle))
    val dataModel = OfferLabels(rootView)
    val howItWorks = HowItWorks(rootView)
    /**
     * The notice view is found first and is then searched for its banner image; if the notice view
     * itself were absent, the inner lookup would throw.
     */
    val koolkostHeaderNotice = rootView.findViewById<View>(R.id.koolkostHeaderNotice)
        .let { HeaderNoticePart(it, it.findViewById(R.id.bannerImg)) }
    val searchHistoryWidgetLayout = SearchHistory(rootView.findViewById(R.id.searchHistoryLayout))
    /**
     * This must stay below searchHistoryWidgetLayout because properties are initialised in order,
     * and reading that holder earlier would find it unset. The lookup searches only the widget, so
     * a titleText elsewhere on the page is not matched.
     */
    val searchHistory = HeaderPart(searchHistoryWidgetLayout.root.findViewById(R.id.titleText))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): LongStayHomeBinding =
            LongStayHomeBinding(inflater.inflate(R.layout.fragment_long_stay_home, parent, false))
    }
}
