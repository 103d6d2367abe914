/*
 * Handles a tap on one tip amount button of a tip add-on card in a RecyclerView. A tap on the
 * button already recorded in currentSelectedButtonId deselects it: the card returns to its empty
 * look and the add-on is removed through the adapter. Any other tap selects that button, restyles
 * the other amount buttons, and then either opens a debounced custom amount field or applies the
 * fixed amount held in any and checks the add-on. Selection state lives in the IntRef and
 * BooleanRef boxes, so changes reach every holder of the same boxes.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class TipAddOnClickListener(
    val addOnItem: AddOn,
    val position: Int,
    val currentSelectedButtonId: IntRef,
    val holder: RecyclerView.ViewHolder,
    val tipHasPreSelection: BooleanRef,
    val adapter: AddOnsAdapter,
    val itemId: Int,
    val messageEvent: MessageEvent,
    val any: Any,
    val amountButton: ObjectRef<TextView>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item's custom flag is taken from the customTips entry at this button's position, so
        // it follows the last button tapped.
        addOnItem.custom = addOnItem.customTips?.get(position) as Boolean

        //tip amount button tapped for the same card view, remove the amount
        if (currentSelectedButtonId.element == addOnItem.tipAddonsIds?.get(position) as Int) {
            (holder.itemView.findViewById<View>(v.id) as TextView).setTextColor(
                ContextCompat.getColor(
                    (holder as AddOnsAdapter.TipAddOnViewHolder).context,
                    R.color.textColorPrimary2
                )
            )
            (holder.itemView.findViewById<View>(v.id) as TextView).setBackgroundResource(
                R.drawable.white_background_rect_4dp
            )
            // Deselect path: the card, image and description all go back to the empty tip look.
            holder.binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.grey_light
                )
            )
            holder.binding.removeCodeButton.visibility = View.GONE
            // Zero marks that no amount button is selected, so the next tap on any button takes
            // the select branch.
            currentSelectedButtonId.element = 0
            tipHasPreSelection.element = false
            addOnItem.isChecked = false
            holder.binding.imageView.setImageResource(R.drawable.img_tip_jar_empty)
            // The description text is looked up by key through DbHelper, not set directly.
            DbHelper.getInstance(holder.context)
                .setTextLabel(holder.binding.descriptionText, "tip_add_on_empty_description")

            // User want to remove a Custom tip
            if (addOnItem.customTips?.get(position) as Boolean) {
                holder.binding.group.visibility = View.GONE
                // A custom tip is removed and tracked only if an amount was typed. With an empty
                // field there is nothing to remove, so only the field is hidden.
                if (!addOnItem.customAmount.isNullOrEmpty()) {
                    adapter.removeAddOnFromClick(itemId, messageEvent)
                    adapter.trackTipTapped(
                        position,
                        "null",
                        false,
                        any as Double,
                        addOnItem.currency_name
                    )
                }
            } else {
                adapter.removeAddOnFromClick(itemId, messageEvent)
                adapter.trackTipTapped(position, "null", false, any as Double, addOnItem.currency_name)
            }
            // The keyboard is hidden in both cases, because the custom amount field may have had
            // focus.
            UiUtils.hideKeyboard(adapter.activity, holder.itemView)
        } else {  //tip tapped first time for the card view : set the amount button to selected
            (holder as AddOnsAdapter.TipAddOnViewHolder).binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.light_blue
                )
            )
            // Select path: only the tapped button gets the red chip style. The loop below resets
            // every other id in tipAddonsIds to the plain white style.
            amountButton.element.setBackgroundResource(R.drawable.red_chip_shape)
            amountButton.element.setTextColor(ContextCompat.getColor(holder.context, R.color.red_light))
            currentSelectedButtonId.element = addOnItem.tipAddonsIds?.get(position) as Int
            holder.binding.removeCodeButton.visibility = View.VISIBLE
            // The tapped view is skipped by comparing v.id with each id, so its new style is kept.
            for (id in addOnItem.tipAddonsIds ?: emptyList()) {
                if (v.id != id as Int) {
                    (holder.itemView.findViewById<View>(id) as TextView).setTextColor(
                        ContextCompat.getColor(
                            holder.context, R.color.textColorPrimary2
                        )
                    )
                    (holder.itemView.findViewById<View>(id) as TextView).setBackgroundResource(
                        R.drawable.white_background_rect_4dp
                    )
                }
            }

            // if tip tapped is a Custom tip, show and focus the amount field
            if (addOnItem.customTips?.get(position) as Boolean) {
                //if a non Custom tip was pre selected
                if (tipHasPreSelection.element) {
                    // Switching from a fixed amount to Custom first removes the fixed add-on and
                    // clears its amount, so the two are never applied together.
                    tipHasPreSelection.element = false
                    addOnItem.isChecked = false
                    addOnItem.customAmount = ""
                    adapter.removeAddOnFromClick(itemId, messageEvent)
                }
                holder.binding.group.visibility = View.VISIBLE
                // The field is cleared and focused. Typed text reaches TipAmountTextChangeHandler
                // only after 500 ms without changes.
                holder.binding.editText.setText("")
                holder.binding.editText.requestFocus()
                holder.binding.editText.afterTextChangedDebounce(
                    500L,
                    TipAmountTextChangeHandler(
                        holder.binding.editText,
                        addOnItem,
                        tipHasPreSelection,
                        adapter,
                        itemId,
                        messageEvent,
                        holder,
                        position
                    )
                )

            } else { // non Custom tips auto select with the preselected number value received
                // The fixed amount replaces any earlier fixed one.
                UiUtils.hideKeyboard(adapter.activity, holder.itemView)
                if (tipHasPreSelection.element) {
                    // These counters are reduced by the price before it is overwritten below, so
                    // they drop by the old amount. For example, if the old price was 5.0, both
                    // amounts fall by 5.0 and guestCount falls by 1.
                    AddOnAnalytics.tipAmount -= addOnItem.price
                    AddOnAnalytics.taxAmount -= addOnItem.price
                    AddOnAnalytics.guestCount--
                }
                tipHasPreSelection.element = true
                addOnItem.customAmount = ""
                // The id and price are set before checkAddOn, so the item holds the chosen
                // button's id and amount when it is checked.
                addOnItem.site_add_on_id = addOnItem.tipAddonsIds?.get(position) as Int
                addOnItem.price = (any as Number).toDouble()
                holder.binding.group.visibility = View.GONE
                holder.binding.imageView.setImageResource(R.drawable.img_tip_jar)
                DbHelper.getInstance(holder.context).setTextLabel(
                    holder.binding.descriptionText,
                    "tip_add_on_full_description"
                )
                // The empty string is passed as the third argument because a fixed tip has no
                // custom amount.
                adapter.checkAddOn(itemId, messageEvent, "")
                adapter.trackTipTapped(
                    position,
                    "amount",
                    true,
                    any as Double,
                    addOnItem.currency_name
                )
            }
        }
    }
}
