package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn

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
    private val listener: AddOnListener,
    private val cancellationInfo: String?
) : RecyclerView.Adapter<AddOnsAdapter.AddOnsViewHolder>() {

    /** Set once the booking is complete (AddonsFragment.showBookingCompleted): rows no longer sell. */
    var isLastItemBound = false
    val mContext: Context? get() = activity

    /** The screen told when an add-on is picked to buy. */
    interface AddOnListener {
        fun onAddOnSelected(addOn: AddOn)
    }

    class AddOnsViewHolder(val binding: AddOnsRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_add_ons_row, parent, false)
        return AddOnsViewHolder(AddOnsRowBinding(null, view))
    }

    override fun getItemCount(): Int = addOns.size

    override fun onBindViewHolder(holder: AddOnsViewHolder, position: Int) {
        val addOn = addOns[position]
        val binding = holder.binding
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
