/*
 * Holds one expandable payment option row and updates its PmListModel and the shared
 * PnSharedViewModel as the user interacts with it. handleTokenizationToggle updates selection
 * state from the checkbox or the payment-link toggle, then sends an event. showMessages and
 * updateBalanceState adjust the warning text and whether the option can be used.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PmListModel

import androidx.core.content.ContextCompat
class PaymentMethodViewHolder(val binding: ExpandableOptionBinding, val viewModel: PnSharedViewModel) :
    RecyclerView.ViewHolder(binding.root) {
    val dbHelper: DbHelper = DbHelper.getInstance(binding.root.context)


    /**
     * When tokenization is absent, off, or on with a linked account, selection and help text
     * follow the checkbox. When it is on but the account isn't linked, the payment-link flag
     * toggles instead, help text follows that flag, and isSelected keeps its value.
     */
    fun handleTokenizationToggle(model: PmListModel) {
        binding.phoneVerifyGrp.setVisible(model.tokenizationDetails?.phoneRequired ?: false)
        if (model.tokenizationDetails == null || (model.tokenizationDetails?.status == false)) {
            model.isSelected = binding.checkBox.isChecked
            model.showHelpText = binding.checkBox.isChecked
        } else {
            if (model.tokenizationDetails != null && model.tokenizationDetails?.accountLinked == true) {
                model.isSelected = binding.checkBox.isChecked
                model.showHelpText = binding.checkBox.isChecked
            } else {
                model.isPaymentLinkOptionClicked = !model.isPaymentLinkOptionClicked
                model.showHelpText = model.isPaymentLinkOptionClicked
            }
        }

        if (binding.checkBox.isChecked) {
            viewModel.trackPaymentChannelClick(model)
        }
        // The old map is read before updateSelectedItems(false) runs, and only its EW entry is
        // compared, case-sensitively.
        val oldValues = viewModel.redclubItemsLiveData.value
        val values: HashMap<String, String> = HashMap()
        viewModel.updateSelectedItems(false)
        values["EW"] = model.mChildC.toString()
        // An unchanged selection sends an empty event
        if (oldValues != null && oldValues["EW"].equals(
                values["EW"],
                false
            )
        ) {
            values.clear()
        }
        viewModel.sendEvent(SendEventAction(viewModel, values))
    }

    /**
     * A null or empty list leaves the warning text as it was.
     */
    fun showMessages(bankMessages: ArrayList<String>?) {
        if (bankMessages != null && bankMessages.size != 0) {
            val textChannelMessage = getSpannedMessageForChannel(binding.root.context, bankMessages)
            UiUtils.setLinkedHtml(binding.root.context, binding.warningText, textChannelMessage.toString())
        }
    }


    /**
     * When flag is false, the option is disabled and greyed, and it shows the insufficient-balance
     * label with ### replaced by the option name (or empty); e.g. "No funds in ###" with "Wallet"
     * gives "No funds in Wallet". When flag is true, the option is re-enabled with the red outline
     * background, but the warning text is not cleared.
     */
    fun updateBalanceState(dbHelper: DbHelper, it: PmListModel, flag: Boolean) {
        binding.optionView.isClickable = flag
        binding.optionView.isEnabled = flag
        when (flag) {
            false -> {
                val warningMsg = dbHelper.getLabel("lbl_insufficient_balance_in_wallet")
                val message = warningMsg.replace(
                    "###",
                    it.mName ?: "",
                    false
                )
                binding.optionView.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.light_Gray)
                )
                binding.warningText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
                )
                binding.warningText.text = message
            }
            else -> binding.optionView.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.shape_red_rect)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
