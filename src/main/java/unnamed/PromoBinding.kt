/*
 * Groups the views of one rate-plan row as typed fields: room image, plan name, breakfast details,
 * applied promos and points, payment and refund types, price and struck-through price. A holder
 * keeps the binding and fills these fields without lookups; getRoot returns the row's constraint
 * layout.
 */
package unnamed

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.belmelio.app.ui.widget.StrikeThroughTextView

/**
 * View binding of res/layout/layout_rate_plan_view.xml (generated code, written by hand): RatePlanAdapter
 * builds it from the views it checks; PromoViewHolder2 holds it.
 */
class PromoBinding(
    private val rootView: ConstraintLayout,
    val bookButton: Button,
    val breakfastGroup: Group,
    val roomImage: AppCompatImageView,
    val breakfastQuantity: TextView,
    val breakfastTimings: TextView,
    val breakfastTitle: TextView,
    val newUserPromo: TextView,
    val promoApplied: TextView,
    val redClubApplied: TextView,
    val redPoint: TextView,
    val redcashApplied: TextView,
    val breakfastType: TextView,
    val planName: TextView,
    val paymentType: TextView,
    val price: TextView,
    val refundableType: TextView,
    val strikedPrice: StrikeThroughTextView
) : ViewBinding {
    /**
     * The root is private, so this is the only way to reach the row's top view.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
