package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.ui.home.NewHomeFragment
import unnamed.AppUtils
import unnamed.ClickDispatcher10
import unnamed.ClickDispatcher8
import unnamed.LayoutTodayCheckinBinding

/**
 * The home check-in widget: today's stay (the first booking of the check-in answer) with a button
 * to call the property and one to reload the check-in data. Hidden while there is no booking.
 */
class TodayCheckinDataFragment : BaseFragment() {

    var binding: LayoutTodayCheckinBinding? = null

    /** The booking shown; the call button dials its phone number. */
    var checkinData: CheckInModel.Booking? = null

    var isExpanded = false

    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A granted call permission places the call the tap asked for.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                AppUtils.callNumber(activity, checkinData?.phoneNumber)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = LayoutTodayCheckinBinding.inflate(inflater, container)
        binding = viewBinding
        viewBinding.titleText.text = dbHelper?.getLabel("hm_today_checkin") ?: ""
        viewBinding.callButton.setOnClickListener(ClickDispatcher8(this, 3))
        viewBinding.refreshButton.setOnClickListener(ClickDispatcher10(this, 6))
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the first booking of the answer; no answer or no booking hides the widget.
     */
    fun setCheckInData(model: CheckInModel?, expanded: Boolean) {
        isExpanded = expanded
        val booking = model?.mBookings?.firstOrNull()
        checkinData = booking
        val viewBinding = binding ?: return
        if (booking == null) {
            viewBinding.root.visibility = View.GONE
            return
        }
        viewBinding.hotelNameText.text = booking.mHotelName
        viewBinding.datesText.text = "${booking.mCheckInDate ?: ""} - ${booking.mCheckOutDate ?: ""}"
        viewBinding.callButton.visibility = if (booking.phoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.root.visibility = View.VISIBLE
    }

    /** Asks the home screen for the check-in data again. */
    fun refreshCheckinData() {
        (parentFragment as? NewHomeFragment)?.loadCheckInData()
    }

    fun reloadData() {
        refreshCheckinData()
    }

    fun onDialogDismissed() {
        refreshCheckinData()
    }
}
