/*
 * Holds the gift card details form's views as plain constructor fields and does no lookups itself,
 * so each reference is whatever the caller passed in that position. Swapping two arguments of the
 * same type, such as two EditTexts or two TextViews, still compiles but binds the wrong view.
 * @JvmField turns each view into a public Java field with no getter, so Java code reads
 * binding.edtEnterAmount directly. The fields cover sender and recipient details with their
 * country-code spinners, amount entry with its warning icons and messages, the card counts, the
 * amount list and the progress bar.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.util.RoundRectCornerImageView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of fragment_gift_card_details.xml (GiftCardDetailsFragment looks every view up itself
 * and hands them over in this order).
 */
class GiftCardDetailsBinding(
    private val rootView: ScrollView,
    @JvmField val chkSameAbove: CheckBox,
    @JvmField val edtEnterAmount: EditText,
    @JvmField val edtEnterContactNumber: EditText,
    @JvmField val edtEnterRecepientEmail: EditText,
    @JvmField val edtEnterRecepientName: EditText,
    @JvmField val edtEnterRecepientPhone: EditText,
    @JvmField val edtEnterSenderEmail: EditText,
    @JvmField val edtEnterSenderName: EditText,
    @JvmField val imgGcCardBg: RoundRectCornerImageView,
    @JvmField val imgMinus: AppCompatImageView,
    @JvmField val imgPlus: ImageView,
    @JvmField val imgWarningAmount: ImageView,
    @JvmField val imgWarningReceiverEmail: ImageView,
    @JvmField val imgWarningSenderEmail: ImageView,
    @JvmField val mSpnCountryCode: Spinner,
    @JvmField val mSpnCountryCodeRecipient: Spinner,
    @JvmField val progressBar: ProgressBar,
    @JvmField val rcvGcAmounts: RecyclerView,
    @JvmField val txtAmountWarningMsg: TextView,
    @JvmField val txtCardCount: TextView,
    @JvmField val txtCardDetailTitle: TextView,
    @JvmField val txtChangeCard: TextView,
    @JvmField val txtContactNumberTitle: TextView,
    @JvmField val txtCurrencyPrefix: TextView,
    @JvmField val txtEmailTitle: TextView,
    @JvmField val txtEnterAmountTitle: TextView,
    @JvmField val txtGcCardCount: TextView,
    @JvmField val txtGcName: TextView,
    @JvmField val txtMaxCardCount: TextView,
    @JvmField val txtMinPrice: TextView,
    @JvmField val txtRecepientDetailsTitle: TextView,
    @JvmField val txtRecepientEmailTitle: TextView,
    @JvmField val txtRecepientEmailWarningMsg: TextView,
    @JvmField val txtRecepientName: TextView,
    @JvmField val txtRecepientPhonePrefix: TextView,
    @JvmField val txtRecepientPhoneTitle: TextView,
    @JvmField val txtSameAsSenderDetails: TextView,
    @JvmField val txtSenderDetailsTitle: TextView,
    @JvmField val txtSenderEmailWarningMsg: TextView,
    @JvmField val txtSenderNameTitle: TextView,
    @JvmField val txtSenderPhonePrefix: TextView,
    @JvmField val txtUseMyDetails: TextView
) : ViewBinding {
    // The return type is narrowed from View to ScrollView, so callers get the scroll container
    // without a cast.
    override fun getRoot(): ScrollView = rootView
}
