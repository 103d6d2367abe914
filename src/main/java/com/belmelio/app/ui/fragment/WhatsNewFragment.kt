/*
 * Shows a grid of brands on the home screen and opens a brand's landing page when one is tapped.
 * onViewCreated first hides the section. If cached brand data in preferences may be used, it fills
 * the grid from that cache at once. Otherwise it requests the data over the network with country
 * and locale, and WhatsNewCallback posts the result into a LiveData that WhatsNewBrandsTask
 * observes through a ForwardingObserver. setupRecyclerView has to run before the adapter is
 * touched, because the adapter field is only assigned there.
 */
package com.belmelio.app.ui.fragment

import unnamed.ApiClient2
import unnamed.AnalyticsUtils3
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.belmelio.app.R
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.network.ErrorModel
import unnamed.AppViewModel3
import unnamed.BrandTypesAdapter
import unnamed.WhatsNewBrandsTask
import unnamed.ForwardingObserver
import androidx.lifecycle.ViewModelProvider
import unnamed.WhatsNewCallback
import com.belmelio.app.databinding.WhatsNewFragmentBinding
import androidx.lifecycle.MutableLiveData

import unnamed.VolleyNetworkManager
class WhatsNewFragment : BaseFragment(), BrandTypesAdapter.BrandClickListener {

    lateinit var binding: WhatsNewFragmentBinding
    /**
     * Assigned in onCreateView; the network branch of onViewCreated reads it through a local copy
     * and skips the request when it is null.
     */
    var viewModel: AppViewModel3? = null
    /**
     * Only setupRecyclerView assigns this, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var whatsNewAdapter: BrandTypesAdapter

    /** The keyword HomeFragment's recommended-properties request sends from this widget; none is set here. */
    var searchKeyword: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(
            this@WhatsNewFragment
        ).get(
            AppViewModel3::class.java
        )

        // The returned root is the view that onViewCreated hides and the cached path shows again.
        binding = WhatsNewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Only the cached path below makes the section visible again; the network branch leaves it
        // hidden here.
        view.visibility = View.GONE;
        // Cached brands are only used from version 630 on and while they are unchanged
        val brandsUnchanged = preferences.getBuildVersion() >= 630 &&
            !preferences.prefs.getBoolean("pref_get_brands_changed_status", true)
        // The cache is used only when brands are unchanged, a cached value exists and
        // "pref_get_brands_api_call" is false; any one failing sends control to the network
        // request instead.
        if (brandsUnchanged && preferences.whatsNew != null && !preferences.prefs.getBoolean(
                "pref_get_brands_api_call",
                false
            )
        ) {
            if (preferences.whatsNew != null) {
                // The section becomes visible before the size check, so with zero cached brands
                // it shows with no grid set up.
                this.view?.visibility = View.VISIBLE
                val whatsNewList = preferences.whatsNew!!.brandTypes
                if (whatsNewList.size > 0) {
                    // Column count follows the brand count. 2 gives 2 columns, and 3, 5, 6 or 9
                    // give 3, so 6 fills two rows and 9 fills three. Any other count above 0, such
                    // as 1, 4, 7 or 8, gives 4.
                    val span = when (whatsNewList.size) {
                        2 -> 2
                        3, 5, 6, 9 -> 3
                        else -> 4
                    }
                    setupRecyclerView(span)
                    // This assignment is safe only because setupRecyclerView created the adapter
                    // just above.
                    whatsNewAdapter.brandTypes = preferences.whatsNew!!.brandTypes
                    whatsNewAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // A missing domain or locale is sent as an empty parameter rather than skipping the
            // request.
            val country = preferences.getDomainName() ?: ""
            val locale = preferences.locale ?: ""
            val currentViewModel = viewModel
            if (currentViewModel != null) {
                // A new LiveData is made for each view creation, and WhatsNewCallback writes into
                // it.
                val whatsNewData = MutableLiveData<Any>()
                // When offline no request is enqueued, but the observer below is still attached;
                // nothing in this method posts a value to it.
                if (VolleyNetworkManager.isNetworkConnected(currentViewModel.context)) {
                    val params = HashMap<String, String>()
                    params["country"] = country
                    params["locale"] = locale
                    ApiClient2.apiInstanceApiCo.fetchWhatsNew(params)
                        .enqueue(WhatsNewCallback(whatsNewData, currentViewModel))
                }
                val brandsObserver = WhatsNewBrandsTask(this)
                // Tied to viewLifecycleOwner, so the observer is removed when the view is
                // destroyed.
                whatsNewData.observe(viewLifecycleOwner, ForwardingObserver(brandsObserver, 10))
            }
        }
        // Runs on both paths, so the heading label is set whether or not brands load.
        dbHelper.setTextLabel(binding.txtWhatsNew, "rf_our_brands")
    }

    // Reports whether the What's New section is shown on the homepage
    fun trackWhatsNewSection(isVisible: Boolean) {
        val eventData = HashMap<String, Any>()
        eventData["whats_new_section_visible"] = isVisible
        AnalyticsUtils3.trackCleverTapEvent("Homepage_launch", eventData)
    }

    override fun onBrandClick(
        brandSlug: String,
        title: String,
        desc: String,
        iconUrl: String
    ) {
        // When the fragment has no activity, the tap does nothing.
        activity?.let {
            val intent = Intent(it, BrandLandingActivity::class.java)
            intent.putExtra(
                "listing_brand_type",
                brandSlug
            )
            intent.putExtra("EXTRA_BRAND_NAME", title)
            it.startActivity(intent)
            // Applies custom enter and exit animations in place of the default transition.
            it.overridePendingTransition(
                R.anim.anim_activity_enter,
                R.anim.anim_activity_exit
            )
        }
    }

    /**
     * Each call makes a new adapter and grid with span columns, replacing the ones set before.
     */
    fun setupRecyclerView(span: Int) {
        whatsNewAdapter = BrandTypesAdapter(this)
        val layoutManager = GridLayoutManager(activity, span)
        binding.recyclerWhatsNew.layoutManager = layoutManager
        binding.recyclerWhatsNew.adapter = whatsNewAdapter
    }

    override fun onError(errorModel: ErrorModel) {
        handleError()
    }
}
