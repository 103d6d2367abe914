/*
 * Shows a bottom sheet for buying two booking add-ons, each with its own checkbox (ec and lc), for
 * one booking passed in through the arguments. onCreateView fetches the add-on details for that
 * booking through the view model. The checkbox listener keeps the confirm button state and a
 * running total in step with the selection. Confirming builds an encrypted purchase payload of the
 * checked add-ons that are not yet purchased and enqueues it. The response comes back through
 * onSuccess or onError, and a successful response swaps the form for a summary and a feedback
 * fragment.
 */
package com.belmelio.app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.PurchaseAddOnsPayload
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.help.HelpCheckInCheckOutModel
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment
import com.belmelio.app.ui.widget.HtmlTextView
import unnamed.ApiClient2
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BindingLoader
import unnamed.DbHelper
import unnamed.DialogEventListener
import unnamed.DialogOkClickListener
import unnamed.ApiResponse
import unnamed.ErrorLogger2
import unnamed.HelpCheckInOutBinding as FaqItemBindingBase
import unnamed.HelpCheckInCheckOutViewModel
import unnamed.ResponseCallback3
import unnamed.ScreenUpdateObserver
import unnamed.TaggedClickListener
import unnamed.UiUtils
import unnamed.ViewCacheHelper
import androidx.lifecycle.ViewModelProvider

import unnamed.AppUtil
class HelpcheckincheckoutDialog() : BaseBottomSheetDialog(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    DialogEventListener {
    /**
     * Every use of this field is guarded by an isInitialized check, so until it is set no add-on
     * counts toward the total, enables the button or goes into the payload.
     */
    lateinit var mHelpEcLcData: HelpCheckInCheckOutModel
    lateinit var mPref: AppPreferences
    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read from the "questionid" argument in onCreate and passed on unchanged to the feedback
     * fragment.
     */
    var questionId: Int = DEFAULT_VALUE

    lateinit var viewModel: HelpCheckInCheckOutViewModel
    lateinit var binding: FaqItemBindingBase

    lateinit var bookingData: UpcomingBooking

    /**
     * Running sum of the prices of the checked add-ons, changed by onCheckedChanged and shown in
     * the success summary.
     */
    var totalAmount: Double = 0.0
    var ecPrice: Double=0.0
    var lcPrice: Double=0.0

    // Cleared when the view is destroyed
    val selectionMap = mutableMapOf<Any, Any>()

    lateinit var mCurrency: String

    /**
     * Greys out and disables the confirm button when neither box is checked, or when a checked
     * box's add-on is already marked purchased; otherwise it leaves the button as it is.
     */
    fun updateConfirmButtonState(){
        if (binding.ecCheckBox.isChecked || binding.lcCheckBox.isChecked){

        }else{
            binding.confirmButton?.visibility = View.VISIBLE
            binding.confirmButton?.setBackgroundResource(R.drawable.round_rect_grey)
            binding.confirmButton?.isClickable=false
            binding.confirmButton?.isEnabled=false
        }

        if (binding.ecCheckBox.isChecked){
           if(::mHelpEcLcData.isInitialized && mHelpEcLcData.purchased_data.ec_purchased){
               binding.confirmButton?.visibility = View.VISIBLE
               binding.confirmButton?.setBackgroundResource(R.drawable.round_rect_grey)
               binding.confirmButton?.isClickable=false
               binding.confirmButton?.isEnabled=false
           }
        }

        if (binding.lcCheckBox.isChecked){
            if(::mHelpEcLcData.isInitialized && mHelpEcLcData.purchased_data.lc_purchased){
                binding.confirmButton?.visibility = View.VISIBLE
                binding.confirmButton?.setBackgroundResource(R.drawable.round_rect_grey)
                binding.confirmButton?.isClickable=false
                binding.confirmButton?.isEnabled=false
            }
        }

    }

    /**
     * Shared by both checkboxes. It first sets the button state, then adjusts totalAmount for the
     * box whose id changed.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {


        // A newly checked box enables the red confirm button only if its add-on is not yet
        // purchased. An uncheck falls back to the grey-out rules.
        if (isChecked){
            if (binding.ecCheckBox.isChecked){
                if(::mHelpEcLcData.isInitialized && !mHelpEcLcData.purchased_data.ec_purchased){
                    binding.confirmButton?.visibility = View.VISIBLE
                    binding.confirmButton?.setBackgroundResource(R.drawable.selector_red_club_red_button)
                    binding.confirmButton?.isClickable=true
                    binding.confirmButton?.isEnabled=true
                }
            }

            if (binding.lcCheckBox.isChecked)
            {
                if(::mHelpEcLcData.isInitialized && !mHelpEcLcData.purchased_data.lc_purchased){
                    binding.confirmButton?.visibility = View.VISIBLE
                    binding.confirmButton?.setBackgroundResource(R.drawable.selector_red_club_red_button)
                    binding.confirmButton?.isClickable=true
                    binding.confirmButton?.isEnabled=true
                }
            }
        }else{
            updateConfirmButtonState()
        }


        // Update the total for the toggled add-on
        when(buttonView?.id){


            // Checking adds the price only when the add-on is unpurchased, and unchecking
            // subtracts it while the total is above zero. With ecPrice 20 and lcPrice 30, both
            // unpurchased: check ec gives 20, check lc gives 50, uncheck ec leaves 30.
            R.id.chbx_lc->{
                if (isChecked){
                   if(::mHelpEcLcData.isInitialized && mHelpEcLcData.purchased_data?.lc_purchased == false)
                    totalAmount+= lcPrice
                }
                else if(totalAmount>0.0)
                    totalAmount-= lcPrice
            }

            R.id.chbx_ec->{
                if (isChecked){
                   if(::mHelpEcLcData.isInitialized && mHelpEcLcData.purchased_data?.ec_purchased == false)
                        totalAmount+= ecPrice
                }
                else if(totalAmount>0.0)
                    totalAmount-= ecPrice
            }
        }

    }

    /**
     * Only the confirm button is handled here. The info button goes through TaggedClickListener
     * instead.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.btn_confirm_booking -> {
                // The button is disabled and greyed before the request is built, so repeated taps
                // don't send repeated purchases.
                v?.isEnabled = false
                v?.setBackgroundResource((R.drawable.round_rect_grey))
                showProgressDialog(true)

                // Each checked box whose add-on is not yet purchased adds one BookingAddOn. It
                // uses the checkbox's tag, turned into text, as its identifier.
                val listOfAddOnService = ArrayList<BookingAddOn>()

                if(binding.ecCheckBox?.isChecked == true)
                    if(::mHelpEcLcData.isInitialized && mHelpEcLcData.purchased_data?.ec_purchased ==false)
                        listOfAddOnService.add(BookingAddOn("1","${binding.ecCheckBox?.tag}",0,""))
                if(binding.lcCheckBox?.isChecked == true)
                    if(::mHelpEcLcData.isInitialized && mHelpEcLcData.purchased_data?.lc_purchased ==false)
                        listOfAddOnService.add(BookingAddOn("1","${binding.lcCheckBox?.tag}",0,""))

                // The payload is built and the request sent only when the booking carries a
                // non-null salt.
                bookingData.salt?.let {
                    var dataObj = PurchaseAddOnsPayload(mutableListOf(),false,listOfAddOnService, mPref.currencyUpper,it,"",null,false,false,false,null,"")
                    showProgressDialog(false)
                val responseModel = DataModelResponse()
                val gson = GsonBuilder().create()
                // The payload is serialized with Gson, then encrypted and encoded with the
                // preference's temporary data. On an exception responseModel.data stays unset and
                // the error is logged only when crash reporting is enabled.
                try {
                    responseModel.data =
                        AppUtil.encryptAndEncode(gson.toJson(dataObj), mPref.getTmpData())
                } catch (e: Exception) {
                    if(mPref.isCrashlyticsEnabled())
                    {
                        ErrorLogger2.logException(e, AppUtil.classTag(this))
                    }
                }
                // Sent asynchronously. ResponseCallback3 reports back to this dialog through
                // onSuccess or onError.
                ApiClient2.apiInstanceApi.purchaseAddOns(responseModel).enqueue(ResponseCallback3(gson, this))
                }

            }
        }
    }


    /**
     * The "help_booking_dta" parcelable is unwrapped with !!, so arguments that lack it throw
     * here. The views below depend on bookingData being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookingData = it.getParcelable("help_booking_dta")!!
            questionId = it.getInt("questionid",DEFAULT_VALUE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout and binds it, then attaches the label helper, view model and
        // preferences that later methods read.
        binding = BindingLoader.bind(
            null,
            inflater.inflate(R.layout.help_checkin_checkout_dialog_lyt, container, false),
            R.layout.help_checkin_checkout_dialog_lyt
        ) as FaqItemBindingBase
        binding.lifecycleOwner = this
        binding.dbHelper = DbHelper.getInstance(context)
        viewModel = ViewModelProvider(this).get(HelpCheckInCheckOutViewModel::class.java)
        mPref = AppPreferences.getInstance(context)

        binding.infoButton.setOnClickListener(TaggedClickListener(this, 22))
        binding.confirmButton?.setOnClickListener(this)

        // Both add-on groups start invisible, and the success and form groups start hidden.
        binding.ecGroup?.visibility = View.INVISIBLE
        binding.lcGroup?.visibility = View.INVISIBLE
        binding.successGroup?.visibility = View.GONE
        binding.formGroup?.visibility = View.GONE

        binding.ecCheckBox?.setOnCheckedChangeListener(this)
        binding.lcCheckBox?.setOnCheckedChangeListener(this)

        binding.removeCodeButton?.visibility = View.VISIBLE
        // Details are fetched by master_confirmation_code when it is present. The ?: branch falls
        // back to booking_id only when that code is null, since let returns the non-null result of
        // observe.
        bookingData.master_confirmation_code?.let {
            viewModel.fetchCheckInCheckOutDetails(it).observe(viewLifecycleOwner, ScreenUpdateObserver(this,4))
        }?:bookingData.booking_id?.let {
            viewModel.fetchCheckInCheckOutDetails(it).observe(viewLifecycleOwner, ScreenUpdateObserver(this,4))
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Only request id 45 is handled. On it the form, add-on groups and confirm button are hidden,
     * and the success group is shown.
     */
    override fun onSuccess(event: ApiResponse) {
        when (event.requestId) {
            45 -> {
                dismissProgressDialog()
                binding.successGroup?.visibility = View.VISIBLE
                binding.formGroup?.visibility = View.GONE
                binding.lcGroup?.visibility = View.GONE
                binding.ecGroup?.visibility = View.GONE
                binding.infoLayout?.visibility = View.GONE
                binding.filterResultHandler?.visibility = View.GONE
                binding.viewBinding?.visibility = View.GONE

                binding.cachedViews?.visibility = View.GONE
                binding.confirmButton?.visibility = View.GONE

                // Builds "label : currency amount", with the currency URL-decoded and totalAmount
                // formatted for the user's locale.
                val amountLabel = binding.dbHelper?.getLabel("help_amount_payable_at_hotel")
                binding.priceFormatter?.text = ViewCacheHelper.concatTwo(amountLabel.toString()," : ")
                    .append(AppUtils.urlDecode(mCurrency)).append(' ')
                    .append(AppUtils.formatCurrencyForUser(binding.priceContextView?.context, totalAmount)).toString()
                // Picks the status label from the checkbox states: both checked, only ec checked,
                // or otherwise lc.
                if(binding.ecCheckBox?.isChecked == true && binding.lcCheckBox?.isChecked == true){
                    binding.dbHelper?.setTextLabel(binding.ecLcStatusText,"help_ec_lc_request_sent")
                }else{
                    if(binding.ecCheckBox?.isChecked == true){
                        binding.dbHelper?.setTextLabel(binding.ecLcStatusText,"help_ec_request_sent")
                    }else{
                        binding.dbHelper?.setTextLabel(binding.ecLcStatusText,"help_lc_request_sent")
                    }
                }

               feedbackShown = true
               showFeedbackFragment()
            }
        }
    }
    /**
     * Set just before showFeedbackFragment, which adds the fragment only while this flag is true.
     */
    var feedbackShown=false
    /**
     * Adds HelpCommonFeedbackFragment into ll_frame_lyt with the same questionId this dialog
     * received.
     */
    fun showFeedbackFragment(){
        if(feedbackShown){
            val bundle = Bundle()
            bundle.putInt("questionid", questionId)
            val fragment = HelpCommonFeedbackFragment()
            fragment.arguments = bundle
            childFragmentManager.beginTransaction().add(R.id.ll_frame_lyt, fragment).
            commit()
        }
    }
    /**
     * Shows a non-cancelable alert whose body is rendered as HTML with clickable links. It can
     * only be closed with the OK button, whose text comes from the "ad_ok" label.
     */
    fun showHtmlDialog(data:String?){
        val builder = context!!.let {
            AlertDialog.Builder(it)
        }
        val view = View.inflate(context, R.layout.layout_dialog_content, null)
        val messageTextView: HtmlTextView = view.findViewById(R.id.txt_message)
        // An empty or null message leaves the text view blank rather than passing it to
        // setTextHtml.
        if(!TextUtils.isEmpty(data))
            messageTextView.setTextHtml(data!!)
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
        UiUtils.setRegularTextFont(messageTextView)
        builder.setView(view)
        builder.setCancelable(false)
        builder.setPositiveButton(
            DbHelper.getInstance(context).getLabel("ad_ok"),DialogOkClickListener()
        )

        builder.show()
    }

    /**
     * Any failed request hides the progress dialog and shows a short toast with the localized
     * error label.
     */
    override fun onError(error: ErrorModel?) {
        dismissProgressDialog()
        Toast.makeText(context, binding.dbHelper?.getLabel("ad_error_occured"), Toast.LENGTH_SHORT).show()
    }

    /**
     * Fulfils the DialogEventListener contract. It is also called from onDestroyView.
     */
    override fun clearCache() {
        selectionMap.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * clearCache runs after super.onDestroyView, so selectionMap never survives into a recreated
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }



}
