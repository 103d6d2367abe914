package com.belmelio.app.brand.landing

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.DealCity
import unnamed.ActivityBrandLandingBinding
import unnamed.ActivityCommunicator
import unnamed.BadFeedbackClickListener
import unnamed.BrandBannerStateHandler
import unnamed.BrandCitiesHandler
import unnamed.ClickDispatcher12
import unnamed.DbHelper
import unnamed.Resource
import unnamed.SwitchRunnable2
import unnamed.TopLocationAdapter
import unnamed.ViewClickDispatcher2

/**
 * A brand's landing page: its banner and description, the cities of its deals, its offers and a
 * search box. Opened with the brand slug ("listing_brand_type") and, from the home page, its name
 * ("EXTRA_BRAND_NAME").
 */
class BrandLandingActivity : Hilt_BrandLandingActivity(), ActivityCommunicator<DealCity> {

    lateinit var binding: ActivityBrandLandingBinding
    lateinit var viewModel: BrandLandingViewModel
    val brandPopAreaAdapter = TopLocationAdapter(this)

    /** The request parameters of the brand (its slug), as the view model holds them. */
    val brandParams: BrandLandingViewModel get() = viewModel

    /** The label store the search-box event reads its A/B key from. */
    val sharedPreferences: DbHelper get() = dbHelper

    /** The multibrand A/B group reported with the search-box event. */
    val multibrandFlag = MultibrandFlag()

    inner class MultibrandFlag {
        fun isEnabled(): Boolean = mPref.isMultiBrandEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(BrandLandingViewModel::class.java)
        viewModel.brandSlug = intent.getStringExtra("listing_brand_type") ?: ""
        viewModel.stateLabel = intent.getStringExtra("EXTRA_BRAND_NAME") ?: viewModel.brandSlug
        SwitchRunnable2(this, 9).run()

        binding.cityList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.cityList.adapter = brandPopAreaAdapter
        binding.backButton.setOnClickListener(ViewClickDispatcher2(this, 5))
        binding.searchBox.setOnClickListener(ClickDispatcher12(this, 7))
        binding.actionButton.setOnClickListener(BadFeedbackClickListener(this, 4))

        val bannerHandler = BrandBannerStateHandler(this)
        viewModel.bannersState.observe(this) { bannerHandler.invoke(it) }
        val citiesHandler = BrandCitiesHandler(this)
        viewModel.dealsState.observe(this) { citiesHandler.invoke(it) }
        viewModel.setStateEvent(BrandLandingIntent.Banners)
        viewModel.setStateEvent(BrandLandingIntent.Deals)
    }

    /** Called once the dynamic-price data of the search A/B test is handled (BrandLandingObserver). */
    fun dynamicPriceLayoutInflated() {
        binding.progress.visibility = android.view.View.GONE
    }

    /** A tapped deal city opens the brand's search, as the search box does. */
    override fun onItemClick(item: DealCity) {
        ClickDispatcher12(this, 7).onClick(binding.searchBox)
    }

    override fun <R> onTrackEvent(event: String?) {
    }
}
