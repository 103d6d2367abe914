package unnamed

// Id of TaggedClickListener that nothing in the tree builds and whose target lacks what it reads:
// 1 a quantity stepper (unnamed.ClickListener has no quantity). Kept verbatim for its screen's
// owner; not compiled (left-out.txt).

import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref.ObjectRef
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.model.PurchaseAddOnsPayload
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.rfb.view.activity.RFBSuccessActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.activity.PromoCodeActivity
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.GiftCardPinDialog
import com.belmelio.app.ui.dialog.HelpcheckincheckoutDialog
import com.belmelio.app.ui.dialog.LocationPermissionBottomSheet
import com.belmelio.app.ui.fragment.AddOnReviewWidgetFrag
import com.belmelio.app.ui.fragment.SalePropertyDataFragment
import com.belmelio.app.ui.fragment.dialog.BookingPriceBreakUpDialog
import com.belmelio.app.ui.fragment.dialog.ExclusiveDealPriceBreakupDialog
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.util.RoundRectCornerImageView

import java.util.Locale

class TaggedClickListenerUnreached(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            1 -> { // qty decrement
                val listener = target as ClickListener
                listener.quantity -= 1
            }
        }
    }
}
