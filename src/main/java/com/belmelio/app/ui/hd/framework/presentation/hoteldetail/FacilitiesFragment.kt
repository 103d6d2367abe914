/*
 * Shows a hotel's facilities from the activity-scoped HdSharedViewModel in one of two modes. The
 * mode is fixed by the arg_show_all_facilities argument read in onCreate. Full mode lists every
 * facility linearly and hides the header and forward button. Preview mode labels the header, wires
 * the forward button, and fills a grid and a count on background work. setupViews relies on
 * onCreate having set the mode, and binds nothing if the hotel detail is still null.
 */
package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.databinding.FragmentFacilitiesBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FacilityListAdapter
import unnamed.ClickDispatcher10
import unnamed.FacilitiesCountLambda

@AndroidEntryPoint
class FacilitiesFragment : Hilt_FacilitiesFragment<FragmentFacilitiesBinding>() {

    /**
     * Assigned at the start of setupViews, so reading it earlier throws.
     */
    lateinit var hdSharedViewModel: HdSharedViewModel
    /**
     * Stays false when there are no arguments, and Bundle.getBoolean also gives false for a
     * missing key.
     */
    private var showAllFacilities: Boolean? = false

    override fun setupViews() {
        // Returns unless the fragment is attached and staying, because requireActivity below
        // throws without an activity.
        if(activity == null || !isAdded || isDetached || isRemoving || activity == null) return

        // Scoped to the activity, so this is the same instance other fragments there get.
        hdSharedViewModel = ViewModelProvider(requireActivity()).get(HdSharedViewModel::class.java)

        showAllFacilities?.let {showAll ->
            if(!showAll){
                binding?.let { binding ->
                    dbHelper.setTextLabel(binding.txtAmeneties, "hotel_facilities")
                }
                binding?.let { binding ->
                    binding.cvForward.setOnClickListener(ClickDispatcher10(this, 9))
                }
            }

            hdSharedViewModel.hotelDetail.value?.let { hotel ->
              if(showAll){
                  binding?.let { binding ->
                      if(!hotel.facilities.isNullOrEmpty()) {
                          binding.facilitiesRv.run {
                              layoutManager = LinearLayoutManager(requireContext())
                              adapter = FacilityListAdapter(hotel.facilities,
                                  FacilityListAdapter.FacilityLayoutType.LINEAR
                              )
                          }
                      }
                      hideNavigationViews()
                  }
              }else{
                  binding?.let { binding ->
                      // The first facilities, as many as the lbl_pdp_facility_count label says, in a grid.
                      doOnIO(FacilitiesCountLambda(this, hotel, binding))
                      doOnIO {
                          // A null list counts as 0; with 12 facilities, 12 sits between the two
                          // bracket strings after see_all_09.
                          val facilitiesCount = hotel.facilities?.size ?: defaultZero

                          // View text must be set on the main thread.
                          CoroutineScope(Dispatchers.Main).launch {
                              // If the view was recreated during the background work, the captured
                              // binding is stale and is left alone.
                              if (!isAdded || this@FacilitiesFragment.binding !== binding) return@launch
                              binding.txtAmeneties.text = getString(R.string.see_all_09)
                                  .plus(getString(R.string.left_bracket23))
                                  .plus(facilitiesCount)
                                  .plus(getString(R.string.right_bracket24))
                          }
                      }
                  }
              }
            }
        }
    }

    override fun refreshLabels(forceRefresh: Boolean) {
        // Null counts as preview mode, which gets the label. In full mode the header is hidden.
        if (showAllFacilities != true) {
            binding?.let { dbHelper.setTextLabel(it.txtAmeneties, "hotel_facilities") }
        }
    }

    /**
     * Pops one back-stack entry and returns whether anything was popped.
     */
    private fun onFacilityTextClick() = findNavController().popBackStack()

    /**
     * GONE also removes both views from layout.
     */
    fun hideNavigationViews() {
        binding?.let { binding ->
            binding.txtAmeneties.visibility = View.GONE
            binding.cvForward.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            showAllFacilities = it.getBoolean("arg_show_all_facilities")
        }
    }

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFacilitiesBinding = BindingInflater

    companion object {
        /**
         * Used as the facility count when the list is null.
         */
        val defaultZero = 0
    }
}
