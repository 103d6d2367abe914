package unnamed

import android.view.View

/**
 * Cases of unnamed/ClickDispatcher2.kt that nothing in the tree constructs (no ClickDispatcher2(n, ...)
 * call with these kinds) and whose targets or members exist nowhere (ItemListAdapter, VerifyOtpBinding /
 * VerifyOtpActivity.navigate, PnItemViewHolder): kept verbatim here, left out of the build (shared2,
 * session 3).
 */
class ClickDispatcher2Orphans(private val kind: Int, private val target: Any, private val data: Any) {
    fun onClick(view: View?) {
        when (kind) {
            // The adapter position is read at click time, so it follows moves made since binding.
            0 -> (target as ItemListAdapter).onItemClick((target.getItems()[(data as ItemListAdapter.ItemViewHolder).bindingAdapterPosition]))
            8 -> (target as VerifyOtpActivity).run {
                val otpBinding = data as VerifyOtpBinding
                // The flags are set before navigating so the destination sees them.
                verifyOtpViewModel.isLoading = true
                otpBinding.phoneLayout.phoneInput.clear()
                verifyOtpViewModel.isForWhatsapp = true
                navigate("verifyPhoneNumber")
            }
            9 -> {
                (target as PnItemViewHolder).run {
                    (data as PmListModel).let { pmListModel ->
                        binding.run {
                            titleText.text = viewModel.propertyCodeWithId
                            // The group shows only when the parent code equals "101".
                            phoneVerifyGrp.setVisible("101" == pmListModel.mParentC)
                            if (selectButton.isChecked) viewModel.selectItem(pmListModel)
                            pmListModel.isSelected = selectButton.isChecked
                            // The previous value is captured before updatePromoItems, so the check
                            // below compares against it.
                            val chosenMap = viewModel.promoItemsLiveData.value
                            viewModel.updatePromoItems()
                            val map = HashMap<String, String?>()
                            map["MU"] = pmListModel.mChildC.toString()
                            // Picking the same MU again clears the map, so an empty map is
                            // recorded.
                            if (chosenMap != null && chosenMap["MU"].equals(
                                    map["MU"],
                                    false
                                )
                            ) {
                                map.clear()
                            }
                            // Recording runs on the IO dispatcher, not the click thread.
                            viewModel.doOnIO {
                                viewModel.addSelectedVia(map)
                            }
                        }
                    }
                }
            }
        }
    }
}
