/*
 * Hosts the guided category search screen. onCreate inflates the layout, wires views, location
 * updates and click listeners, marks the shared search ViewModel as guided, and observes city
 * results. onStart consumes that guided flag, so recent-id updates are subscribed only on the
 * first start after creation and later restarts add no second observer. Going back from an opened
 * category search records the location input and empties the stored selection and filter, and
 * finish plays a slide-out animation.
 */
package com.belmelio.app.ui.search

import android.app.Activity
import android.os.Bundle
import com.belmelio.app.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivitySearchCityBinding
import unnamed.CallbackDispatcher
import unnamed.CitySlugSearchHandler
import androidx.lifecycle.Observer
import unnamed.InitResultsAdapter
import unnamed.LocationUpdatesHelper
import unnamed.SearchLocationListener
import unnamed.StateSaver

@AndroidEntryPoint
class SearchCategoryActivity : Hilt_SearchCategoryActivity(), StateSaver {

    companion object {
        const val NO_RESULT_CODE = Activity.RESULT_CANCELED
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_still, R.anim.anim_slide_right)
    }

    override fun saveState(bundle: Bundle) {
        // The bundle is ignored; saving state just re-runs onResume, which refreshes the date and
        // guest/room summary views.
        onResume()
    }

    override fun onBackPressed() {
        // super runs first, so the screen is already finishing when the search preferences are
        // reset below.
        super.onBackPressed()
        searchSharedVm.apply {
            if (openSearchCategory) {
                trackLocationInputted()
                pref.apply {
                    setSearchSelection("")
                    setSearchFilter("")
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewBinding = ActivitySearchCityBinding.inflate(layoutInflater)
        setContentView(viewBinding.rootView)
        initViews()
        locationTracker = LocationUpdatesHelper(this, SearchLocationListener(this))
        setClickListeners()
        searchSharedVm.apply {
            isGuidedSearch = true
            handleIntentExtras(intent)
            cityLiveData.observe(this@SearchCategoryActivity, Observer { InitResultsAdapter(this@SearchCategoryActivity).invoke(it) })
        }
    }

    override fun onResume() {
        super.onResume()
        updateDateViews()
        refreshGuestRoomSummary()
    }

    override fun onStart() {
        super.onStart()
        searchSharedVm.apply {
            if (isGuidedSearch) {
                // Cleared before observing so this block runs once per onCreate, since onCreate is
                // what sets the flag back to true.
                isGuidedSearch = false
                recentIdLiveData.observe(this@SearchCategoryActivity,
                                         Observer { CitySlugSearchHandler(this@SearchCategoryActivity).invoke(it) })
            }
        }
    }
}
