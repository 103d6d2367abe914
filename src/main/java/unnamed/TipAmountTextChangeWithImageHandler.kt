/*
 * Applies the same custom tip rules as TipAmountTextChangeHandler, but for a home card tip row. A
 * non-zero amount not above max_tip_amount becomes the add-on's custom price, and its tip id and
 * image follow the adapter's current lastPosition. The add-on is then checked and the tap is
 * tracked. Empty, zero or over-limit input removes a custom tip entered before. Here the catch
 * only logs, so non-numeric input leaves any earlier custom amount in place.
 */
package unnamed

import android.widget.EditText
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import kotlin.jvm.internal.Ref.BooleanRef

import kotlinx.coroutines.launch
class TipAmountTextChangeWithImageHandler(
    private val editText: EditText,
    private val addOn: AddOn,
    private val collectionGuard: BooleanRef,
    private val addOnAdapter: AddOnsAdapter,
    private val position: Int,
    private val messageEvent: MessageEvent,
    private val holder: AddOnsAdapter.AddOnViewHolder,
    private val binding: HomeCardBinding
): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // Non-String input throws here, before the try.
        val amount = input as String
        try {
            // A non-zero amount within the allowed maximum selects the custom tip
            if (amount.isNotEmpty() && !amount.isBlank() && amount.toString()
                    .toDouble() != 0.0 && !(amount.toString()
                    .toDouble() > addOn.max_tip_amount)
            ) {
                // A true collectionGuard means a custom tip is already applied, so it is removed
                // before the new amount is set.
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

                // lastPosition is read from the adapter on each change, so the tip id and image
                // follow the adapter's current value.
                addOn.site_add_on_id = addOn.tipAddonsIds?.get(addOnAdapter.lastPosition) as Int

                addOn.price = addOn.customAmount!!.toDouble()

                // The image is loaded only when imageUrls has an entry at lastPosition; for
                // example, with 3 URLs and lastPosition 3 the icon is left unchanged.
                if (!addOn.imageUrls.isEmpty() && addOn.imageUrls.size > addOnAdapter.lastPosition) {
                    GlideImageLoader.loadImageImmediate(
                        holder.context, addOn.imageUrls[addOnAdapter.lastPosition], binding.icon
                    )
                }
                addOnAdapter.checkAddOn(
                    position,
                    messageEvent,
                    ""
                )
                addOnAdapter.trackTipTapped(
                    addOnAdapter.lastPosition,
                    "other", true, addOn.customAmount!!.toDouble(),
                    addOn.currency_name
                )
            } else {
                // Zero, over-limit or empty input undoes an earlier custom tip and resets the
                // guard.
                if (!addOn.customAmount.isNullOrBlank()) {
                    collectionGuard.element = false
                    addOn.isChecked = false
                    addOn.customAmount = ""
                    addOnAdapter.removeAddOnFromClick(
                        position,
                        messageEvent
                    )
                }
                if (amount.isNotEmpty() && !amount.isBlank()) {
                    if (amount.toString().toDouble() > addOn.max_tip_amount) {
                        addOnAdapter.scope.launch { MaxTipErrorCoroutine(
                                addOn,
                                holder.context,
                                addOnAdapter
                            ) }
                    } else if (amount.toString().toDouble() == 0.0) {
                        // Only a zero amount launches the error toast.
                        addOnAdapter.scope.launch { ShowErrorToastCoroutine(holder.context)() }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions, such as NumberFormatException from non-numeric text, are logged when
            // Crashlytics is enabled and ignored otherwise.
            if (AppPreferences.getInstance(
                    holder.context
                ).isCrashlyticsEnabled()
            ) {
                ErrorLogger2()
                ErrorLogger2.logError(
                    AppUtil.classTag(editText),
                    e.message,
                    e
                )
            }
        }
    }
}
