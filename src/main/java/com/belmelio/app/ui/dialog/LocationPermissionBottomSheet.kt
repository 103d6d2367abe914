/*
 * Explains why location is needed and offers one action button that asks LocationUpdatesHelper to
 * check and request location access. onAttach takes the host as the SearchResultCallback, and
 * onCreate reads the save-history flag from the arguments. onCreateView picks labels by whether
 * fine-location permission is already granted, and creates the helper with this sheet as its
 * callback. The host hears the outcome through onBottomSheetDismissed, from either
 * onPermissionDenied or onDismiss, and dismissReported stops onDismiss from repeating a report
 * already made for a denial. Location updates stop after the first fix and when the view is
 * destroyed.
 */
package com.belmelio.app.ui.dialog

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog

import unnamed.DbHelper
import unnamed.LayoutDataBinding
import unnamed.LocationUpdatesHelper
import unnamed.SearchResultCallback

class LocationPermissionBottomSheet : BaseBottomSheetDialog(),
    LocationUpdatesHelper.Callback2 {
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    private var listener: SearchResultCallback? = null
    private var binding: LayoutDataBinding? = null
    private var localizer: DbHelper? = null
    var isPermissionGranted: Boolean = false
    var isLocationOff: Boolean = false
    var locationHelper: LocationUpdatesHelper? = null
    private var saveHistoryStatus: Boolean? = false
    private val SAVE_HISTORY_KEY = "save_history_status"
    private val viewCache = LinkedHashMap<String, View>()
    /**
     * Set once onPermissionDenied has reported and never reset, so any later dismiss of this
     * instance sends nothing further.
     */
    private var dismissReported: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement SearchResultCallback; any other host makes this cast throw
        // ClassCastException during attach.
        listener = context as SearchResultCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean returns false for an absent key, and without arguments the field keeps
            // its false default.
            saveHistoryStatus = it.getBoolean(SAVE_HISTORY_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the view that is used as the content of the dialog.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.permission_bottomsheet, container, false)

        if (activity != null){
            localizer = DbHelper.getInstance(activity)
        }


        val locationPermission: Int? =
            activity?.let { it.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) }
        // A null result (no activity) falls into the not-granted branch, as does any state other
        // than granted.
        if (locationPermission != null && locationPermission == PackageManager.PERMISSION_GRANTED) {
            isLocationOff = false
            localizer?.setTextLabel(binding?.subtitle, "your_device_location_is_off")
            localizer?.setTextLabel(
                binding?.title,
                "belmelio_uses_location_to_serve_you_better"
            )
            localizer?.setTextLabel(binding?.actionButton, "turn_on_location")
        }
        else {
            isLocationOff = true
            localizer?.setTextLabel(binding?.subtitle, "location_permission_off")
            localizer?.setTextLabel(
                binding?.title,
                "belmelio_uses_location_to_serve_you_better"
            )
            localizer?.setTextLabel(binding?.actionButton, "grant_location_access")
        }

        activity?.let {
            locationHelper =
                LocationUpdatesHelper(
                    it, this)
        }

        // The button only hands off to the helper; nothing here closes the sheet on tap.
        binding?.actionButton?.setOnClickListener {
            locationHelper?.checkPermissionAndRequest()
        }

        binding?.image?.setOnClickListener {
            dismiss()
        }


        return binding?.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Skipped when onPermissionDenied has already reported the outcome to the host.
        if (!dismissReported) {
            listener?.onBottomSheetDismissed(saveHistoryStatus, isPermissionGranted)
        }
    }

    override fun onPermissionDenied() {
        dismissReported = true
        listener?.onBottomSheetDismissed(saveHistoryStatus, isPermissionGranted)
    }

    override fun onLocationChanged(location: Location?) {
        // Only the first fix matters: updates stop as soon as any location arrives, and the
        // location value itself is not used.
        locationHelper?.stopLocationUpdates()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getTheme() = R.style.CustomBottomSheetDialogTheme
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops updates here too, covering the case where no fix arrived before the view went
        // away.
        locationHelper?.stopLocationUpdates()
        clearCache()
    }
}
