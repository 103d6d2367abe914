/*
 * Sends the insurance row's typed terms text to the listener's add-on info view, together with the
 * terms and powered-by logo stored at this position in the adapter data.
 */
package unnamed

class InsuranceTermsAction(
    private val holder: AddOnsAdapter.InsuranceViewHolder,
    private val mListener: AddOnsCallbacks?,
    private val addOnAdapter: AddOnsAdapter,
    private val position: Int
): () -> Unit {
    override fun invoke() {
        val termsText = holder.binding.termsInput.getText().toString()
        // Without a listener nothing happens.
        if (mListener != null) {
            mListener.showAddOnInfo(
                "insurance",
                termsText,
                addOnAdapter.addOnsData.get(position).terms_and_condition,
                addOnAdapter.addOnsData.get(position).powered_by_logo,
                "", ""
            )
        }
    }
}
