/*
 * Handles clicks on two kinds of list rows and picks the branch by op. For op 0 it opens a zoomed
 * image using the texts the row currently shows. For any other op it updates a payment option on
 * the holder's shared view model. Each payment branch pushes help text on the UI side, copies the
 * checkbox state into the model, queues a selection action on IO and refreshes one section. It
 * then queues a map keyed by that option, which holds the model's mChildC text, or an empty map
 * when that text is already stored.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.model.PmListModel
import java.io.Serializable

/**
 * op 0 expects a Menu, MenuAdapter.MenuViewHolder and AdapterListener. Any other op expects a String key,
 * SimpleOptionViewHolder and PmListModel. Other types throw ClassCastException.
 */
class ClickActionListener2(private val addOn: Serializable,
                           private val clBenefitsViewHolder: RecyclerView.ViewHolder,
                           private val listener: Any,
                           private val op : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (op) {
            0 -> {
                val addOnItem = addOn as Menu
                val holder = clBenefitsViewHolder as MenuAdapter.MenuViewHolder
                val mListener = listener as MenuAdapter.AdapterListener
                // Nothing happens when the menu has no zoom picture. The four texts come from the
                // bound views at click time, not from the menu item.
                if (addOnItem.zoom_picture_url != null) {
                    mListener.showZoomedImage(holder.binding.tvLocation.text.toString(), holder.binding.tvVendorName.text.toString(),
                        holder.binding.tvHotelName.text.toString(),
                        holder.binding.tvAmount.text.toString(),
                        addOnItem.zoom_picture_url.toString())
                }
            }
            else -> {
                val item = addOn as String
                val holder = clBenefitsViewHolder as SimpleOptionViewHolder
                val model = listener as PmListModel
                when {
                    // An item matching neither "BT" nor "MM", ignoring case, falls through and
                    // does nothing.
                    item.equals("BT", ignoreCase = true) -> {
                        val sharedModel = holder.viewModel
                        with(holder.binding) {
                            sharedModel.doOnUI(HelpTextAction(sharedModel,model.mHelpTextList))
                            // isSelected mirrors the checkbox, and the click is tracked only while
                            // the box is checked.
                            model.isSelected = paymentOptionCb.isChecked
                            if (paymentOptionCb.isChecked) {
                                sharedModel.trackPaymentChannelClick(model)
                            }
                            sharedModel.doOnIO(ChannelSelectionAction(sharedModel, model.isSelected))
                            // The current map is read before the refresh, so the comparison below
                            // uses the value held before this click.
                            val currentMap = sharedModel.pnItemsLiveData.value
                            sharedModel.refreshBookingDetails(shouldRefresh = false)
                            val enableGiftCard = hashMapOf<String,String>().apply {
                                put("BT",model.mChildC.toString())
                            }
                            if (currentMap != null) {
                                // If the stored "BT" value equals this model's mChildC text, for
                                // example "3" and "3", the map is cleared and an empty map is
                                // queued. Otherwise a map of "BT" to that text is queued. A null
                                // current map skips the check, so the filled map is always queued.
                                if (currentMap["BT"].equals(enableGiftCard["BT"], ignoreCase = false)) {
                                    enableGiftCard.clear()
                                }
                            }
                            sharedModel.doOnIO(ItemMapAction(sharedModel, enableGiftCard))
                        }

                    }
                    item.equals("MM", ignoreCase = true)-> {
                        val sharedModel = holder.viewModel
                        with(holder.binding) {
                            sharedModel.doOnUI(HelpTextAction(sharedModel,model.mHelpTextList))
                            model.isSelected = paymentOptionCb.isChecked
                            if (paymentOptionCb.isChecked) {
                                sharedModel.trackPaymentChannelClick(model)
                            }
                            sharedModel.doOnIO(RedclubSelectionAction(sharedModel, model.isSelected))
                            // This follows the "BT" branch, but it reads giftItemsLiveData,
                            // refreshes the redclub section and keys the map by "PAS" rather than
                            // by "MM".
                            val currentMap = sharedModel.giftItemsLiveData.value
                            sharedModel.updateRedclubSection(shouldRefresh = false)
                            val enableGiftCard = hashMapOf<String,String>().apply {
                                put("PAS",model.mChildC.toString())
                            }
                            if (currentMap != null) {
                                if (currentMap["PAS"].equals(enableGiftCard["PAS"], ignoreCase = false)) {
                                    enableGiftCard.clear()
                                }
                            }
                            sharedModel.doOnIO(ModelMapAction(sharedModel, enableGiftCard))
                        }
                    }
                }
            }
        }
    }
}
