/*
 * Looks up each child view by id once, when bind wraps the given view, and keeps the references as
 * fields; the wrapped view itself serves as both headerLayout and the binding's root.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of the hotel list's deal promo block (layout_deal_promo in activity_hotel_list_new). */
class DealPromoBinding private constructor(private val rootView: View) : ViewBinding {
    val headerLayout: View = rootView
    /**
     * Each lookup runs during construction, so a layout missing any of these ids makes bind throw
     * instead of returning a binding.
     */
    val tvCoupon: TextView = rootView.findViewById(R.id.tvCoupon)
    val tvPercent: TextView = rootView.findViewById(R.id.tv_percent)
    val countDownTimer: ImageView = rootView.findViewById(R.id.ivPromo)
    val logoImage: ImageView = rootView.findViewById(R.id.logoImage)
    val tvDealPromoDetails: TextView = rootView.findViewById(R.id.tv_promo_details)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DealPromoBinding = DealPromoBinding(view)
    }
}
