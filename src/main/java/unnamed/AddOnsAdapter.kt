package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

/**
 * The add-ons offered for a booking (AddonsFragment on the voucher): one adapter_add_ons_row per
 * add-on with its image, name, description and price. The row's button buys it (a menu add-on
 * opens its menu first), a tap on the row opens its info sheet, and the cancellation-protection
 * add-on shows its policy.
 */
class AddOnsAdapter(
    val addOns: ArrayList<AddOn>,
    var source: String,
    val nights: Int,
    val totalNights: Int,
    val activity: Activity,
    val category: String,
    private val callbacks: AddOnsCallbacks?,
    val listener: AddOnListener,
    private val cancellationInfo: String?
) : RecyclerView.Adapter<AddOnsAdapter.AddOnsViewHolder>() {

    /** Set once the booking is complete (AddonsFragment.showBookingCompleted): rows no longer sell. */
    var isLastItemBound = false
    val mContext: Context? get() = activity

    /** The screen told when an add-on is picked to buy. */
    interface AddOnListener {
        fun onAddOnSelected(addOn: AddOn)
    }

    class AddOnsViewHolder(val binding: AddOnsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context get() = itemView.context
        /** The row's add-on and its adapter, set when bound (the plus case of ClickDispatcher12 reads them). */
        lateinit var addOn: AddOn
        var owner: AddOnsAdapter? = null

        /** A count change: the adapter's totals callback, as AddOnPlusClickListener calls it. */
        fun onQuantityChanged(isSelected: Boolean, price: Double, isBreakfast: Boolean, isEmpty: Boolean) {
            owner?.callback?.onTotalsUpdated(isSelected, price, isBreakfast, isEmpty)
        }

        /** The breakfast line's "guests x nights" text for the new count. */
        fun updateBreakfastCount(count: Int) {
            owner?.setGuestNightsText(this, count)
        }
    }

    /** The new tip card (HomeCardBinding): its amount chips, the custom amount field and the jar image. */
    class AddOnViewHolder(val binding: HomeCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context get() = itemView.context
    }

    /** The tip add-on card (TipAddOnItemBinding): amount buttons, the custom amount group and the remove button. */
    class TipAddOnViewHolder(val binding: TipAddOnItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context get() = itemView.context
    }

    /** The Red Assured row (adapter_layout_red_assured); its taps are reported to tipListener. */
    class RedAssuredViewHolder(@JvmField val binding: AddOnItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        @JvmField var tipListener: AddOnsCallbacks? = null
    }

    /** The cancellation-protection row; a tap on its terms shows the policy through listener. */
    class CancellationProtectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField var listener: AddOnsCallbacks? = null
    }

    /** The insurance row; its terms line opens the insurance's terms sheet (InsuranceTermsAction). */
    class InsuranceViewHolder(val binding: InsuranceItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** The add-ons the rows show, as the counter, tip and Red Assured rows read them. */
    val addOnsData: ArrayList<AddOn> get() = addOns

    /** The screen told of the running totals. */
    val callback: AddOnsCallbacks? get() = callbacks

    /** The tip amount last tapped on the tip card; a custom amount takes that amount's add-on id and image. */
    var lastPosition = 0

    /** Where the tip rows show their error toasts from. */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Picks the add-on at position (one unit, as the plus button and AddOnClickListener do): the shared totals, its
     * flags, the screen's totals and the event bus. from names the row kind ("red_assure", or "" for a tip).
     */
    fun checkAddOn(position: Int, messageEvent: MessageEvent, from: String) {
        val addOn = addOns[position]
        AddOnAnalytics.guestCount = AddOnAnalytics.guestCount + 1
        AddOnAnalytics.taxAmount = AddOnAnalytics.taxAmount + addOn.price
        AddOnAnalytics.tipAmount = AddOnAnalytics.tipAmount + addOn.price
        addOn.foodQuantity = 1
        addOn.pre_selected = true
        addOn.isChecked = true
        if (addOn.optOutPreSelection != null && addOn.optOutPreSelection == "yes") addOn.optOutPreSelection = "no"
        if ("remaining_addons" == source) addOn.isSelectedFromRemainingAddons = true
        messageEvent.price = AddOnAnalytics.tipAmount
        messageEvent.siteAddOnId = addOn.site_add_on_id
        messageEvent.singleAddOnPrice = addOn.price
        messageEvent.from = "is_checked"
        if (from.isNotEmpty()) messageEvent.addonCategory = from
        if ("remaining_addons" == source) messageEvent.from_remaining_addons = "plus_remaining_addons"
        callbacks?.onTotalsUpdated(true, addOn.price, addOn.is_breakfast_type, false)
        EventBus.getDefault().post(messageEvent)
    }

    /** Puts the add-on at position back (the reverse of checkAddOn). */
    fun uncheckAddOn(position: Int, messageEvent: MessageEvent, from: String) {
        val addOn = addOns[position]
        AddOnAnalytics.guestCount = AddOnAnalytics.guestCount - 1
        AddOnAnalytics.taxAmount = AddOnAnalytics.taxAmount - addOn.price
        AddOnAnalytics.tipAmount = AddOnAnalytics.tipAmount - addOn.price
        addOn.foodQuantity = 0
        addOn.pre_selected = false
        addOn.isChecked = false
        if (addOn.optOutPreSelection != null && addOn.optOutPreSelection == "no") addOn.optOutPreSelection = "yes"
        if ("remaining_addons" == source) addOn.isSelectedFromRemainingAddons = false
        messageEvent.price = AddOnAnalytics.tipAmount
        messageEvent.siteAddOnId = addOn.site_add_on_id
        messageEvent.singleAddOnPrice = addOn.price
        messageEvent.from = "unchecked"
        if (from.isNotEmpty()) messageEvent.addonCategory = from
        if ("remaining_addons" == source) messageEvent.from_remaining_addons = "minus_remaining_addons"
        callbacks?.onTotalsUpdated(false, addOn.price, addOn.is_breakfast_type, false)
        EventBus.getDefault().post(messageEvent)
    }

    /** A tip taken off its card (tapped again, or replaced by a custom amount). */
    fun removeAddOnFromClick(position: Int, messageEvent: MessageEvent) {
        uncheckAddOn(position, messageEvent, "")
    }

    /** Reports a tap on a tip amount: which one, fixed ("amount") or custom ("other") or cleared ("null"). */
    fun trackTipTapped(position: Int, type: String, selected: Boolean, amount: Double, currency: String?) {
        val props = HashMap<String, Any?>()
        props["tip_position"] = position
        props["tip_type"] = type
        props["tip_selected"] = selected
        props["tip_amount"] = amount
        props["currency"] = currency
        props["source"] = source
        AnalyticsUtils3.trackCleverTapEvent("Tip Tapped", props)
    }

    /** The breakfast counter's guests-and-nights line for count guests over this stay's nights. */
    fun setGuestNightsText(holder: AddOnsViewHolder, count: Int) {
        val dbHelper = DbHelper.getInstance(activity)
        holder.binding.guestNightsText.visibility = View.VISIBLE
        holder.binding.guestNightsText.text = count.toString() + " " + AddOnAnalytics.guestsLabel(count, dbHelper) +
            " x " + nights + " " + AddOnAnalytics.nightsLabel(nights, dbHelper)
    }

    companion object {
        /**
         * The tapped chip of the new tip card shown picked (light blue card, red amount) or back to plain (white card,
         * black amount, as the card's reset draws them), with the card's full or empty tip description.
         */
        @JvmStatic
        fun styleTipItem(selected: Boolean, amountBinding: TipAmountBinding, newTipBinding: HomeCardBinding) {
            val context = amountBinding.root.context
            amountBinding.cvNewTip.setCardBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.light_blue else R.color.color_white))
            amountBinding.tvTipAmount.setTextColor(ContextCompat.getColor(context, if (selected) R.color.red_light else R.color.manrope_black))
            DbHelper.getInstance(context).setTextLabel(newTipBinding.description,
                if (selected) "tip_add_on_full_description" else "tip_add_on_empty_description")
        }

        /** A breakfast counter back at zero: its price line shows the one-unit price again and the guests-and-nights line goes. */
        @JvmStatic
        fun resetBreakfastItem(addOnsData: ArrayList<AddOn>, holder: AddOnsViewHolder, position: Int) {
            holder.binding.dateText.text = holder.context.getString(R.string.blank,
                AppUtils.urlDecode(addOnsData[position].currency), AppUtils.formatCurrencyForUser(holder.context, addOnsData[position].price))
            holder.binding.guestNightsText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_add_ons_row, parent, false)
        return AddOnsViewHolder(AddOnsRowBinding(null, view))
    }

    override fun getItemCount(): Int = addOns.size

    override fun onBindViewHolder(holder: AddOnsViewHolder, position: Int) {
        val addOn = addOns[position]
        val binding = holder.binding
        holder.addOn = addOn
        holder.owner = this
        val dbHelper = DbHelper.getInstance(activity)
        binding.title.text = addOn.name.orEmpty()
        binding.description.text = addOn.description.orEmpty()
        binding.price.text = AppUtils.urlDecode(addOn.currency) + AppUtils.formatCurrencyForUser(activity, addOn.price)
        GlideImageLoader.loadImageImmediate(activity, addOn.image_url, binding.image)
        dbHelper.setTextLabel(binding.actionButton, if (addOn.menu_list.isNullOrEmpty()) "ao_proceed" else "addon_menu_select")
        binding.actionButton.visibility = if (isLastItemBound) View.GONE else View.VISIBLE
        binding.actionButton.setOnClickListener {
            if (!addOn.menu_list.isNullOrEmpty()) {
                callbacks?.showAddOnMenu(addOn)
            } else {
                // Picked or put back; the screen's proceed button buys the picked ones (AddOnAnalytics.guestCount of them).
                addOn.isChecked = !addOn.isChecked
                AddOnAnalytics.guestCount += if (addOn.isChecked) 1 else -1
                listener.onAddOnSelected(addOn)
                // The screen's totals (the bookings row's proceed button counts the picks; as AddOnPlusClickListener's call).
                callbacks?.onTotalsUpdated(addOn.isChecked, addOn.price, addOn.is_breakfast_type, false)
            }
        }
        holder.itemView.setOnClickListener {
            if ("cancellation_protection".equals(addOn.category, ignoreCase = true)) {
                callbacks?.showCancellationPolicy(cancellationInfo)
            } else {
                callbacks?.showAddOnInfo(addOn.category, addOn.name, addOn.terms_and_condition, addOn.image_url, addOn.info ?: addOn.description, null)
            }
        }
    }
}
