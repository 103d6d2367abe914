package unnamed

import android.content.Context
import androidx.lifecycle.Observer
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding
import com.belmelio.app.model.PmListModel
import com.belmelio.app.model.TimerModel
import com.belmelio.app.model.WalletBalance
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.CreditCardPaymentFragment
import com.belmelio.app.ui.pp.EwalletFragment
import com.belmelio.app.ui.pp.PayAtStoreFragment
import kotlinx.coroutines.flow.FlowCollector

/*
 * The pay-now page's payment-method sections (written: these pieces were missing). Each section
 * shows from its view state (PnSharedViewModel's *StateFlow / paymentViewState), opens and closes
 * its channel list on its expanded flag, and hands a checked channel to the view model.
 */

/** One line of the bank-transfer summary under the channel list (a title and its text). */
data class BankTransferSummaryModel(val title: String? = null, val content: String? = null)

/** The summary lines as the HTML the linked text shows: each title in bold, then its text. */
fun buildBankTransferMessage(context: Context, summaryList: ArrayList<BankTransferSummaryModel>): StringBuilder {
    val message = StringBuilder()
    for (summary in summaryList) {
        if (message.isNotEmpty()) message.append("<br/>")
        if (!summary.title.isNullOrEmpty()) message.append("<b>").append(summary.title).append("</b><br/>")
        message.append(summary.content ?: "")
    }
    return message
}

/** Shows a horizontal section (card, bank transfer) from its view state; hides it when not shown. */
private fun showHorizontalSection(binding: FragHorizontalPaymentTypeBinding?, state: PasPParams, setError: (String) -> Unit) {
    val info = state.paymentInfo
    if (info != null && info.isVisible == true) {
        setError(info.errorText ?: "")
        binding?.pmRootView?.setVisible(true)
        binding?.titleText?.text = info.title
        GlideImageLoader.loadImageWithTransform(binding?.logoImage, info.imageUrl)
    } else {
        binding?.pmRootView?.setVisible(false)
    }
}

/** A section's channel list shows its adapter (once the page's payment options are in). */
fun showChannels(list: androidx.recyclerview.widget.RecyclerView, adapter: PaymentMethodAdapter?) {
    if (adapter != null && list.adapter !== adapter) {
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(list.context)
        list.adapter = adapter
    }
}

/** The bank-transfer section's view state (BankTransferPayNowFragment.setupViews). */
suspend fun BankTransferPayNowFragment.bankTransferPayNowTask() {
    val fragment = this
    sharedViewModel?.bankTransferStateFlow?.collect(FlowCollector { state ->
        showHorizontalSection(fragment.binding, state) { fragment.errorMessage = it }
        fragment.binding?.recyclerView?.let { showChannels(it, fragment.sharedViewModel?.bankTransferMethods?.value) }
    })
}

/** The bank-transfer section is blocked for now: the warning shows instead of the channels. */
fun BankTransferPayNowFragment.paymentStateHandler(blocked: Boolean?) {
    binding?.viewBlockedPayment?.setVisible(blocked == true)
    if (blocked == true) {
        binding?.recyclerView?.setVisible(false)
        binding?.group?.setVisible(false)
    }
}

/** A bank-transfer channel was checked or unchecked: the adapter shows the same selection. */
fun BankTransferPayNowFragment.pnItemsHandler(selected: HashMap<String, String>?) {
    if (selected != null && selected.isNotEmpty()) {
        sharedViewModel?.bankTransferMethods?.value?.selectMatching("BT", HashMap(selected))
    }
}

/** The card section's header tap: the card method goes on to payment. */
class CreditCardClickHandler(private val fragment: CreditCardPaymentFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.sharedViewModel ?: return
        vm.confirmPnItemSelected(vm.cardPaymentMethod.value, "")
    }
}

/** The pay-later section's selection map: the adapter shows the same selection. */
class WalletBalanceHandler(private val fragment: BookNowPayLaterPaymentFragment) : Observer<WalletBalance> {
    override fun onChanged(value: WalletBalance) {
        fragment.sharedViewModel?.payLaterMethods?.value?.notifyDataSetChanged()
    }
}

/** Pay at store: the section is blocked (the warning shows, the channels hide). */
class PayAtStoreBlockedHandler(private val fragment: PayAtStoreFragment) : (Boolean) -> Unit {
    override fun invoke(blocked: Boolean) {
        val binding = fragment.binding
        binding?.viewBlockedPayment?.setVisible(blocked)
        if (blocked) {
            binding?.recyclerView?.setVisible(false)
            binding?.group?.setVisible(false)
        }
    }
}

/** Pay at store: the payment timer row follows the page's timer (shown while it runs). */
class PayAtStoreTimerHandler(private val fragment: PayAtStoreFragment) : (TimerModel?) -> Unit {
    override fun invoke(timer: TimerModel?) {
        val binding = fragment.binding
        binding?.secondaryView?.setVisible(timer?.active == true)
    }
}

/** Pay at store: the chosen store channel's code; the confirm group shows once one is chosen. */
class PayAtStoreBankHandler(private val fragment: PayAtStoreFragment) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        fragment.binding?.group?.setVisible(selected && fragment.isBlockingVisible)
    }
}

/** Pay at store: the help texts of the chosen channel, shown under the list. */
class PayAtStorePromoHandler(private val fragment: PayAtStoreFragment) : (ArrayList<String>?) -> Unit {
    override fun invoke(helpTexts: ArrayList<String>?) {
        val binding = fragment.binding ?: return
        if (helpTexts.isNullOrEmpty()) {
            binding.linkedText.setVisible(false)
        } else {
            binding.linkedText.setVisible(true)
            UiUtils.setLinkedHtml(binding.root.context, binding.linkedText, helpTexts.joinToString("<br/>"))
        }
    }
}

/** Pay at store: confirm goes on to payment with the checked store channel. */
class PayAtStoreClickHandler(private val fragment: PayAtStoreFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.sharedViewModel ?: return
        val method: PmListModel? = vm.selectedPaymentMethodLiveData.value
        if (method != null) {
            vm.confirmPnItemSelected(method, "")
        }
    }
}

/** The e-wallet section is blocked for now: the warning shows instead of the wallets. */
class EwalletStateObserver(private val fragment: EwalletFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val blocked = value == true
        fragment.binding?.viewBlockedPayment?.container?.setVisible(blocked)
        if (blocked) fragment.binding?.paymentOptionRv?.setVisible(false)
    }
}

/** The e-wallet section's selection map: the adapter shows the same selection. */
class EwalletRedclubObserver(private val fragment: EwalletFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val selected = value as? HashMap<String, String?> ?: return
        if (selected.isNotEmpty()) {
            fragment.sharedViewModel?.ewalletMethods?.value?.selectMatching("EW", selected)
        }
    }
}

/*
 * The selection actions the channel rows post (ClickActionListener2, PaymentMethodViewHolder): the
 * checked channel's map per section, the help texts and the "a channel is checked" flags.
 */

/** The bank-transfer selection map (read back by the next tap: a repeat tap clears it). */
class ItemMapAction(private val vm: PnSharedViewModel, private val map: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.pnItemsLiveData.postValue(map)
    }
}

/** The pay-at-store selection map. */
class ModelMapAction(private val vm: PnSharedViewModel, private val map: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.giftItemsLiveData.postValue(map)
    }
}

/** The e-wallet selection map. */
class SendEventAction(private val vm: PnSharedViewModel, private val map: HashMap<String, String>) : () -> Unit {
    override fun invoke() {
        vm.redclubItemsLiveData.value = map
    }
}

/** The help texts of the checked channel. */
class HelpTextAction(private val vm: PnSharedViewModel, private val helpTexts: ArrayList<String>?) : () -> Unit {
    override fun invoke() {
        vm.helpTextLiveData.value = helpTexts
    }
}

/** A bank-transfer channel is checked (true) or not. */
class ChannelSelectionAction(private val vm: PnSharedViewModel, private val selected: Boolean) : () -> Unit {
    override fun invoke() {
        vm.bankChannelSelected.postValue(selected)
    }
}

/** A pay-at-store channel is checked (true) or not. */
class RedclubSelectionAction(private val vm: PnSharedViewModel, private val selected: Boolean) : () -> Unit {
    override fun invoke() {
        vm.storeChannelSelected.postValue(selected)
    }
}

/** The sections' expanded flags, as their taps set them (the dispatchers' cases). */
class PayAtStoreToggle(private val vm: PnSharedViewModel, private val expanded: Boolean) : () -> Unit {
    override fun invoke() {
        vm.payAtStoreToggle.value = expanded
    }
}

class ToggleCallback(private val vm: PnSharedViewModel, private val expanded: Boolean) : () -> Unit {
    override fun invoke() {
        vm.ewalletToggle.value = expanded
    }
}

/*
 * The sections' open/close actions under the names the shared dispatchers build them with
 * (ScreenClickListener 7/8, ClickDispatcher8 13/14/15): the same actions as DispatchingClickListener's.
 */
typealias BankTransferExpandUpdate = SetPnFlagAction
typealias BankTransferToggleBlock = SetPnFlagAction
typealias PayLaterExpandUpdate = PnSharedBooleanSetter
typealias PayLaterToggleBlock = PnSharedBooleanSetter
typealias PayAtStoreToggleBlock = PayAtStoreToggle
typealias EwalletToggleAction = ToggleCallback

/** The pay-later section shows while the page offers it (showInstallmentSectionLiveData). */
class PaymentVisibilityAction(private val fragment: BookNowPayLaterPaymentFragment) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.binding?.root?.setVisible(shown)
    }
}

/**
 * The "Most used" section's binding (RecommendedPnFragment): its icon and title in a row above the
 * channel list, built in code (the section had no layout).
 */
fun inflateRecommendedPn(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): HotelListBinding2 {
    val context = inflater.context
    val root = androidx.constraintlayout.widget.ConstraintLayout(context)
    root.layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    val column = android.widget.LinearLayout(context)
    column.orientation = android.widget.LinearLayout.VERTICAL
    val header = android.widget.LinearLayout(context)
    header.orientation = android.widget.LinearLayout.HORIZONTAL
    header.gravity = android.view.Gravity.CENTER_VERTICAL
    val size = (24 * context.resources.displayMetrics.density).toInt()
    val headerImage = android.widget.ImageView(context)
    header.addView(headerImage, android.widget.LinearLayout.LayoutParams(size, size))
    val titleText = android.widget.TextView(context)
    header.addView(titleText, android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    column.addView(header, android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    val container = androidx.constraintlayout.widget.ConstraintLayout(context)
    val recyclerView = androidx.recyclerview.widget.RecyclerView(context)
    container.addView(recyclerView, androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    column.addView(container, android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    root.addView(column, androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    if (attachToParent) parent?.addView(root)
    return HotelListBinding2(root, headerImage, recyclerView, titleText, container)
}

/** The "Most used" channels: the list shows them (the section hides without them). */
class CategoryAction(private val fragment: com.belmelio.app.ui.pp.RecommendedPnFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        val adapter = value as? PaymentMethodAdapter
        binding.rootLayout.setVisible(adapter != null && adapter.itemCount > 0)
        if (adapter != null) {
            binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }
    }
}

/** A "Most used" channel was checked: the list shows the same selection. */
class PromoAction(private val fragment: com.belmelio.app.ui.pp.RecommendedPnFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val selected = value as? HashMap<String, String?> ?: return
        if (selected.isNotEmpty()) {
            fragment.sharedViewModel?.pnListData?.value?.selectMatching("MU", selected)
        }
    }
}

/** The "Most used" list's adapter (ApplyPnSelectionAction's name). */
typealias PnListAdapter = PaymentMethodAdapter

/** The "Most used" list's row (ClickDispatcher2 9): the expandable option row, whose confirm button pays with the picked method. */
typealias PnItemViewHolder = PaymentMethodViewHolder

/** A channel's bank messages as the HTML of its warning text, one message a line (PaymentMethodViewHolder). */
fun getSpannedMessageForChannel(context: Context, messages: ArrayList<String>): StringBuilder =
    StringBuilder(messages.joinToString("<br/>"))

