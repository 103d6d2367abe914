/*
 * Handles each text change in a tip row's custom amount field. A non-zero amount that is not above
 * max_tip_amount becomes the add-on's custom price. The tip id is then taken from tipAddonsIds at
 * lastPosition, the tip jar image and full description are shown, the add-on is checked in the
 * adapter and the tap is tracked. Any other input removes a custom amount entered earlier, and a
 * zero value also launches an error toast. collectionGuard is shared with the caller and records
 * whether a custom tip is currently applied.
 */
package unnamed

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import kotlin.jvm.internal.Ref.BooleanRef

import kotlinx.coroutines.launch
class TipAmountTextChangeHandler(
    private val editText: EditText,
    private val addOn: AddOn,
    private val collectionGuard: BooleanRef,
    private val addOnAdapter: AddOnsAdapter,
    private val position: Int,
    private val messageEvent: MessageEvent,
    private val holder: RecyclerView.ViewHolder,
    private val lastPosition: Int
): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // Only String input is accepted; any other type throws here, outside the try.
        val amount = input as String
        try {
            // A non-zero amount within the allowed maximum selects the custom tip
            if (amount.isNotEmpty() && !amount.isBlank() && amount.toString()
                    .toDouble() != 0.0 && !(amount.toString()
                    .toDouble() > addOn.max_tip_amount)
            ) {
                // When a custom tip is already applied, it is unchecked and removed first, so the
                // new amount replaces it rather than being applied on top.
                if (collectionGuard.element) {
                    collectionGuard.element = false
                    addOn.isChecked = false
                    addOn.customAmount = ""
                    addOnAdapter.removeAddOnFromClick(
                        position,
                        messageEvent
                    )
                }
                collectionGuard.element = true
                addOn.customAmount = amount.toString()

                // If tipAddonsIds is missing, or its entry at lastPosition is not an Int, this
                // line throws into the catch after customAmount has already been stored.
                addOn.site_add_on_id =
                    addOn.tipAddonsIds?.get(lastPosition) as Int

                addOn.price = addOn.customAmount!!.toDouble()

                (holder as AddOnsAdapter.TipAddOnViewHolder).binding.imageView.setImageResource(R.drawable.img_tip_jar)
                DbHelper.getInstance(holder.context)
                    .setTextLabel(
                        holder.binding.descriptionText,
                        "tip_add_on_full_description"
                    )
                // checkAddOn is called only after price and site_add_on_id hold the new values.
                addOnAdapter.checkAddOn(
                    position,
                    messageEvent,
                    ""
                )

                addOnAdapter.trackTipTapped(
                    lastPosition,
                    "other", true, addOn.customAmount!!.toDouble(),
                    addOn.currency_name
                )
            } else {
                // Empty, zero or over-limit input undoes a custom tip applied earlier and resets
                // the guard.
                if (!addOn.customAmount.isNullOrBlank()) {
                    collectionGuard.element = false
                    addOn.isChecked = false
                    addOn.customAmount = ""
                    addOnAdapter.removeAddOnFromClick(
                        position,
                        messageEvent
                    )
                }
                // Blank input stops after the clearing above; a number is then checked against the
                // limit and against zero.
                if (amount.isNotEmpty() && !amount.isBlank()) {
                    if (amount.toString().toDouble() > addOn.max_tip_amount) {
                        addOnAdapter.scope.launch {
                                MaxTipErrorCoroutine(addOn, (holder as AddOnsAdapter.TipAddOnViewHolder).context, addOnAdapter) }
                    } else if (amount.toString().toDouble() == 0.0) {
                        // A zero amount launches the error toast on the adapter's coroutine scope.
                        addOnAdapter.scope.launch {
                                ShowErrorToastCoroutine((holder as AddOnsAdapter.TipAddOnViewHolder).context)() }
                    }
                }
            }
        } catch (e: Exception) {
            // Input that is not a number clears any custom amount entered earlier.
            if (e is NumberFormatException && !addOn.customAmount.isNullOrBlank()) {
                collectionGuard.element = false
                addOn.isChecked = false
                addOn.customAmount = ""
                addOnAdapter.removeAddOnFromClick(
                    position,
                    messageEvent
                )
            }
            // Errors are logged only when Crashlytics is enabled in preferences; otherwise they
            // are dropped.
            if (AppPreferences.getInstance(
                    (holder as AddOnsAdapter.TipAddOnViewHolder).context
                ).isCrashlyticsEnabled()
            ) {
                ErrorLogger2()
                ErrorLogger2.logError(
                    AppUtil.classTag(editText),
                    e.message, e
                )
            }
        }

    }
}
