package unnamed

import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PmListModel
import com.belmelio.app.model.WalletBalance
import com.belmelio.app.util.excp.PaymentException

import androidx.core.content.ContextCompat
/**
 * Shows one category of payment methods from pmList as selectable rows. Every row gets the same
 * view type, chosen from category, so a whole list is either plain checkbox rows or expandable
 * rows with phone entry, balance and a confirm button. Selection state lives on each PmListModel
 * and not in the views. selectMatching and unselectMatching change those flags and request
 * rebinds, and onBindViewHolder redraws from them.
 */
class PaymentMethodAdapter(
    val pmList: ArrayList<PmListModel?>,
    val category: String,
    val pnSharedViewModel: PnSharedViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Remembers the TextWatcher attached to each expandable holder's phone field. A recycled
     * holder can then have its old watcher removed before a new one is added, so watchers do not
     * pile up across binds.
     */
    private val phoneWatchers = HashMap<RecyclerView.ViewHolder, TextWatcher>()

    /**
     * Reached only with the value from getItemViewType. An unknown category gives -1, which falls
     * to the else branch, so the throw is caught, logged and thrown again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return try {
            when (viewType) {
                VIEW_TYPE_BT, VIEW_TYPE_MM -> SimpleOptionViewHolder(
                    PaymentOptionItemBinding.inflate(
                        layoutInflater,
                        parent
                    ), pnSharedViewModel
                )
                VIEW_TYPE_EW, VIEW_TYPE_IP -> PaymentMethodViewHolder(
                    ExpandableOptionBinding.inflate(
                        layoutInflater,
                        parent
                    ), pnSharedViewModel
                )
                else -> throw IllegalArgumentException("Invalid view type")
            }
        } catch (e: Exception) {
            // Report the failure before rethrowing it as an invalid view type
            if (AppPreferences.getInstance(parent.context).isCrashlyticsEnabled()) ErrorLogger2.logException(
                AppUtil.classTag(this),
                PaymentException(e.message ?: "")
            )
            // The second logger is used only when airbrakeKey holds the text "true", compared
            // ignoring case. This check is separate from the Crashlytics preference, so one
            // failure may be logged twice or not at all.
            if (pnSharedViewModel.airbrakeKey.equals("true", ignoreCase = true)) ErrorLogger2.logException(
                PaymentException(e.message ?: ""),
                null
            )
            throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Null entries in pmList bind nothing, because both branches run only through
     * pmListModel?.apply. The holder's views then keep whatever the last bind left in them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val pmListModel = pmList[i]
        when (holder) {
            is SimpleOptionViewHolder -> pmListModel?.apply {

                holder.binding.apply {
                    paymentOptionNameTv.text = pmListModel.mName ?: ""
                    GlideImageLoader.loadPaymentOptionImage(
                        root.context,
                        pmListModel.mLeadImageList,
                        paymentOptionImg
                    )

                    // The checkbox mirrors the model flag on every bind. This keeps a recycled row
                    // from showing the checked state of another method.
                    val isSelected = pmListModel.isSelected
                    paymentOptionCb.isChecked = isSelected

                    if (paymentOptionCb.isChecked && pmListModel.isSelected) {
                        // A row drawn as selected hands its model back to the shared view model
                        // each time it is bound, not only when it is tapped.
                        holder.viewModel.doOnIO(SetListModelAction(holder.viewModel, pmListModel))
                    }

                    paymentOptionCb.setOnClickListener(
                        ClickActionListener2(
                            category,
                            holder,
                            pmListModel,
                            1
                        )
                    )
                }

            }
            is PaymentMethodViewHolder -> pmListModel?.apply {

                val context = holder.binding.root.context

                holder.binding.apply {
                    paymentOptionNameTv.text = pmListModel.mName ?: ""
                    GlideImageLoader.loadPaymentOptionImage(
                        root.context,
                        pmListModel.mLeadImageList,
                        paymentOptionImg
                    )

                    // Resets the phone area on every bind, which hides the group and clears the
                    // text. This runs before the new watcher is attached, so setText("") does not
                    // reach PhoneTextWatcher2.
                    phoneVerifyGrp.setVisible(false)
                    phoneWatchers.remove(holder)?.let { phoneEt.removeTextChangedListener(it) }
                    phoneEt.setText("")
                    val phoneWatcher = PhoneTextWatcher2(holder)
                    phoneEt.addTextChangedListener(phoneWatcher)
                    phoneWatchers[holder] = phoneWatcher
                    // When tokenization details exist and status is true or null, the checkbox is
                    // synced only for a linked account. An unlinked tokenized row leaves the
                    // checkbox state untouched here.
                    if (pmListModel.tokenizationDetails != null && pmListModel.tokenizationDetails?.status != false) {
                        if (pmListModel.tokenizationDetails?.accountLinked == true) {
                            checkBox.isChecked = pmListModel.isSelected
                        }
                    } else {
                        val isSelected = pmListModel.isSelected
                        checkBox.isChecked = isSelected
                    }

                    setEditTextRegexFilter(
                        phoneEt,
                        holder.dbHelper,
                        "special_character_regex"
                    )

                    // The country code label is set only while the row is expanded, which means
                    // showHelpText is true.
                    if (pmListModel.showHelpText) {
                        context?.let {
                            holder.dbHelper.setTextLabel(
                                countryCodeTv,
                                "indonesia_country_code"
                            )
                        }
                    }
                    // Unlinked tokenized accounts show the tokenization help text, cast to
                    // ArrayList<String>. Every other row shows the model's own help list.
                    if (pmListModel.tokenizationDetails != null && pmListModel.tokenizationDetails?.helpText != null && pmListModel.tokenizationDetails?.accountLinked == false) {
                        holder.showMessages(pmListModel.tokenizationDetails?.helpText as ArrayList<String>)
                    } else {
                        holder.showMessages(pmListModel.mHelpTextList)
                    }
                    val confirmLabel = holder.viewModel.getPropertyCodeWithId()
                    confirmBtn.text = confirmLabel
                    // Linked wallets show their formatted balance in grey. If balance is null,
                    // paymentAmount is null and the link text is set to null.
                    if (pmListModel.tokenizationDetails?.accountLinked == true && pmListModel.walletBalance != null) {

                        val currency: String =
                            pmListModel.walletBalance?.currency ?: ""

                        val currencySymbol: String =
                            pmListModel.walletBalance?.currencySymbol ?: ""
                        val paymentAmount: String? = pmListModel.walletBalance!!.balance?.let {
                            SharedUtils.formatCurrency(
                                currency, it.toDouble(),
                                currencySymbol
                            )
                        }
                        paymentOptionLink.text = paymentAmount
                        paymentOptionLink.setTextColor(
                            ContextCompat.getColor(context, R.color.color_gray2)
                        )
                        val currentBalance = pmListModel.walletBalance!!
                        var isInsufficientBalance = false

                        try {
                            // The amount to cover is the wallet amount from the view model. If
                            // that is missing or not above zero, the booking amount string is used
                            // instead. For example, a wallet amount of 0.0, a booking of "150.5"
                            // and a balance of "100" make 150.5 > 100, so the row is marked
                            // insufficient.
                            var amount =
                                holder.viewModel.walletAmountLiveData.value ?: 0.0
                            if (amount <= 0.0) {
                                val amountStr = holder.viewModel.bookingAmount.value ?: "0.0"
                                if (!TextUtils.isEmpty(amountStr)) {
                                    amount = amountStr.toDouble()
                                }
                            }
                            isInsufficientBalance =
                                amount > (currentBalance.balance?.toDouble() ?: 0.0)
                        } catch (ignored: Exception) {
                        }

                        // updateBalanceState gets true when the balance covers the amount and
                        // false when it does not.
                        if (isInsufficientBalance) {
                            holder.updateBalanceState(
                                holder.dbHelper, pmListModel,
                                false
                            )
                        } else {
                            holder.updateBalanceState(
                                holder.dbHelper, pmListModel,
                                true
                            )
                        }

                    } else if (pmListModel.tokenizationDetails != null && pmListModel.tokenizationDetails?.accountLinked == false) {

                        holder.dbHelper.setTextLabel(
                            paymentOptionLink,
                            "lbl_link_account"
                        )
                        holder.dbHelper.setTextLabel(
                            confirmBtn,
                            "confirm"
                        )
                        paymentOptionLink.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_EC2224)
                        )
                        holder.updateBalanceState(
                            holder.dbHelper, pmListModel,
                            true
                        )
                    }

                    // The link is shown only when tokenization status is exactly true, and then
                    // the checkbox appears only for linked accounts. Rows without tokenization, or
                    // with status false or null, hide the link and always show the checkbox.
                    if (pmListModel.tokenizationDetails != null && pmListModel.tokenizationDetails?.status == true) {
                        paymentOptionLink.setVisible(true)
                        checkBox.setVisible(pmListModel.tokenizationDetails?.accountLinked ?: false)
                    } else {
                        paymentOptionLink.setVisible(false)
                        checkBox.setVisible(true)
                    }
                    // The confirm button and the terms text follow showHelpText. selectMatching
                    // sets that flag for the chosen row and clears it on the others.
                    confirmBtn.setVisible(pmListModel.showHelpText)
                    paymentTncTv.setVisible(pmListModel.showHelpText)

                    // A selected row shows phone verification only when tokenization asks for a
                    // phone. A missing flag counts as not required.
                    if (checkBox.isChecked && pmListModel.isSelected) {
                        holder.viewModel.doOnIO(SetListModelAction(holder.viewModel, pmListModel))
                        phoneVerifyGrp.setVisible(pmListModel.tokenizationDetails?.phoneRequired ?: false)
                    }

                    // After the payment-link option has been tapped, the model is passed on again
                    // and the phone group's visibility is worked out the same way as above.
                    if (pmListModel.isPaymentLinkOptionClicked) {
                        holder.viewModel.doOnIO(SetListModelAction(holder.viewModel, pmListModel))
                        phoneVerifyGrp.setVisible(pmListModel.tokenizationDetails != null && pmListModel.tokenizationDetails?.phoneRequired == true)
                    }

                    checkBox.setOnClickListener(
                        RatingCellClickListener(
                            2,
                            pmListModel,
                            category,
                            holder
                        )
                    )
                    // A "Most used" row is picked as the first commit's PnItemViewHolder row (ClickDispatcher2 9).
                    if (category.equals("MU", ignoreCase = true)) checkBox.setOnClickListener(ClickDispatcher2(9, holder, pmListModel))
                    // Taps on the confirm button are limited to one per 1000 ms.
                    confirmBtn.setOnSingleClickListener(1000L, PaymentLinkClickAction(
                            holder
                        ))
                    paymentOptionLink.setOnClickListener(
                        ClickRouter(
                            2,
                            category, pmListModel, holder
                        )
                    )
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return pmList.size
    }

    /**
     * The result depends only on category and never on position i. Any category other than BT, EW,
     * MU, MM or IP returns -1.
     */
    override fun getItemViewType(i: Int): Int {
        return when {
            category.equals("BT", ignoreCase = true) -> VIEW_TYPE_BT
            // The "Most used" list (PnSharedViewModel.pnListData) shows its methods as rows with their
            // own confirm button (PnItemViewHolder).
            category.equals("EW", ignoreCase = true) || category.equals("MU", ignoreCase = true) -> VIEW_TYPE_EW
            category.equals("MM", ignoreCase = true) -> VIEW_TYPE_MM
            category.equals("IP", ignoreCase = true) -> VIEW_TYPE_IP
            else -> -1
        }
    }

    /**
     * Every row whose mParentC matches the balance's paymentChannel exactly, including case, gets
     * the new balance and is redrawn.
     */
    fun updateWalletBalance(walletBalance: WalletBalance) {
        for (i in 0 until pmList.size) {
            if (pmList.isNotEmpty() && pmList[i]?.mParentC.equals(walletBalance.paymentChannel, ignoreCase = false)
            ) {
                pmList[i]!!.walletBalance = walletBalance
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Uses the same getValue lookup as selectMatching, so a missing channel key throws. Matching
     * rows lose all three flags, including isPaymentLinkOptionClicked. Rows that do not match are
     * left as they are.
     */
    fun unselectMatching(category: String, it: HashMap<String, String?>) {
        for (i in 0 until pmList.size) {
            if (pmList.isNotEmpty() && pmList[i] != null && pmList[i]?.mChildC == it.getValue(
                    toChannelCode(category)
                )
            ) {
                pmList[i]?.isSelected = false
                pmList[i]?.showHelpText = false
                pmList[i]?.isPaymentLinkOptionClicked = false
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Keeps at most the matching rows selected. For example, category "mm" looks up the "PAS"
     * entry, and only rows whose mChildC equals that value become selected and expanded.
     */
    fun selectMatching(category: String, it: HashMap<String, String?>) {
        for (i in 0 until pmList.size) {
            // Map.getValue throws NoSuchElementException when the channel key is absent, including
            // the "" that toChannelCode returns for an unknown category. Rows that don't match are
            // cleared in the model, and those that were shown selected are redrawn.
            if (pmList.isNotEmpty() && pmList[i] != null && pmList[i]?.mChildC
                ==
                it.getValue(toChannelCode(category))
            ) {
                pmList[i]?.isSelected = true
                pmList[i]?.showHelpText = true
                notifyItemChanged(i)
            } else {
                // The flags are checked before they are cleared, so only rows that actually change
                // are redrawn. The rebind happens later and reads the cleared values.
                // isPaymentLinkOptionClicked is not reset on this path.
                if (pmList[i]?.isSelected == true || pmList[i]?.showHelpText == true) notifyItemChanged(i)
                pmList[i]?.showHelpText = false
                pmList[i]?.isSelected = false
            }
        }
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder. BT and MM
         * share the simple layout, and EW and IP share the expandable one.
         */
        const val VIEW_TYPE_BT: Int = 0
        const val VIEW_TYPE_MM: Int = 1
        const val VIEW_TYPE_EW: Int = 2
        const val VIEW_TYPE_IP: Int = 4

        @JvmStatic
        fun toChannelCode(category: String?): String {
            return when {
                "BT".equals(category, ignoreCase = true) -> "BT"
                "MM".equals(category, ignoreCase = true) -> "PAS"
                "IP".equals(category, ignoreCase = true) -> "PL"
                "EW".equals(category, ignoreCase = true) -> "EW"
                "MU".equals(category, ignoreCase = true) -> "MU"
                else -> ""
            }
        }
    }
}
