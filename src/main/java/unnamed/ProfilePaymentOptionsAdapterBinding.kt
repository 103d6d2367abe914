package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of profile_payment_options_adapter.xml as PaymentOptionsAdapter binds them (one saved
 * payment option: icon, card, category header, balance and name).
 */
class ProfilePaymentOptionsAdapterBinding(
    val rootView: ConstraintLayout,
    val paymentOptionIcon: ImageView,
    val rootCardView: ConstraintLayout,
    val txtHeader: TextView,
    val paymentOptionBalance: TextView,
    val paymentOptionName: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
