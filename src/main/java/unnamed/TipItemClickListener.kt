/*
 * Click handler for one tip option in an add-on row. The currentSelectedButtonId and
 * tipHasPreSelection Refs hold the selected option's id and whether a fixed tip is already
 * applied, so their values persist from one tap to the next. Tapping an option whose id differs
 * from the stored id selects it: it recolours every card, then either opens an empty custom-amount
 * input or applies the fixed price carried in any. Tapping the already selected option clears both
 * Refs and unchecks the add-on.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import androidx.core.view.children
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import unnamed.AddOnsAdapter
import unnamed.AddOnAnalytics
import unnamed.HomeCardBinding as NewTipBinding

import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
class TipItemClickListener(
        private val adapter: AddOnsAdapter,
        private val position: Int,
        private val addOnItem: AddOn,
        private val currentSelectedButtonId: IntRef,
        private val holder: AddOnsAdapter.AddOnViewHolder,
        private val amountBinding: TipAmountBinding,
        private val newTipBinding: NewTipBinding,
        private val tipHasPreSelection: BooleanRef,
        private val selectionIndex: Int,
        private val messageEvent: MessageEvent,
        private val any: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.lastPosition = position
        // This throws if customTips is null or its entry at position is not a Boolean.
        addOnItem.custom = addOnItem.customTips?.get(position) as Boolean
        val activity = adapter.activity

        // For example, with 12 stored, tapping option 12 takes the deselect branch and tapping
        // option 15 takes the select branch.
        if (currentSelectedButtonId.element != addOnItem.tipAddonsIds?.get(position) as Int) {
            currentSelectedButtonId.element = addOnItem.tipAddonsIds?.get(position) as Int
            val linearLayout = newTipBinding.container
            // Reset every tip card to the unselected colours
            linearLayout.children.forEachIndexed { _, child ->
                val cvNewTip = child.findViewById<CardView>(R.id.cvNewTip)
                cvNewTip?.setCardBackgroundColor(ContextCompat.getColor(amountBinding.root.context, R.color.color_white))
                val tvTipAmount = child.findViewById<TextView>(R.id.tvTipAmount)
                tvTipAmount?.setTextColor(ContextCompat.getColor(amountBinding.root.context, R.color.manrope_black))
            }

            AddOnsAdapter.styleTipItem(true, amountBinding, newTipBinding)

            if (addOnItem.customTips?.get(position) as Boolean) {
                // When switching to a custom tip, any fixed tip already applied is undone before
                // the input is shown.
                if (tipHasPreSelection.element) {
                    tipHasPreSelection.element = false
                    addOnItem.isChecked = false
                    addOnItem.customAmount = ""
                    adapter.uncheckAddOn(selectionIndex, messageEvent, "")
                }
                newTipBinding.searchInput.visibility = View.VISIBLE
                newTipBinding.searchInput.setText("")
                newTipBinding.searchInput.requestFocus()
            } else {
                UiUtils.hideKeyboard(activity, holder.itemView)
                if (tipHasPreSelection.element) {
                    AddOnAnalytics.tipAmount -= addOnItem.price
                    AddOnAnalytics.taxAmount -= addOnItem.price
                    AddOnAnalytics.guestCount--
                }
                tipHasPreSelection.element = true
                addOnItem.customAmount = ""
                // The add-on's id now points at the tapped option, ahead of checkAddOn.
                addOnItem.site_add_on_id = addOnItem.tipAddonsIds?.get(position) as Int

                // any must be a Double price, or the cast throws.
                val price = any as Double
                addOnItem.price = price
                newTipBinding.searchInput.visibility = View.GONE

                // The image is loaded only when imageUrls has an entry at this position.
                if (!addOnItem.imageUrls.isEmpty() && addOnItem.imageUrls.size > position)
                    GlideImageLoader.loadImageImmediate(holder.context, addOnItem.imageUrls[position], newTipBinding.icon)

                adapter.checkAddOn(selectionIndex, messageEvent, "")
                adapter.trackTipTapped(position, "amount", true, price, addOnItem.currency_name)
            }
        } else {
            AppUtil.createScope(Dispatchers.Main).launch(block = UnselectedTipImageCoroutine(holder))
            AddOnsAdapter.styleTipItem(false, amountBinding, newTipBinding)
            // A value of 0 sends the next tap on any option with a nonzero id into the select
            // branch.
            currentSelectedButtonId.element = 0
            tipHasPreSelection.element = false
            addOnItem.isChecked = false
            if (addOnItem.customTips?.get(position) as Boolean) {
                newTipBinding.searchInput.visibility = View.GONE
                // A null or empty customAmount skips the uncheck and the tracking, so a custom tip
                // with no amount entered reports nothing.
                if (addOnItem.customAmount?.isEmpty() == false) {
                    adapter.uncheckAddOn(selectionIndex, messageEvent, "")
                    adapter.trackTipTapped(position, "null", false, 0.0, addOnItem.currency_name)
                }
            } else {
                adapter.uncheckAddOn(selectionIndex, messageEvent, "")
                // A fixed tip is tracked with its own price when deselected, while a custom tip
                // reports 0.0.
                adapter.trackTipTapped(position, "null", false, any as Double, addOnItem.currency_name)
            }
            UiUtils.hideKeyboard(activity, holder.itemView)
        }
    }
}
