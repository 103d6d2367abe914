package unnamed

class InsuranceTermsAction(
    private val holder: AddOnsAdapter.InsuranceViewHolder,
    private val mListener: BookingListener?,
    private val addOnAdapter: AddOnsAdapter,
    private val position: Int
): () -> Unit {
    /**
     * Nothing happens without a listener. position must be a valid index into addOnsData.
     */
    override fun invoke() {
        val termsText = holder.binding.termsInput.getText().toString()
        if (mListener != null) {
            mListener.onInsuranceAction(
                "insurance",
                termsText,
                addOnAdapter.addOnsData.get(position).terms_and_condition,
                addOnAdapter.addOnsData.get(position).powered_by_logo,
                "", ""
            )
        }
    }
}
