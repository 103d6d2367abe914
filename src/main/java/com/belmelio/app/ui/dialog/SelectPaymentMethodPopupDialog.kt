/*
 * Shows a bottom sheet of payment choices for a booking and turns the user's pick into an action.
 * newInstance packs the booking, heading, amount and source into arguments, onCreate unpacks them,
 * and onCreateView binds the layout and routes clicks to onClick. Two choices post a MessageEvent
 * on the default EventBus and close the sheet, while the third opens CorporatePaymentActivity with
 * the booking data. The dialog stays registered on the bus from onCreate until onDestroy.
 */
package com.belmelio.app.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.activity.CorporatePaymentActivity

import java.util.LinkedHashMap

import unnamed.AppPreferences
import androidx.databinding.DataBindingUtil
import unnamed.DbHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ScreenBinding2 as SlctPymntPopupDialogLytBinding
import org.greenrobot.eventbus.Subscribe

/**
 * This class is used for showing select payment methods dialog.
 */
class SelectPaymentMethodPopupDialog : BaseBottomSheetDialog(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: SlctPymntPopupDialogLytBinding
    private var heading: String = ""
    private var totalPayable: String = ""
    private lateinit var bookingData: HotelAvailabilityModel.Booking
    /**
     * Emptied by clearCache each time the view is destroyed.
     */
    val stateMap: LinkedHashMap<Any, Any?> = LinkedHashMap()

    companion object {
        const val popupFlags = 0
        private const val KEY_BOOKING_MODEL = "booking_data"
        private const val KEY_HEADING = "heading"
        private const val KEY_TOTAL_PAYABLE = "totalPayable"
        const val KEY_SOURCE = "key-source"

        // Passes values through arguments rather than constructor parameters, so they are still
        // there when the framework recreates the fragment. onCreate casts the booking to a
        // non-null type, so item is expected to be non-null.
        @JvmStatic
        fun newInstance(
            item: HotelAvailabilityModel.Booking?,
            heading: String,
            totalPayable: String,
            keySource: String
        ): SelectPaymentMethodPopupDialog {
            val bundle = Bundle()
            bundle.putSerializable(KEY_BOOKING_MODEL, item)
            bundle.putString(KEY_HEADING, heading)
            bundle.putString(KEY_TOTAL_PAYABLE, totalPayable)
            bundle.putString(KEY_SOURCE, keySource)
            val fragment = SelectPaymentMethodPopupDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with unregister in onDestroy; EventBus needs the class to have at least one
        // @Subscribe method, which onEvent provides.
        EventBus.getDefault().register(this)

        val extras = arguments
        if (extras != null) {
            heading = extras.getString(KEY_HEADING).toString()
            // The non-null assertion means a dialog built without a totalPayable argument throws
            // during creation.
            totalPayable = extras.getString(KEY_TOTAL_PAYABLE)!!
            bookingData =
                extras.getSerializable(KEY_BOOKING_MODEL) as HotelAvailabilityModel.Booking
            // the source argument is required
            extras.getString(KEY_SOURCE)!!
            // The arguments are kept, so a recreated dialog reads them again.
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates without attaching to the container, then binds; the cast fails if the layout
        // does not yield this binding type.
        binding = DataBindingUtil.bind<SlctPymntPopupDialogLytBinding>(
            inflater.inflate(
                R.layout.slct_pymnt_popup_dialog_lyt,
                container, false
            )
        ) as SlctPymntPopupDialogLytBinding

        binding.lifecycleOwner = this
        binding.viewModel = DbHelper.getInstance(context)

        val appPreferences = AppPreferences.getInstance(context)
        // All three sections report to onClick, which acts only on the ids it lists, so a click
        // carrying any other id does nothing.
        binding.footerLayout.setOnClickListener(this)
        binding.contentLayout.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.icon.setOnClickListener {
            dismiss()
        }

        // heading was filled in onCreate, which runs before onCreateView.
        binding.titleView?.text = heading

        return binding.root
    }

    /**
     * Present so that registration succeeds; every MessageEvent it receives is ignored.
     */
    @Subscribe
    fun onEvent(msg: MessageEvent) {
        //no op
    }

    override fun onClick(view: View?) {

        when (view?.id) {

            // This case and the next differ only in the sender tag set with setFrom, which is how
            // bus listeners tell the two choices apart.
            R.id.rlPyNow -> {
                val msg = MessageEvent()
                msg.setFrom("BottomSheetPayNow")
                EventBus.getDefault().post(msg)
                dismiss()
            }

            R.id.rlPah -> {
                val msg = MessageEvent()
                msg.setFrom("BottomSheetPah")
                EventBus.getDefault().post(msg)
                dismiss()
            }

            // activity?.run skips the launch when the fragment is detached; unlike the other two
            // cases, the sheet is not dismissed here.
            R.id.rlSndBlCmpny -> {
                activity?.run {
                    val intent = Intent(activity, CorporatePaymentActivity::class.java)
                    val bundle = Bundle()
                    // The extras use literal keys, so renaming one changes what the started
                    // activity receives.
                    bundle.putSerializable("booking model", bookingData)
                    bundle.putString("EXTRA_LABEL", heading)
                    bundle.putString("extra_amount_to_pay", totalPayable)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from arriving during teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun clearCache() {
        stateMap.clear()
    }

    /**
     * Clears stateMap after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
