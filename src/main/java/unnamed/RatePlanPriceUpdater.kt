/*
 * Pushes a rate plan's red-cash pricing into the shared view model, posting every change through
 * `doOnIO`. When the plan has an after-red-cash value, it sets the referral flags and builds two
 * pairs of texts. The old-price texts come from the before-red-cash percentage and value, and the
 * new-price texts come from the after-red-cash ones. Otherwise it clears the referral reward and
 * the cached-plan flag. Last, a new-user room type in the room price model forces the cached flag
 * back to false.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.RatePlan

class RatePlanPriceUpdater(
    private val viewModel: HdSharedViewModel,
    private val ratePlan: RatePlan?
) : () -> Unit {

    override fun invoke() {
        // Only a null afterRedCashSaleValue avoids this branch; an empty string still enters it.
        ratePlan?.afterRedCashSaleValue?.let { afterRedCash ->
            ratePlan.run {
                viewModel.doOnIO { viewModel.updateWithReferralReward(true) }
                viewModel.doOnIO { viewModel.cachedRatePlan = true; Unit }
                viewModel.doOnIO { viewModel.isRedCashReferral = true; Unit }
                viewModel.doOnIO { viewModel.isOriginalPrice = false; Unit }
                val redCashBuilder = StringBuilder()
                val strResultCash = StringBuilder()
                // before red cash
                beforeRedCashSalePercentage?.let {
                    // The before-red-cash percentage counts only if it is non-empty and parses to
                    // a number above zero.
                    if (it.isNotEmpty() && java.lang.Double.valueOf(it) > 0.0) {
                        redCashBuilder.apply {
                            // The regex strips a trailing dot and zeros, so "15.0" becomes "15%",
                            // while "15.50" stays "15.50%".
                            append(
                                ("\\.0*${'$'}".toRegex().replace(it, "")
                                    .toString() + "%")
                            )
                        }
                    }
                }

                beforeRedCashSaleValue?.let {
                    if (it.isNotEmpty() && java.lang.Double.valueOf(it) > 0.0) {
                        val formattedText =
                            AppUtils.urlDecode(currencySymbol)
                                .toString() + " " + AppUtils.formatFloatCurrency(
                                java.lang.Float.valueOf(it),
                                BelmeLioApp.appContext!!
                            )
                        // The old price reads as the percentage and then the currency text in
                        // brackets, for example "15% (<symbol> <amount>)", or only the bracketed
                        // part when no percentage was added.
                        redCashBuilder.append(" ($formattedText)")
                        strResultCash.apply {
                            append(formattedText)
                        }
                    }
                }

                // If neither before-red-cash part qualified, the view model gets the value-based
                // update instead of text.
                if (redCashBuilder.isEmpty()) {
                    viewModel.doOnIO {
                        viewModel.updateOldPriceValue()
                    }
                } else {
                    val strOldPrice = redCashBuilder.toString()
                    viewModel.doOnIO {
                        viewModel.updateOldPrice(strOldPrice)
                    }
                    // Clearing lets the same builder collect the after-red-cash text; without
                    // this, the new price would start with the old price's text.
                    redCashBuilder.replace(0, redCashBuilder.length, "")
                }

                if (strResultCash.isEmpty()) {
                    viewModel.doOnIO {
                        viewModel.updateOldResultPriceValue()
                    }
                } else {
                    val strNewPrice = strResultCash.toString()
                    viewModel.doOnIO {
                        viewModel.updateOldResultPriceText(strNewPrice)
                    }
                    strResultCash.replace(0, strResultCash.length, "")
                }

                // after red cash
                // is percentage
                afterRedCashSalePercentage?.let {
                    // Unlike the before-red-cash check, there is no numeric parse here: only the
                    // exact text "0" is skipped, so "0.0" is trimmed and appended as "0%".
                    if (!it.equals("0", true)) {
                        redCashBuilder.apply {
                            append(("\\.0*${'$'}".toRegex().replace(it, "")) + "%")
                        }
                    }
                }

                //is value
                afterRedCashSaleValue?.let {
                    if (it.isNotEmpty() && !it.equals("0", true)) {
                        val formattedText =
                            AppUtils.urlDecode(currencySymbol) + " " + AppUtils.formatFloatCurrency(
                                java.lang.Float.valueOf(it),
                                BelmeLioApp.appContext!!
                            )
                        // The new price adds redCashAppliedKey after three spaces, and the result
                        // text adds it after one space.
                        redCashBuilder.append(" ($formattedText)   ${viewModel.redCashAppliedKey}")
                        strResultCash.apply {
                            append("$formattedText ${viewModel.redCashAppliedKey}")
                        }
                    }
                }

                // The new-price texts are sent even when empty, with no fallback like the one used
                // for the old price.
                viewModel.doOnIO {
                    viewModel.updateNewPrice(redCashBuilder.toString())
                }

                viewModel.doOnIO {
                    viewModel.updateNewResultPriceText(strResultCash.toString())
                }
            }
        } ?: run {
            // Reached when the `let` yields null, which includes a null plan or a null
            // afterRedCashSaleValue.
            viewModel.doOnIO {
                viewModel.updateWithReferralReward(false)
            }
            viewModel.doOnIO {
                viewModel.cachedRatePlan = false
                Unit
            }
        }

        //for new user
        viewModel.roomPriceModel?.let {
            // A new-user room type clears the cached flag even when the red-cash branch set it to
            // true.
            if (it.mRoomTypeNewUser != null) {
                viewModel.doOnIO {
                    viewModel.cachedRatePlan = false
                    Unit
                }
            }
        }
    }
}
