/*
 * Shows a bottom sheet that pages through one or more bookings and submits an arrival or checkout
 * plan for the page currently shown. onCreateView reads the bookings and the mode flags from the
 * arguments and hands them to AddArrivalPlanAdapter, which it installs on the ViewPager2.
 * submitArrivalPlan builds an encrypted JSON request and passes it to sendToServer. sendToServer
 * observes the request's status; on success it removes the submitted page, dismisses the sheet if
 * that was the only page, and notifies listener. Submission reads pref and isCheckOutTime, which
 * are set in onCreateView, so it relies on onCreateView having run first.
 */
package com.belmelio.app.ui.dialog

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBookingList
import com.belmelio.app.model.apartment.ArrivalCheckOutResponse
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import org.json.JSONObject
import unnamed.AddArrivalPlanAdapter
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.ArrivalPlanBinding
import unnamed.DbHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.Logger3
import unnamed.StringUtils2
import unnamed.SubmitRequest
import unnamed.UiUtils

class AddArrivalPlanBottomSheet : BaseBottomSheetDialog() {

    val logTag = "AddArrivalPlanBottomSheet"
    var binding: ArrivalPlanBinding? = null
    private var adapter: AddArrivalPlanAdapter? = null
    private var arrivalBooking: ArrivalDataBooking? = null
    private var bookingList: ArrivalDataBookingList? = null
    private var source: String? = null
    private var pref: AppPreferences? = null
    private val requestCache = mutableMapOf<Any, Any?>()
    var listener: ArrivalPlanListener? = null
    /**
     * Selects checkout_data instead of arrival_data in the request, and is passed to the adapter
     * as isCheckout.
     */
    private var isCheckOutTime: Boolean =false
    /**
     * In edit mode the adapter's showAsDiff is set, and the sheet stays cancelable.
     */
    private var isEditTime: Boolean =false

    /**
     * Called after a successful submit with the meeting point and raw plan string that were sent,
     * plus the parsed server reply. It is skipped when source is exactly "homepage".
     */
    interface ArrivalPlanListener {
        fun onSubmitSuccess(meetingPoint: String, arrivalData: String, result: ArrivalCheckOutResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout attributes are not resolved against any
        // container. The pager is then looked up by ID, and the binding is built by hand.
        val rootView = layoutInflater.inflate(R.layout.add_arrival_bs_with_recycler,null,false)
        val rootLayout = rootView as ConstraintLayout
        val pager = ViewBindings.findChildViewById<View>(rootView, R.id.viewpager) as ViewPager2?
        if (pager == null) {
            // Fails immediately, naming the missing resource, if the layout has no view with the
            // pager ID.
            val resourceName = rootView.resources.getResourceName(R.id.viewpager)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ArrivalPlanBinding(rootLayout, pager)
        // Both db and pref are null when the fragment has no context; db is passed to the adapter
        // as is.
        val db = context?.let { DbHelper.getInstance(it) }
        pref = context?.let { AppPreferences.getInstance(it) }
        // Holds at most the single booking taken from the arguments.
        val bookings = ArrayList<ArrivalDataBooking>()
        arguments?.apply {
            arrivalBooking = getSerializable("add_arrival_plan_data") as ArrivalDataBooking?
            bookingList = getSerializable("add_arrival_plan_data_list") as ArrivalDataBookingList?
            arrivalBooking?.let { bookings.add(it) }
            source = getString("Source")
            isCheckOutTime = getBoolean("extra_is_for_check_out_time",false)
            isEditTime = getBoolean("extra_is_for_edit_time",false)
        }

        adapter = AddArrivalPlanAdapter(this@AddArrivalPlanBottomSheet, db).apply {
            this@apply.isCheckout = isCheckOutTime
            this@apply.showAsDiff = isEditTime
            if (arrivalBooking != null) {
                this@apply.source = this@AddArrivalPlanBottomSheet.source
                this@apply.bookings = bookings
            }
            // When both a single booking and a list are supplied, the list is assigned last and
            // replaces the single booking.
            if (bookingList != null) {
                this@apply.source = this@AddArrivalPlanBottomSheet.source
                this@apply.bookings = bookingList!!.arrivalDataBooking
            }
        }

        binding?.pager?.adapter = adapter

        // Only a non-edit sheet whose source is non-null and is not "homepage" (case ignored)
        // blocks back-press and outside-touch dismissal. A null source leaves the sheet
        // cancelable.
        if (isEditTime.not() && (source != null && !source.equals("homepage", true))) {
            isCancelable = false
            dialog?.setCanceledOnTouchOutside(false)
        }

        return binding?.root
    }

    /**
     * The request holds the domain name, the plan under a key chosen by mode, and booking_id only
     * when one is given. The JSON is encrypted with the stored tmp data; if pref or tmp data is
     * null, data stays null and the request is still sent. An exception thrown while building the
     * request is logged, and nothing is sent.
     */
    fun submitArrivalPlan(arrivalData: String, bookingId: String?,meetingPoint:String) {
        try {
            val mModelResponse = DataModelResponse()
            val obj = JSONObject()
            obj.put("domain_name", pref?.getDomainName().toString())
            if (isCheckOutTime) {
                obj.put("checkout_data", arrivalData)
            } else {
                obj.put("arrival_data", arrivalData)
            }
            Logger3.d(logTag, "createParams: $bookingId")
            if (bookingId != null) {
                obj.put("booking_id", bookingId)
            }
            Logger3.d(logTag, "submitToServer: raw param=>$obj")
            mModelResponse.data = pref?.getTmpData()?.let { AppUtil.encryptAndEncode(obj.toString(), it) }
            sendToServer(mModelResponse, meetingPoint, arrivalData)
        } catch (ex: Exception) {
            Logger3.d(logTag, "createParams: Exception : $ex")
        }
    }

    fun sendToServer(mModelResponse: DataModelResponse, meetingPoint: String, arrivalData: String) {
        try {
            Logger3.d(logTag, "submitDataToServer: Encrpted Params =>${mModelResponse.data}")
            // The page count and position are captured before the request starts. The success
            // handler therefore removes the page that was current at submit time, even if the user
            // swiped while waiting.
            val totalCnt = binding?.pager?.adapter?.itemCount
            Logger3.d(logTag, "submitDataToServer: Total Pages Count =>$totalCnt")
            val curPos = binding?.pager?.currentItem
            Logger3.d(logTag, "submitDataToServer: Current Page Position =>$curPos")
            // The observer is bound to this fragment's lifecycle, so status updates stop arriving
            // once the fragment is destroyed.
            AppUtilities.launchWithResult(SubmitRequest(mModelResponse)).observe(this@AddArrivalPlanBottomSheet) { resource ->
                when(resource.status) {
                    // loading
                    91 -> {
                        showProgressDialog(false)
                        Logger3.d(logTag, "LOADING DATA: ")
                    }
                    // success
                    90 -> {
                        adapter?.isError = false
                        Logger3.d(logTag, "SUCCESS DATA: ")
                        dismissProgressDialog()
                        val rData = resource.data as DataModelResponse?
                        if ((rData != null) && !TextUtils.isEmpty(mModelResponse.data)) {
                            try {
                                val data = pref?.getTmpData()?.let { AppUtil.decryptAndDecode(rData.data, it) }
                                val result = Gson().fromJson(data, ArrivalCheckOutResponse::class.java)
                                if (result?.success == true) {
                                    Logger3.d(logTag, "callPendingArrivalDataApi: => $data")
                                    // For example, with 3 pages and page 1 current, index 1 is
                                    // removed and two pages remain. A failed removal is only
                                    // logged, and the flow continues.
                                    curPos?.let { position ->
                                        adapter?.let { arrivalAdapter ->
                                            try {
                                                arrivalAdapter.bookings?.removeAt(position)
                                                arrivalAdapter.notifyDataSetChanged()
                                            } catch (e: Exception) {
                                                Logger3.d(arrivalAdapter.logTag, "removeItemFromList: Exception=>$e")
                                            }
                                        }
                                    }
                                    // Uses the count taken before submission: with one page, the
                                    // sheet closes after removing that page.
                                    if (totalCnt == 1) {
                                        dismiss()
                                    }
                                    // This is an exact, case-sensitive comparison, unlike the one
                                    // in onCreateView, so a null source or "Homepage" still
                                    // notifies the listener.
                                    if (source != "homepage") {
                                        listener?.onSubmitSuccess(meetingPoint, arrivalData, result)
                                    }
                                }
                            } catch (ex: Exception) {
                                // A decrypt or parse failure is swallowed; the log records only
                                // whether tmp data exists.
                                if (pref != null && !pref?.getTmpData().isNullOrEmpty()) {
                                    Logger3.d(logTag, "submitDataToServer: ${!pref!!.getTmpData().isNullOrEmpty()}")
                                }
                            }
                        }
                    }
                    // error
                    92 -> {
                        dismissProgressDialog()
                        // Marks the adapter as errored. A non-empty server message is shown as an
                        // HTML dialog; an empty one gives no visible feedback beyond closing the
                        // progress dialog.
                        adapter?.isError = true
                        Logger3.d(logTag, "ERROR DATA: ")
                        val msg = resource.message
                        if(!msg.isNullOrEmpty()) {
                            Logger3.d(logTag, "submitDataToServer: $msg")
                            UiUtils.showHtmlDialog(context, msg.toString(), null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger3.d(logTag, "submitDataToServer: Exception =>$e")
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Forces the sheet fully expanded every time it is shown, instead of leaving it in its
        // default starting state.
        dialog.setOnShowListener { (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, then empties this sheet's request map.
        clearCache()
    }

    override fun clearCache() {
        requestCache.clear()
    }

}
