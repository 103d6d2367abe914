package com.belmelio.app.ui.activity.hotellist

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.belmelio.app.model.AddOnType
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.AddonFilterBinding

/**
 * The map starts empty and gets its markers only once the sold-out label has been looked up.
 */
class HotelListActivity : BaseActivity(), OnMapReadyCallback {
    private val viewModel : HotelListViewModel by viewModels()

    override fun onMapReady(googleMap: GoogleMap) {
        lifecycleScope.launch {
            // translated label is looked up off the main thread
            val soldOut = CoroutineScope(Dispatchers.IO).async {
                translations.getTranslation("ht_sold_out")
            }
            // Runs back on lifecycleScope's main dispatcher once the label resolves, so all
            // markers share one sold-out text.
            addHotelMarkers(googleMap, soldOut.await())
        }
    }

    private fun populateAddonFilters(binding: AddonFilterBinding, addOnType: AddOnType) {
        lifecycleScope.launch {
            // The await returns to the main dispatcher, so the button text is set on the main
            // thread.
            binding.filterButton.text = CoroutineScope(Dispatchers.IO).async {
                translations.getTranslation(addOnType.displayKey)
            }.await()
        }
    }

}
