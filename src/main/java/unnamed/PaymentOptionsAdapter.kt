/*
 * Shows a list of payment options in a RecyclerView, one row per EWalletResponse.
 * onCreateViewHolder inflates the row layout and builds its binding by looking up each required
 * child view, failing with the name of the first one it cannot find. onBindViewHolder then fills
 * that binding with the option's name, formatted balance, icon and optional category header. It
 * also tags the row with the option and attaches a click listener. Errors while filling text or
 * the icon are logged only when preferences enable Crashlytics, and the row still gets its header
 * and listener.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.EWalletResponse
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.belmelio.app.util.excp.PaymentException

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
class PaymentOptionsAdapter(
    private val paymentOptionsList: List<EWalletResponse>,
    private val mPref: AppPreferences,
    iTokenizationHandler: ProfilePaymentSettingsActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The activity passed in is stored as a TokenizationHandler, so it must implement that type.
     */
    private val iTokenizationHandler: TokenizationHandler = iTokenizationHandler

    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently created
     * binding; each holder keeps its own.
     */
    private lateinit var adapterBinding : ProfilePaymentOptionsAdapterBinding

    class PaymentOptionViewHolder(val paymentOptionsAdapterBinding: ProfilePaymentOptionsAdapterBinding, val mPref: AppPreferences, val iTokenizationHandler: TokenizationHandler): RecyclerView.ViewHolder(paymentOptionsAdapterBinding.root){
        companion object {
            const val viewType = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PaymentOptionViewHolder){

            val option = paymentOptionsList[position]
            with(holder){
                try {
                    with(holder.paymentOptionsAdapterBinding) {
                        paymentOptionName.text = option.name
                        // A null balance leaves balanceText null, so the balance view shows no
                        // text. Null currency fields are passed as empty strings.
                        val balanceText = option.balance?.let { SharedUtils.formatCurrency(option.currency.orEmpty(), it.toDouble(), option.currencySymbol.orEmpty()) }
                        paymentOptionBalance.text = balanceText

                        //load icon
                        if (!TextUtils.isEmpty(option.iconUrl)) {
                            val context = paymentOptionIcon.context
                            GlideImageLoader.loadImageIntoTarget(context, option.iconUrl, paymentOptionIcon)
                        } else {
                            // Clearing the image stops a recycled row from keeping the previous
                            // option's icon.
                            paymentOptionIcon.setImageDrawable(null)
                        }
                    }
                }catch (ex: Exception){
                    if(mPref.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logException(AppUtil.classTag(holder), PaymentException(ex.message.orEmpty()))
                    }
                }

                // A null showCategory counts as false, which hides the header.
                if(option.showCategory == true){
                    paymentOptionsAdapterBinding.txtHeader.text = option.category
                    paymentOptionsAdapterBinding.txtHeader.setVisible(true)
                }else{
                    paymentOptionsAdapterBinding.txtHeader.setVisible(false)
                }

                // Replaces any option tagged by an earlier bind of this recycled row.
                paymentOptionsAdapterBinding.rootView.tag = option
                paymentOptionsAdapterBinding.rootView.setOnClickListener(ViewClickDispatcher2(holder, 21))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.profile_payment_options_adapter, parent, false)
        // Tracks the id being looked up so a missing child view can be reported
        var missingId = R.id.img_next
        // Each lookup first moves missingId to the id it is about to check, so the exception names
        // the first child that is absent. img_next must exist even though the binding does not
        // keep it.
        if (ViewBindings.findChildViewById(view, R.id.img_next) as AppCompatImageView? != null) {
            missingId = R.id.img_payment_option_icon
            val paymentOptionIcon = ViewBindings.findChildViewById(view, R.id.img_payment_option_icon) as ImageView?
            if (paymentOptionIcon != null) {
                missingId = R.id.root_card_view
                val rootCardView = ViewBindings.findChildViewById(view, R.id.root_card_view) as ConstraintLayout?
                if (rootCardView != null) {
                    missingId = R.id.txt_header
                    val txtHeader = ViewBindings.findChildViewById(view, R.id.txt_header) as TextView?
                    if (txtHeader != null) {
                        missingId = R.id.txt_payment_option_balance
                        val paymentOptionBalance = ViewBindings.findChildViewById(view, R.id.txt_payment_option_balance) as TextView?
                        if (paymentOptionBalance != null) {
                            missingId = R.id.txt_payment_option_name
                            val paymentOptionName = ViewBindings.findChildViewById(view, R.id.txt_payment_option_name) as TextView?
                            if (paymentOptionName != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                adapterBinding = ProfilePaymentOptionsAdapterBinding(view as ConstraintLayout, paymentOptionIcon, rootCardView, txtHeader, paymentOptionBalance, paymentOptionName)
                                return PaymentOptionViewHolder(adapterBinding, mPref, iTokenizationHandler)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required child views is absent from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        // The row count comes straight from the list given to the constructor, so onBindViewHolder
        // positions always index into it.
        return paymentOptionsList.size
    }
}
