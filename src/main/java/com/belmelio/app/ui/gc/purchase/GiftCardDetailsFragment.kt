/*
 * Presents a gift card's purchase form: the card image and name, amount choices with their bounds,
 * a card count, and sender and recipient contact fields, all mirrored into a purchase model held
 * by an activity-scoped shared view model. onCreate reads the card and template from the fragment
 * arguments and obtains both view models. onCreateView builds the binding, and onViewCreated fills
 * in the labels, binds the card, then attaches the observer and every listener and watcher, each
 * of which receives this fragment. Public methods such as onAmountSelected, setSenderFields and
 * updateContinueButton update the form and re-check whether it is complete. Choosing a different
 * template resets the purchase model and the form, then asks the purchase view model for the new
 * card's details.
 */
package com.belmelio.app.ui.gc.purchase

import unnamed.setVisible
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.model.CountryModel
import com.belmelio.app.model.gc.purchase.GcTemplateModel
import com.belmelio.app.model.gc.purchase.GiftCardAmountModel
import com.belmelio.app.model.gc.purchase.GiftCardDetailsModel
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.model.gc.purchase.TemplatesData
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
import com.belmelio.app.util.RoundRectCornerImageView
import unnamed.AppUtils
import unnamed.ViewClickDispatcher
import unnamed.CountryCodeWatcher
import unnamed.GcPurchaseObserver
import unnamed.GiftCardAmountAdapter
import unnamed.GiftCardDetailsBinding
import unnamed.GiftCardDetailsViewContract
import unnamed.GiftCardDetailsWatcher
import unnamed.GiftCardEmailWatcher
import unnamed.GiftCardTextWatcher
import unnamed.GlideImageLoader
import unnamed.TaskRunner
import unnamed.ClickDispatcher5
import com.google.i18n.phonenumbers.PhoneNumberUtil
import unnamed.ClickDispatcher6 as PlusClickListener
import unnamed.CountrySpinnerListener2 as RecipientCountrySpinnerListener
import unnamed.PhoneTextWatcher
import unnamed.RecipientNameTextWatcher
import unnamed.ClickHandler3
import unnamed.RecipientPhoneTextWatcher
import unnamed.CheckedChangeHandler as SameAsAboveCheckedListener
import unnamed.CountrySpinnerListener as SenderCountrySpinnerListener
import unnamed.SenderEmailWatcher
import unnamed.SharedClickListener
import unnamed.SenderPhoneWatcher
import unnamed.ClickDispatcher8
import androidx.lifecycle.ViewModelProvider
import unnamed.setEditTextRegexFilter

import androidx.viewbinding.ViewBindings
/**
 * Serves both interfaces through the overrides onAmountSelected and onTemplateSelected. The view
 * state lives in binding, and the purchase state lives in sharedViewModel's purchaseModel.
 */
class GiftCardDetailsFragment : BaseFragment(), GiftCardDetailsViewContract,
    ChangeGcBottomSheetDialog.TemplateSelectionListener {

    /**
     * Obtained through ViewModelProvider on the activity, so it is the same instance every other
     * fragment of that activity gets. Its purchaseModel, translations and showLoading are read and
     * written throughout this class.
     */
    var sharedViewModel: GcSharedViewModel? = null
    var purchaseViewModel: GcPurchaseViewModel? = null
    /**
     * Comes from the arguments and may be null. When it is null, bindGiftCardDetails skips all
     * card-specific binding and refreshAmountList does nothing.
     */
    var giftCardDetails: GiftCardDetailsModel? = null
    /**
     * Replaced by a new adapter on every bindGiftCardDetails call made with a non-null card.
     */
    var amountAdapter: GiftCardAmountAdapter? = null
    var selectedTemplate: GcTemplateModel? = null
    /**
     * setSenderFields dereferences this with !!, so while it is null any parsed phone number falls
     * back to spinner entry 95 through the catch there.
     */
    var countryList: ArrayList<CountryModel>? = null
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GiftCardDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are deserialized by key. A missing key yields null rather than an error.
        arguments?.also {
            giftCardDetails = it.getSerializable("gift_card_list_data") as GiftCardDetailsModel?
            selectedTemplate = it.getSerializable("gift_card_template_data") as GcTemplateModel?
        }
        // Both view models stay null when the fragment has no activity yet, and every later use
        // goes through ?. so that case turns into no-ops.
        purchaseViewModel = activity?.let {
            ViewModelProvider(it).get(GcPurchaseViewModel::class.java)
        }
        sharedViewModel = activity?.let {
            ViewModelProvider(it).get(GcSharedViewModel::class.java)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with no parent and without attaching, because the fragment framework attaches
        // the returned view itself.
        val view = inflater.inflate(R.layout.fragment_gift_card_details, null, false)
        // Every view of the layout is required; the first one missing aborts with its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val chkSameAbove = ViewBindings.findChildViewById(view, R.id.chk_same_above) as CheckBox?
            ?: throw missingView(R.id.chk_same_above)
        // Checked only for presence and not kept, since the binding has no slot for it. The other
        // unassigned lookups below work the same way.
        ViewBindings.findChildViewById(view, R.id.cv_card_details) as ConstraintLayout? ?: throw missingView(R.id.cv_card_details)
        val edtEnterAmount = ViewBindings.findChildViewById(view, R.id.edt_enter_amount) as EditText?
            ?: throw missingView(R.id.edt_enter_amount)
        val edtEnterContactNumber = ViewBindings.findChildViewById(view, R.id.edt_enter_contact_number) as EditText?
            ?: throw missingView(R.id.edt_enter_contact_number)
        val edtEnterRecepientEmail = ViewBindings.findChildViewById(view, R.id.edt_enter_recepient_email) as EditText?
            ?: throw missingView(R.id.edt_enter_recepient_email)
        val edtEnterRecepientName = ViewBindings.findChildViewById(view, R.id.edt_enter_recepient_name) as EditText?
            ?: throw missingView(R.id.edt_enter_recepient_name)
        val edtEnterRecepientPhone = ViewBindings.findChildViewById(view, R.id.edt_enter_recepient_phone) as EditText?
            ?: throw missingView(R.id.edt_enter_recepient_phone)
        val edtEnterSenderEmail = ViewBindings.findChildViewById(view, R.id.edt_enter_sender_email) as EditText?
            ?: throw missingView(R.id.edt_enter_sender_email)
        val edtEnterSenderName = ViewBindings.findChildViewById(view, R.id.edt_enter_sender_name) as EditText?
            ?: throw missingView(R.id.edt_enter_sender_name)
        val imgGcCardBg = ViewBindings.findChildViewById(view, R.id.img_gc_card_bg) as RoundRectCornerImageView?
            ?: throw missingView(R.id.img_gc_card_bg)
        val imgMinus = ViewBindings.findChildViewById(view, R.id.img_minus) as AppCompatImageView?
            ?: throw missingView(R.id.img_minus)
        val imgPlus = ViewBindings.findChildViewById(view, R.id.img_plus) as ImageView?
            ?: throw missingView(R.id.img_plus)
        val imgWarningAmount = ViewBindings.findChildViewById(view, R.id.img_warning_amount) as ImageView?
            ?: throw missingView(R.id.img_warning_amount)
        val imgWarningReceiverEmail = ViewBindings.findChildViewById(view, R.id.img_warning_receiver_email) as ImageView?
            ?: throw missingView(R.id.img_warning_receiver_email)
        val imgWarningSenderEmail = ViewBindings.findChildViewById(view, R.id.img_warning_sender_email) as ImageView?
            ?: throw missingView(R.id.img_warning_sender_email)
        ViewBindings.findChildViewById(view, R.id.ll_cards_count) as LinearLayoutCompat? ?: throw missingView(R.id.ll_cards_count)
        val mSpnCountryCode = ViewBindings.findChildViewById(view, R.id.mSpnCountryCode) as Spinner?
            ?: throw missingView(R.id.mSpnCountryCode)
        val mSpnCountryCodeRecipient = ViewBindings.findChildViewById(view, R.id.mSpnCountryCodeRecipient) as Spinner?
            ?: throw missingView(R.id.mSpnCountryCodeRecipient)
        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
            ?: throw missingView(R.id.progressBar)
        val rcvGcAmounts = ViewBindings.findChildViewById(view, R.id.rcv_gc_amounts) as RecyclerView?
            ?: throw missingView(R.id.rcv_gc_amounts)
        val txtAmountWarningMsg = ViewBindings.findChildViewById(view, R.id.txt_amount_warning_msg) as TextView?
            ?: throw missingView(R.id.txt_amount_warning_msg)
        val txtCardCount = ViewBindings.findChildViewById(view, R.id.txt_card_count) as TextView?
            ?: throw missingView(R.id.txt_card_count)
        val txtCardDetailTitle = ViewBindings.findChildViewById(view, R.id.txt_card_detail_title) as TextView?
            ?: throw missingView(R.id.txt_card_detail_title)
        val txtChangeCard = ViewBindings.findChildViewById(view, R.id.txt_change_card) as TextView?
            ?: throw missingView(R.id.txt_change_card)
        val txtContactNumberTitle = ViewBindings.findChildViewById(view, R.id.txt_contact_number_title) as TextView?
            ?: throw missingView(R.id.txt_contact_number_title)
        val txtCurrencyPrefix = ViewBindings.findChildViewById(view, R.id.txt_currency_prefix) as TextView?
            ?: throw missingView(R.id.txt_currency_prefix)
        val txtEmailTitle = ViewBindings.findChildViewById(view, R.id.txt_email_title) as TextView?
            ?: throw missingView(R.id.txt_email_title)
        val txtEnterAmountTitle = ViewBindings.findChildViewById(view, R.id.txt_enter_amount_title) as TextView?
            ?: throw missingView(R.id.txt_enter_amount_title)
        val txtGcCardCount = ViewBindings.findChildViewById(view, R.id.txt_gc_card_count) as TextView?
            ?: throw missingView(R.id.txt_gc_card_count)
        val txtGcName = ViewBindings.findChildViewById(view, R.id.txt_gc_name) as TextView?
            ?: throw missingView(R.id.txt_gc_name)
        val txtMaxCardCount = ViewBindings.findChildViewById(view, R.id.txt_max_card_count) as TextView?
            ?: throw missingView(R.id.txt_max_card_count)
        val txtMinPrice = ViewBindings.findChildViewById(view, R.id.txt_min_price) as TextView?
            ?: throw missingView(R.id.txt_min_price)
        val txtRecepientDetailsTitle = ViewBindings.findChildViewById(view, R.id.txt_recepient_details_title) as TextView?
            ?: throw missingView(R.id.txt_recepient_details_title)
        val txtRecepientEmailTitle = ViewBindings.findChildViewById(view, R.id.txt_recepient_email_title) as TextView?
            ?: throw missingView(R.id.txt_recepient_email_title)
        val txtRecepientEmailWarningMsg = ViewBindings.findChildViewById(view, R.id.txt_recepient_email_warning_msg) as TextView?
            ?: throw missingView(R.id.txt_recepient_email_warning_msg)
        val txtRecepientName = ViewBindings.findChildViewById(view, R.id.txt_recepient_name) as TextView?
            ?: throw missingView(R.id.txt_recepient_name)
        val txtRecepientPhonePrefix = ViewBindings.findChildViewById(view, R.id.txt_recepient_phone_prefix) as TextView?
            ?: throw missingView(R.id.txt_recepient_phone_prefix)
        val txtRecepientPhoneTitle = ViewBindings.findChildViewById(view, R.id.txt_recepient_phone_title) as TextView?
            ?: throw missingView(R.id.txt_recepient_phone_title)
        val txtSameAsSenderDetails = ViewBindings.findChildViewById(view, R.id.txt_same_as_sender_details) as TextView?
            ?: throw missingView(R.id.txt_same_as_sender_details)
        val txtSenderDetailsTitle = ViewBindings.findChildViewById(view, R.id.txt_sender_details_title) as TextView?
            ?: throw missingView(R.id.txt_sender_details_title)
        val txtSenderEmailWarningMsg = ViewBindings.findChildViewById(view, R.id.txt_sender_email_warning_msg) as TextView?
            ?: throw missingView(R.id.txt_sender_email_warning_msg)
        val txtSenderNameTitle = ViewBindings.findChildViewById(view, R.id.txt_sender_name_title) as TextView?
            ?: throw missingView(R.id.txt_sender_name_title)
        val txtSenderPhonePrefix = ViewBindings.findChildViewById(view, R.id.txt__sender_phone_prefix) as TextView?
            ?: throw missingView(R.id.txt__sender_phone_prefix)
        val txtUseMyDetails = ViewBindings.findChildViewById(view, R.id.txt_use_my_details) as TextView?
            ?: throw missingView(R.id.txt_use_my_details)
        ViewBindings.findChildViewById<View>(view, R.id.view_card_count) ?: throw missingView(R.id.view_card_count)
        ViewBindings.findChildViewById<View>(view, R.id.view_dashed_seperator) ?: throw missingView(R.id.view_dashed_seperator)
        ViewBindings.findChildViewById<View>(view, R.id.view_edt_sender_phone) ?: throw missingView(R.id.view_edt_sender_phone)
        ViewBindings.findChildViewById<View>(view, R.id.view_enter_amount) ?: throw missingView(R.id.view_enter_amount)
        ViewBindings.findChildViewById<View>(view, R.id.view_recipient_phone) ?: throw missingView(R.id.view_recipient_phone)
        ViewBindings.findChildViewById<View>(view, R.id.view_seperater) ?: throw missingView(R.id.view_seperater)
        ViewBindings.findChildViewById<View>(view, R.id.view_seperater_amount) ?: throw missingView(R.id.view_seperater_amount)
        ViewBindings.findChildViewById<View>(view, R.id.view_seperater_header) ?: throw missingView(R.id.view_seperater_header)
        ViewBindings.findChildViewById<View>(view, R.id.view_seperater_recepient_details)
            ?: throw missingView(R.id.view_seperater_recepient_details)

        // The layout root has to be a ScrollView, otherwise this cast throws ClassCastException.
        val rootView = view as ScrollView
        // Arguments are positional, so their order must match the binding's constructor parameters
        // exactly.
        binding= GiftCardDetailsBinding(
            rootView,
            chkSameAbove,
            edtEnterAmount,
            edtEnterContactNumber,
            edtEnterRecepientEmail,
            edtEnterRecepientName,
            edtEnterRecepientPhone,
            edtEnterSenderEmail,
            edtEnterSenderName,
            imgGcCardBg,
            imgMinus,
            imgPlus,
            imgWarningAmount,
            imgWarningReceiverEmail,
            imgWarningSenderEmail,
            mSpnCountryCode,
            mSpnCountryCodeRecipient,
            progressBar,
            rcvGcAmounts,
            txtAmountWarningMsg,
            txtCardCount,
            txtCardDetailTitle,
            txtChangeCard,
            txtContactNumberTitle,
            txtCurrencyPrefix,
            txtEmailTitle,
            txtEnterAmountTitle,
            txtGcCardCount,
            txtGcName,
            txtMaxCardCount,
            txtMinPrice,
            txtRecepientDetailsTitle,
            txtRecepientEmailTitle,
            txtRecepientEmailWarningMsg,
            txtRecepientName,
            txtRecepientPhonePrefix,
            txtRecepientPhoneTitle,
            txtSameAsSenderDetails,
            txtSenderDetailsTitle,
            txtSenderEmailWarningMsg,
            txtSenderNameTitle,
            txtSenderPhonePrefix,
            txtUseMyDetails,)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels are filled only when the shared view model exists. A key missing from
        // translations leaves that TextView with a null, and so empty, text.
        sharedViewModel?.let { viewModel ->
            binding.txtCardDetailTitle.text = viewModel.translations?.get("lbl_gift_card_details")
            binding.txtChangeCard.text = sharedViewModel?.translations?.get("sp_change")
            binding.txtUseMyDetails.text = sharedViewModel?.translations?.get("lbl_use_my_details")
            binding.txtGcCardCount.text = sharedViewModel?.translations?.get("lbl_gc_number")
            binding.txtEnterAmountTitle.text =  sharedViewModel?.translations?.get("lbl_amount_per_cards")
            binding.txtSenderDetailsTitle.text = sharedViewModel?.translations?.get("lbl_sender_details")
            binding.txtSenderNameTitle.text = sharedViewModel?.translations?.get("lbl_sender_name")
            binding.txtEmailTitle.text = sharedViewModel?.translations?.get("profile_email")
            binding.txtContactNumberTitle.text =sharedViewModel?.translations?.get("su_phone_number")
            binding.txtRecepientDetailsTitle.text = sharedViewModel?.translations?.get("lbl_recepient_details")
            binding.txtRecepientName.text =sharedViewModel?.translations?.get("lbl_recepient_name")
            binding.txtRecepientEmailTitle.text =sharedViewModel?.translations?.get("profile_email")
            binding.txtRecepientPhoneTitle.text =sharedViewModel?.translations?.get("su_phone_number")
            binding.txtSameAsSenderDetails.text = sharedViewModel?.translations?.get("lbl_same_as_sender_details")
            binding.txtSenderEmailWarningMsg.text = sharedViewModel?.translations?.get("lbl_invalid_email")
            binding.txtRecepientEmailWarningMsg.text =sharedViewModel?.translations?.get("lbl_invalid_email")
        }
        // Each field gets an input filter whose pattern is looked up by key through dbHelper. Both
        // name fields and both phone fields use "special_character_regex", and both email fields
        // use "email_regex".
        setEditTextRegexFilter(
            binding.edtEnterSenderName,
            dbHelper, "special_character_regex"
        )
        setEditTextRegexFilter(binding.edtEnterSenderEmail, dbHelper, "email_regex")
        setEditTextRegexFilter(
            binding.edtEnterContactNumber,
            dbHelper, "special_character_regex"
        )

        setEditTextRegexFilter(
            binding.edtEnterRecepientName,
            dbHelper, "special_character_regex"
        )
        setEditTextRegexFilter(binding.edtEnterRecepientEmail, dbHelper, "email_regex")
        setEditTextRegexFilter(
            binding.edtEnterRecepientPhone,
            dbHelper, "special_character_regex"
        )

        // Must run before the watchers below are added, so the "+62" prefixes it writes do not
        // fire CountryCodeWatcher or PhoneTextWatcher.
        bindGiftCardDetails()// Bind card details to views
        // Observes with the activity as lifecycle owner. Nothing is observed if either the
        // activity or the purchase view model is null.
        activity?.let {
            purchaseViewModel?.let { viewModel ->
                viewModel.giftCardDetailsData?.observe(
                    it, Observer(GcPurchaseObserver(this))
                )
            }
        }

        binding.txtChangeCard.setOnClickListener(ViewClickDispatcher(this, 9))
        binding.imgMinus.setOnClickListener(ClickDispatcher5(this, 29))
        binding.imgPlus.setOnClickListener(PlusClickListener(this, 29))
        binding.txtUseMyDetails.setOnClickListener(ClickDispatcher8(this, 6))
        binding.chkSameAbove.setOnCheckedChangeListener(SameAsAboveCheckedListener(this, 1))
        binding.txtSenderPhonePrefix.setOnClickListener(SharedClickListener(this, 6))
        binding.txtRecepientPhonePrefix.setOnClickListener(ClickHandler3(this, 2))
        binding.mSpnCountryCode.onItemSelectedListener = SenderCountrySpinnerListener(this)
        binding.mSpnCountryCodeRecipient.onItemSelectedListener = RecipientCountrySpinnerListener(this)

        // Watchers are attached last, so from here on user edits and every later programmatic
        // setText, such as those in onTemplateSelected, fire them.
        binding.edtEnterSenderName.addTextChangedListener(
            GiftCardTextWatcher(this)
        )
        binding.edtEnterSenderEmail.addTextChangedListener(
            SenderEmailWatcher(this)
        )
        binding.edtEnterContactNumber.addTextChangedListener(
            SenderPhoneWatcher(this)
        )
        binding.txtSenderPhonePrefix.addTextChangedListener(
            CountryCodeWatcher(this)
        )
        binding.edtEnterRecepientName.addTextChangedListener(
            RecipientNameTextWatcher(this)
        )
        binding.edtEnterRecepientEmail.addTextChangedListener(
            GiftCardEmailWatcher(this)
        )
        binding.edtEnterRecepientPhone.addTextChangedListener(
            RecipientPhoneTextWatcher(this)
        )
        binding.txtRecepientPhonePrefix.addTextChangedListener(
            PhoneTextWatcher(this)
        )
        binding.edtEnterAmount.addTextChangedListener(
            GiftCardDetailsWatcher(this)
        )
    }

    /**
     * Pushes the card's image, currency symbol, name and message into the shared purchase model,
     * fills the card views and amount list, and then sets the count, max-count text and plus/minus
     * icons from purchaseModel.cardCount. Everything up to the amount list is skipped when
     * giftCardDetails is null, but the count and icon logic below still runs.
     */
    fun bindGiftCardDetails() {
        giftCardDetails?.also { listModel ->
            listModel.images?.also { images ->
                if (images.isNotEmpty()) {
                    // Only the first image is used. An empty or null list leaves cardImageUrl and
                    // currencySymbol untouched and loads no image.
                    sharedViewModel?.purchaseModel?.cardImageUrl = giftCardDetails?.images?.get(0)
                    sharedViewModel?.purchaseModel?.currencySymbol =
                        giftCardDetails?.currencySymbol ?: ""
                    GlideImageLoader.loadRoundCardImage(
                        binding.imgGcCardBg.context,
                        giftCardDetails?.images?.get(0),
                        binding.imgGcCardBg
                    )
                }
            }
            // Any?.toString() turns a null title into the text "null", both here and in txtGcName
            // below.
            sharedViewModel?.purchaseModel?.cardName =
                giftCardDetails?.title.toString()
            if (!TextUtils.isEmpty(giftCardDetails?.minAmount)) {
                val replacementText =
                    sharedViewModel?.translations?.get("py_mm")
                val currencySymbol = giftCardDetails?.currencySymbol ?: ""
                val minAmount = AppUtils.formatCurrencyForUser(
                    requireContext(),
                    giftCardDetails?.minAmount!!.toDouble()
                )
                binding.txtMinPrice.text = "$replacementText. $currencySymbol$minAmount"
            }

            binding.txtGcName.text = giftCardDetails?.title.toString()
            binding.txtCurrencyPrefix.text = giftCardDetails?.currencySymbol.toString()
            // Both prefixes are reset to the "+62" default on every bind, whatever the purchase
            // model holds.
            binding.txtSenderPhonePrefix.text = "+62"
            binding.txtRecepientPhonePrefix.text = "+62"
            // The adapter is created before refreshAmountList, because that method only fills an
            // existing adapter.
            amountAdapter = GiftCardAmountAdapter(this)
            binding.rcvGcAmounts.adapter = amountAdapter
            refreshAmountList()

        }
        var cardCount = sharedViewModel?.purchaseModel?.cardCount ?: 0
        var message = sharedViewModel?.purchaseModel?.message
        // Seeds the purchase model's message from the card only when it is still empty, so a
        // message already stored survives a rebind.
        if (TextUtils.isEmpty(message)) {
            sharedViewModel?.purchaseModel?.let {
                it.message = giftCardDetails?.message ?: ""
            }
        }
        // The count is shown only when positive, so 0 or a null model leaves the layout's own
        // text.
        if(cardCount>0) {
            binding.txtCardCount.text = cardCount.toString()
        }
        val replacementText = sharedViewModel?.translations?.get("lbl_max_cards")
        // The "###" placeholder takes maxCount, for example "Max ### cards" with maxCount 10 gives
        // "Max 10 cards". A null maxCount gives "null", and a missing translation leaves the text
        // null.
        val maxCardText =
            replacementText?.let {
                it.replace(
                    "###",
                    giftCardDetails?.maxCount.toString(),
                    false
                )
            }
        binding.txtMaxCardCount.text = maxCardText
        // Handler.post queues the task behind the current main-thread message, so it runs only
        // after this method and its caller have returned.
        Handler(Looper.getMainLooper()).post(TaskRunner(this, 13))
        cardCount = sharedViewModel?.purchaseModel?.cardCount?:0

        // A null maxCount counts as 0, so the plus icon is grey for any count. With maxCount 5, a
        // count of 5 turns it grey and a count of 4 keeps it red.
        if (cardCount >= (giftCardDetails?.maxCount ?: 0)) {
            binding.imgPlus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_plus_grey,
                    null
                )
            )
        } else {
            binding.imgPlus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_plus_red,
                    null
                )
            )
        }
        // The minus icon is grey at exactly 1 and red above 1, while a count of 0 leaves whatever
        // icon it already had.
        if (cardCount == 1) {
            binding.imgMinus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_minus_grey,
                    null
                )
            )
        }

        if (cardCount > 1) {
            binding.imgMinus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_minus_red,
                    null
                )
            )
        }
    }

    /**
     * Rebuilds the adapter's rows from the card's recommended prices, marking as selected the row
     * equal to purchaseModel.cardAmount, then scrolls to that row. A null or empty price list
     * leaves the adapter unchanged.
     */
    fun refreshAmountList() {
        giftCardDetails?.recommendedPrices?.also { recommendedPrices ->
            if (recommendedPrices.isNotEmpty()) {
                val model = ArrayList<GiftCardAmountModel>()
                var selectedPosition = -1
                var selected: Boolean
                for (amount in giftCardDetails?.recommendedPrices!!) {
                    // Each price is converted to Long before comparing with cardAmount. With
                    // prices 50000, 100000 and cardAmount 100000, only the second row is marked
                    // and selectedPosition becomes its index.
                    val thisAmount = amount.toLong()

                    if (sharedViewModel?.purchaseModel?.cardAmount == thisAmount) {
                        selectedPosition =
                            giftCardDetails?.recommendedPrices!!.indexOf(thisAmount)
                        selected = true
                    } else {
                        selected = false
                    }
                    model.add(
                        GiftCardAmountModel(
                            thisAmount, selected, giftCardDetails?.currency ?: "",
                            giftCardDetails?.currencySymbol ?: ""
                        )
                    )
                }
                // With no adapter the list is built but never shown.
                amountAdapter?.also { adapter ->
                    adapter.amounts = model
                    adapter.notifyItemRangeRemoved(0, model.size)
                }
                // The scroll happens only when some price matched. With no match, selectedPosition
                // stays -1.
                if (selectedPosition != -1) {
                    binding.rcvGcAmounts.smoothScrollToPosition(selectedPosition)
                }
            }
        }
    }

    /**
     * A positive amount is stored as cardAmount, with name stored as the currency, and echoed into
     * the amount field. Null, zero or negative only clears the field and leaves the purchase model
     * as it was. Either setText fires GiftCardDetailsWatcher.
     */
    override fun onAmountSelected(name: String?, amount: Long?) {
        if (amount != null && amount > 0) {
            sharedViewModel?.purchaseModel?.cardAmount = amount
            sharedViewModel?.purchaseModel?.currency = name
            binding.edtEnterAmount?.setText(amount.toString())
        } else {
            binding.edtEnterAmount?.setText("")
        }
    }

    override fun onTemplateSelected(gcData: TemplatesData) {
        // Re-selecting the card already in use does nothing. Only a different id resets the form
        // and triggers a new fetch.
        if(sharedViewModel?.purchaseModel?.giftCardID!=gcData.id) {
            sharedViewModel?.apply {
                // The purchase model is replaced before the new id is written at the end of this
                // block. Writing the id earlier would lose it with the old model.
                purchaseModel = GiftCardPurchaseModel()
                selectedTemplate = null
            }

           // Each setText here fires the watchers attached in onViewCreated. refreshAmountList
           // still works from the current giftCardDetails, because no new details have been loaded
           // at this point.
           binding.apply {
               edtEnterAmount.setText("")
               chkSameAbove.isChecked = false
               setSenderFields("", "", "")
               setRecipientFields("", "", "")
               refreshAmountList()
               txtRecepientPhonePrefix.text = "+62"
               // Passing true enables the recipient fields and stores isSameAsSender as false. See
               // setSameAsSender.
               setSameAsSender(true)
               txtCardCount.text = "1"
               imgPlus.isEnabled = true
           }
            binding.imgMinus.isEnabled = true

            // After the reset the count is 1, so minus starts grey and plus red, matching the icon
            // rules in bindGiftCardDetails.
            binding.imgMinus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_minus_grey,
                    null
                )
            )
            binding.imgPlus.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_plus_red,
                    null
                )
            )

            sharedViewModel?.purchaseModel?.giftCardID = gcData.id
            // Requests the new card's details by slug, using an empty string when the slug is
            // null.
            purchaseViewModel?.fetchDataFromApi( "gift_card_details", gcData.slug ?: "", null)
        }

    }

    /**
     * Writes the sender's name, email and phone. A non-empty phone is then parsed into a country
     * code for the spinner and prefix plus a national number for the field. Unparseable numbers
     * only move the spinner to entry 95.
     */
    fun setSenderFields(name: String, email: String, phone: String) {
        binding.edtEnterSenderName.setText(name)
        binding.edtEnterSenderEmail.setText(email)
        binding.edtEnterContactNumber.setText(phone)

        if (!TextUtils.isEmpty(phone)) {
            val countries = countryList
            val txtView = binding.txtSenderPhonePrefix
            val edtView = binding.edtEnterContactNumber
            val spinner = binding.mSpnCountryCode
            // Phones under 5 characters are not parsed at all. The spinner moves to entry 95 and
            // the raw text stays in the field.
            if (phone.length < 5) {
                // fall back to the default country entry
                spinner.setSelection(95)
            } else {
                try {
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    try {
                        // Parsing with a null region needs an international form, so "+" is added
                        // when missing. For example "6281234567890" parses to country code 62 and
                        // national number 81234567890.
                        val senderPhone = if(phone.startsWith("+")) phone else "+$phone"
                        val phoneNumber = phoneNumberUtil.parse(senderPhone, null)
                        val countryCode = phoneNumber.countryCode
                        // Lookup depends on CountryModel equality with a model built from the code
                        // alone. A null countryList throws here and lands in the catch below.
                        var index = countries!!.indexOf(CountryModel(countryCode))
                        if (index != -1) {
                            spinner.setSelection(index)
                        } else {
                            spinner.setSelection(95)
                        }
                        // The prefix and national number replace the raw phone text even when the
                        // country is not in the list and the spinner fell back to 95.
                        txtView.text = "+$countryCode"
                        edtView.setText(phoneNumber.nationalNumber.toString())
                    } catch (e: NumberParseException) {
                        spinner.setSelection(95)
                    } catch (e: Exception) {
                        spinner.setSelection(95)
                    }
                } catch (e: Exception) {
                    spinner.setSelection(95)
                }
            }
        }
    }

    /**
     * Fills the recipient fields. A non-empty phone copies the sender's current prefix, and an
     * empty one resets the prefix to "+62".
     */
    fun setRecipientFields(name: String, email: String, phone: String) {
        if(phone.isNotEmpty()) {
            binding.txtRecepientPhonePrefix.text = binding.txtSenderPhonePrefix.text
        } else{
            binding.txtRecepientPhonePrefix.text = "+62"
        }
        binding.edtEnterRecepientName.setText(name)
        binding.edtEnterRecepientEmail.setText(email)
        binding.edtEnterRecepientPhone.setText(phone)
    }

    /**
     * The flag stored is the inverse of the argument. true enables all four recipient inputs and
     * records isSameAsSender as false, and false disables them and records true.
     */
    fun setSameAsSender(checked: Boolean) {
        sharedViewModel?.purchaseModel?.isSameAsSender = !checked
        binding.txtRecepientPhonePrefix.isEnabled = checked
        binding.edtEnterRecepientName.isEnabled = checked
        binding.edtEnterRecepientEmail.isEnabled = checked
        binding.edtEnterRecepientPhone.isEnabled = checked

    }

    /**
     * Checks the whole form and writes the result to the shared showLoading flag: true only when
     * all sender and recipient fields are filled, both emails are valid, and the amount lies
     * within the card's bounds, otherwise false.
     */
    fun updateSubmitButton() {
        val senderEmail = binding.edtEnterSenderEmail.text.toString().trim()
        val recipientEmail = binding.edtEnterRecepientEmail.text.toString().trim()
        val senderName = binding.edtEnterSenderName.text.toString().trim()
        val isSenderFieldsValid =
            !TextUtils.isEmpty(senderName) && !TextUtils.isEmpty(senderEmail) &&
                !TextUtils.isEmpty(binding.edtEnterContactNumber.text.toString().trim())
        val isSenderEmailValid = isValidEmail(senderEmail)
        val isRecipientEmailValid = isValidEmail(recipientEmail)
        val isRecipientFieldsValid =
            !TextUtils.isEmpty(binding.edtEnterRecepientName.text.toString().trim()) &&
                !TextUtils.isEmpty(recipientEmail) &&
                !TextUtils.isEmpty(binding.edtEnterRecepientPhone.text.toString().trim())
        val isAmountEntered = !TextUtils.isEmpty(binding.edtEnterAmount.text.toString().trim())
        val amountText = binding.edtEnterAmount.text.toString().trim()
        var isValueWithinRange = false
        if (!TextUtils.isEmpty(amountText)) {
            // Non-numeric text counts as 0.0. Bounds are inclusive, and an empty minAmount or
            // maxAmount makes the range check fail. With min "10000" and max "1000000", "5000"
            // fails and "10000" passes.
            val value = amountText.toDoubleOrNull() ?: 0.0
            val isValueLessThanOrEqualToMax =
                (!TextUtils.isEmpty(giftCardDetails?.maxAmount) && value <= (giftCardDetails?.maxAmount?.toDouble() ?: 0.0))
            val isValueGreaterThanOrEqualToMin =
                (!TextUtils.isEmpty(giftCardDetails?.minAmount) && value >= (giftCardDetails?.minAmount?.toDouble() ?: 0.0))
            isValueWithinRange = isValueLessThanOrEqualToMax && isValueGreaterThanOrEqualToMin
        }

        if (isSenderFieldsValid && isRecipientFieldsValid && isAmountEntered && isSenderEmailValid && isRecipientEmailValid && isValueWithinRange) {
             sharedViewModel?.showLoading?.value = true
        }
        else{
            sharedViewModel?.showLoading?.value = false
        }
   }

    /**
     * Null or empty input is rejected before matching against the platform's EMAIL_ADDRESS
     * pattern.
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    companion object {
        @JvmField
        val INITIAL_ZERO =
            0

        @JvmStatic
        fun setProgressVisible(instance: GiftCardDetailsFragment, visible: Boolean) {
            instance.binding.let {
                it.progressBar.setVisible(visible)
            }
        }

        @JvmStatic
        fun updateContinueButton(instance: GiftCardDetailsFragment,
                                        recipientEmail: String?,
                                        senderEmail: String?,
                                        message: String?) {
            if (TextUtils.isEmpty(recipientEmail) || TextUtils.isEmpty(senderEmail) || TextUtils.isEmpty(
                    message
                )
            ) {
                instance.binding.chkSameAbove.isChecked = false
                instance.binding.chkSameAbove.isEnabled = false
            } else {
                instance.binding.chkSameAbove.isEnabled = true
            }
            instance.updateSubmitButton()
        }
    }


}
