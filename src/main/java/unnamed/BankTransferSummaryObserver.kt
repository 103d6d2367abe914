/*
 * Observer for a list of bank-transfer summaries that updates the pay-now fragment's views. A null
 * or empty list hides the linked text, while a non-empty one is built into a message and set on
 * that view as linked HTML.
 */
package unnamed

import com.belmelio.app.ui.pp.BankTransferPayNowFragment

class BankTransferSummaryObserver(
    private val fragment: BankTransferPayNowFragment 
) : (ArrayList<BankTransferSummaryModel>?) -> Unit {
    override fun invoke(summaryList: ArrayList<BankTransferSummaryModel>?) {
        if (summaryList.isNullOrEmpty()) {
            fragment.binding?.linkedText?.let { it.setVisible(false) }
        } else {
            fragment.binding?.let { binding ->
                val context = binding.root.context
                val message = buildBankTransferMessage(context, summaryList)
                UiUtils.setLinkedHtml(
                    fragment.hostActivity,
                    fragment.binding?.linkedText,
                    message.toString()
                )
            }

            // This is set on every non-empty list, apart from the message.
            fragment.binding?.summaryText?.text =
                fragment.sharedViewModel?.getPropertyCodeWithId()
        }
    }
}
