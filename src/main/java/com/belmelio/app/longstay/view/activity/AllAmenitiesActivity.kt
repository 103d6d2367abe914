/*
 * Shows three grids of facilities taken from the launching intent: included amenities, amenities
 * not included, and paid amenities. onCreate sets the toolbar and header labels through dbHelper,
 * then copies each list extra that is present into its field. It then builds one five-column
 * RecyclerView with a spacing decoration of 12 for each list. Each grid gets its own
 * FacilityAdapter2, and only the paid grid receives the coin icon; the other two get an empty
 * string.
 */
package com.belmelio.app.longstay.view.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.belmelio.app.R
import com.belmelio.app.model.Facility
import com.belmelio.app.ui.activity.BaseActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_all_amenities.*

import unnamed.FacilityAdapter2
import unnamed.SpacingItemDecoration

class AllAmenitiesActivity : BaseActivity() {
    /**
     * Each list stays empty when its extra is missing, so its grid then shows no items.
     */
    var amenities = arrayListOf<Facility>()
    var amenitiesNotIncluded = arrayListOf<Facility>()
    var chargeableAmenities = arrayListOf<Facility>()
    var coinIcon = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_amenities)
        setupToolbar(showLogo = false, showBackButton = true)
        showTitle(dbHelper.getLabel("amenities"))
        dbHelper.setTextLabel(tv_header1, "pd_amenities")
        dbHelper.setTextLabel(tv_header2, "kk_amenities_not_included")
        dbHelper.setTextLabel(tv_header3, "kk_paid_amenities")
        intent?.let {
            // Any exception while reading extras, such as a failing cast, is swallowed. Lists read
            // before the failure keep their values, and the later ones stay at their defaults.
            try {
                if (it.hasExtra("amenities")) {
                    this.amenities = it.getSerializableExtra("amenities") as ArrayList<Facility>
                }
                if (it.hasExtra("amenities_not_included")) {
                    this.amenitiesNotIncluded =
                        it.getSerializableExtra("amenities_not_included") as ArrayList<Facility>
                }
                if (it.hasExtra("chargable_amenities")) {
                    this.chargeableAmenities =
                        it.getSerializableExtra("chargable_amenities") as ArrayList<Facility>
                }
                if (it.hasExtra("coin_icon")) {
                    // The string template turns a null extra into the text "null" instead of
                    // leaving coinIcon empty.
                    coinIcon = "${it.getStringExtra("coin_icon")}"
                }
            } catch (_: Exception) {
            }
        }
        rv_amenities.setHasFixedSize(true)
        // Five columns per row. The same layout and spacing are repeated for the two grids below.
        val layoutManager = GridLayoutManager(this, 5)
        rv_amenities.layoutManager = layoutManager
        rv_amenities.addItemDecoration(SpacingItemDecoration(12))
        val amenitiesAdapter = FacilityAdapter2(
            "",
            amenities,
            true
        )
        rv_amenities.adapter = amenitiesAdapter
        rvAmenitiesChargable.setHasFixedSize(true)
        val layoutManagerChargable = GridLayoutManager(this, 5)
        rvAmenitiesChargable.layoutManager = layoutManagerChargable
        rvAmenitiesChargable.addItemDecoration(SpacingItemDecoration(12))
        // The coin icon must already be read from the intent at this point, which the order of
        // onCreate ensures.
        val amenitiesAdapterChargable = FacilityAdapter2(
            coinIcon,
            chargeableAmenities,
            true
        )
        rvAmenitiesChargable.adapter = amenitiesAdapterChargable
        rvAmenitiesNotIncluded.setHasFixedSize(true)
        val layoutManagerNotIncluded = GridLayoutManager(this, 5)
        rvAmenitiesNotIncluded.layoutManager = layoutManagerNotIncluded
        rvAmenitiesNotIncluded.addItemDecoration(SpacingItemDecoration(12))
        val amenitiesAdapterNotIncluded = FacilityAdapter2(
            "",
            amenitiesNotIncluded,
            true
        )
        rvAmenitiesNotIncluded.adapter = amenitiesAdapterNotIncluded
    }
}
