/*
 * Handles clicks for three kinds of list cell, and the kind value decides how the three untyped
 * constructor arguments are cast. Kind 0 moves the highlight to the tapped rating cell and opens
 * rating for a booking. Kind 1 updates a filter chip's state or logs an exception. Any other kind
 * updates a payment method's selection and posts the new selected-items map to the holder's view
 * model.
 */
package unnamed

import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.PmListModel
import com.belmelio.app.model.filter.SubFilterItemModel
import com.belmelio.app.ui.filter.HeaderFilterFragment

import androidx.core.content.ContextCompat
/**
 * The kind fixes the runtime types that target, binding and payload must have, so a mismatched
 * combination fails with ClassCastException when the view is clicked.
 */
class RatingCellClickListener(
    val kind: Int,
    val target: Any,
    val binding: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val vh = target as RateStayViewHolder
                val wh = binding as RateTextViewBinding
                val bh = payload as CheckInModel.Booking

                val tvReview = vh.ratingContainer
                val tv = vh.howWasStayText
                // On the first click no previous cell is stored, so the reset is skipped; on later
                // clicks the previous cell loses its background and its text goes back to the
                // plain color.
                if (tvReview != null && tv != null) {
                    val color = ContextCompat.getColor(v.context, R.color.manrope_black)
                    tvReview.background = null
                    tv.setTextColor(color)
                }
                val newContainer = wh.container
                val newTv = wh.tvRate
                val newBg = ContextCompat.getDrawable(vh.ratingsLayout.context, R.drawable.rounded_rect_pink_4dp)
                val newTxtColor = ContextCompat.getColor(
                    vh.ratingsLayout.context,
                    R.color.btnTextColor
                )
                newContainer.background = newBg
                newTv.setTextColor(newTxtColor)
                // Storing the tapped views here makes them the ones reset on the next click, so
                // only one rating cell stays highlighted at a time.
                vh.ratingContainer = newContainer
                vh.howWasStayText = newTv
                (newContainer.tag as? Int)?.let { vh.openRateBooking(it, bh) }
            }
            1 -> {
                val frag = target as HeaderFilterFragment
                val binding = binding as RdLayoutFilterItemBinding
                val parentModel = payload as SubFilterItemModel

                val index = parentModel.isSelected

                // Any value other than false takes the chip-state branch; only false reaches the
                // logging path.
                if (index != false) {
                    LifecycleScopes.applyChipState(null, true)
                } else {
                    try {
                        throw NullPointerException()
                    } catch (e: Exception) {
                        val bi = frag.binding as FilterChipHolder?
                        val ctx = bi?.chipView?.context
                        if (ctx != null) {
                            // Logging happens only when a context can be reached through the
                            // fragment's binding and the preferences report Crashlytics as
                            // enabled.
                            if (AppPreferences.getInstance(ctx).isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                TextHelpers.appendMessageAndLog(
                                    e,
                                    StringBuilder("exception - "),
                                    AppUtil.classTag(frag),
                                    e
                                )
                            }
                        }

                    }
                }
            }
            else -> {
                val main = target as PmListModel
                val pmValue = binding as String
                val holder = payload as PaymentMethodViewHolder

                // The flag is cleared for every payment code before the branches run, including
                // codes that match neither EW nor IP.
                main.isPaymentLinkOptionClicked = false
                if (pmValue.equals("EW", ignoreCase = true)) {
                    holder.handleTokenizationToggle(main)
                } else if (pmValue.equals("IP", ignoreCase = true)) {
                    val lrpBinding = holder.binding
                    main.isSelected = lrpBinding.checkBox.isChecked
                    main.showHelpText = lrpBinding.checkBox.isChecked
                    lrpBinding.phoneVerifyGrp.setVisible(false)
                    if (holder.binding.checkBox.isChecked) {
                        holder.viewModel.trackPaymentChannelClick(main)
                    }

                    val vm = holder.viewModel
                    // The old map is read before refreshGiftCardItems runs, so the comparison
                    // below uses the selection as it stood when the click arrived.
                    val mOldItems = vm.selectedItemsLiveData.value
                    vm.refreshGiftCardItems(false)
                    val selectedItem = HashMap<String, String>()
                    selectedItem["PL"] = main.mChildC.toString()
                    // an unchanged "PL" selection is posted as an empty map
                    if (mOldItems != null && mOldItems["PL"].equals(selectedItem["PL"], ignoreCase = false))
                        selectedItem.clear()
                    // For example, an old PL of "3" with mChildC 3 posts an empty map, while
                    // mChildC 4 posts {PL=4}.
                    vm.updateState(SetSelectedItemsTask(vm, selectedItem))
                }
            }
        }
    }
}
