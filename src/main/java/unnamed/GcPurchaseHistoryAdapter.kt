/*
 * Shows gift-card purchase history as RecyclerView rows and sends row taps back to a click
 * listener. onCreateViewHolder inflates the row, looks up its child views in a fixed order and
 * wraps them in a GcPurchaseHistoryItemBinding. If a view is absent, it throws and names the first
 * missing one. onBindViewHolder fills title, recipient, status badge and purchase date from the
 * item at that position.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.GiftCardHistoryModel
import com.belmelio.app.model.gc.purchase.GiftCardHistoryModelItem
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity

class GcPurchaseHistoryAdapter(gcPurchaseList: GiftCardHistoryModel, iGcHistoryClickListener: GcPurchaseHistoryActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val purchaseList = gcPurchaseList
    /**
     * This assignment compiles only because GcPurchaseHistoryActivity implements
     * IGcHistoryClickListener, so row taps go back to that activity.
     */
    val clickListener: IGcHistoryClickListener = iGcHistoryClickListener

    override fun getItemCount(): Int {
        return purchaseList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound; onCreateViewHolder only ever returns
        // GcPurchaseViewHolder.
        if (holder is GcPurchaseViewHolder) {
            val gcHistoryModel: GiftCardHistoryModelItem = purchaseList.get(position)
            holder.gcPurchaseVhBinding.apply {
                // A null title or recipient shows as empty text, which also clears the value left
                // from a recycled row.
                txtPurchasedCardName.setText(gcHistoryModel.title ?: "")
                txtRecipient.setText(gcHistoryModel.recepient ?: "")
                // Status text and colours change only when status_color is present; otherwise the
                // status view is hidden.
                txtStatus.visibility = if (gcHistoryModel.status_color != null) View.VISIBLE else View.GONE
                gcHistoryModel.status_color?.let {
                    val statusLabel = (gcHistoryModel.status ?: "")
                    // The txt_status background must be a GradientDrawable, or this cast throws
                    // ClassCastException.
                    val statusBackground = txtStatus.background as GradientDrawable
                    // Color.parseColor throws IllegalArgumentException for any colour string it
                    // cannot parse; the stroke is 1 pixel wide.
                    statusBackground.setColor(Color.parseColor(it.background))
                    statusBackground.setStroke(1, Color.parseColor(it.border))
                    txtStatus.setTextColor(Color.parseColor(it.text))
                    txtStatus.text = (statusLabel)
                }

                txtDop.text = (DateUtils.formatDate(gcHistoryModel.purchased_at, "yyyy-MM-dd", "dd MMM yyyy"))
            }
            // The handler is replaced on each bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener {
                clickListener.onGcHistoryClick(gcHistoryModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent the root's XML layout parameters are dropped, which is why
        // RecyclerView layout parameters are set on the root before returning.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gc_purchase_history_vh, null, false)
        // Bind the item's child views, reporting the first one that is missing
        var missingId = R.id.img_dop
        if (ViewBindings.findChildViewById<View>(view, R.id.img_dop) as ImageView? != null) {
            missingId = R.id.img_user
            if (ViewBindings.findChildViewById<View>(view, R.id.img_user) as ImageView? != null) {
                missingId = R.id.txt_dop
                val txtDop = ViewBindings.findChildViewById<View>(view, R.id.txt_dop) as TextView?
                if (txtDop != null) {
                    missingId = R.id.txt_purchased_card_name
                    val txtPurchasedCardName = ViewBindings.findChildViewById<View>(view, R.id.txt_purchased_card_name) as TextView?
                    if (txtPurchasedCardName != null) {
                        missingId = R.id.txt_recipient
                        val txtRecipient = ViewBindings.findChildViewById<View>(view, R.id.txt_recipient) as TextView?
                        if (txtRecipient != null) {
                            missingId = R.id.txt_status
                            val txtStatus = ViewBindings.findChildViewById<View>(view, R.id.txt_status) as TextView?
                            if (txtStatus != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                val root = view as ConstraintLayout
                                val itemView = GcPurchaseHistoryItemBinding(root, txtDop, txtPurchasedCardName, txtRecipient, txtStatus)
                                val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                root.layoutParams = lp;
                                return GcPurchaseViewHolder(itemView)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives that id's full resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
