/*
 * Builds and shows a bottom-anchored room and price details dialog for HdActivity each time an
 * instance is invoked. The constructor captures the activity, the chosen room type and a
 * ready-made included-items string. invoke() inflates the layout and fills label views through the
 * activity's dbHelper. It then takes amounts from the room type's first rate plan and the night
 * count from the activity's booking. Red club rows follow the preference flag, coupon rows hide on
 * a "0" string, and the edit control shows only when the shared room list adapter holds more than
 * one item.
 */
package unnamed

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

/**
 * Implements the function type () -> Unit, so a caller runs the dialog by invoking the instance
 * like a function; each call creates a new Dialog.
 */
class RoomPriceDetailsDialog(
    private val activity: HdActivity,
    private val roomType: RoomPriceModel.RoomType,
    private val includedValue: String
) : () -> Unit {
    override fun invoke() {
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_room_price_details)
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the show() call is guarded; views are still found and filled below because
        // setContentView has already inflated them.
        if (!activity.isDestroyed && !activity.isFinishing) {
            dialog.show()
        }
        val ib_close = dialog.findViewById<ImageView>(R.id.ib_close)
        val tv_header = dialog.findViewById<TextView>(R.id.tv_header)
        val tv_room_type = dialog.findViewById<TextView>(R.id.tv_room_type)
        val tv_room_type_value = dialog.findViewById<TextView>(R.id.tv_room_type_value)
        val tv_included_label = dialog.findViewById<TextView>(R.id.tv_included_label)
        val tv_coupon_applied_label = dialog.findViewById<TextView>(R.id.tv_coupon_applied_label)
        val tv_total_amount_label = dialog.findViewById<TextView>(R.id.tv_total_amount_label)
        val tv_redclub_applied_label = dialog.findViewById<TextView>(R.id.tv_redclub_applied_label)
        val tv_redclub_applied_value = dialog.findViewById<TextView>(R.id.tv_redclub_applied_value)
        val line2 = dialog.findViewById<View>(R.id.line2)
        val line4 = dialog.findViewById<View>(R.id.line4)
        val tv_edit = dialog.findViewById<TextView>(R.id.tv_edit)
        val hd_flag = HdActivity.DEFAULT_FLAG
        // Hide edit when there is nothing else to choose from
        if (activity.hdSharedViewModel.roomListAdapter != null) {
            // With zero or one item there is nothing to switch to, so edit is hidden.
            if (activity.hdSharedViewModel.roomListAdapter!!.itemCount <= 1)
                tv_edit.visibility = View.GONE
        } else {
            tv_edit.visibility = View.GONE
        }
        val tv_included_value = dialog.findViewById<TextView>(R.id.tv_included_value)
        val tv_coupon_applied_value = dialog.findViewById<TextView>(R.id.tv_coupon_applied_value)
        val tv_total_amount_value = dialog.findViewById<TextView>(R.id.tv_total_amount_value)
        val tv_price_details = dialog.findViewById<TextView>(R.id.tv_price_details)
        activity.dbHelper.setTextLabel(tv_header, "Room_and_Price_Details")
        activity.dbHelper.setTextLabel(tv_room_type, "bk_room_type")
        activity.dbHelper.setTextLabel(tv_included_label, "Included_in_this_Room")
        activity.dbHelper.setTextLabel(tv_coupon_applied_label, "redcash_applied")
        activity.dbHelper.setTextLabel(tv_redclub_applied_label, "redclub_discount")
        activity.dbHelper.setTextLabel(tv_total_amount_label, "pm_total_payable_amount")
        activity.dbHelper.setTextLabel(tv_edit, "profile_edit")
        if (roomType.mRatePlans != null) {
            if (!roomType.mRatePlans.isEmpty()) {
                // Exact string comparison: "0" hides the coupon rows, but "0.00" or null leaves
                // them visible.
                if (roomType.mRatePlans[0].mConvertedRedcashPoints.equals("0")) {
                    tv_coupon_applied_value.visibility = View.GONE
                    tv_coupon_applied_label.visibility = View.GONE
                    line2.visibility = View.GONE
                }
                // Runs even when the coupon rows were just hidden, so the text is set but not
                // seen.
                tv_coupon_applied_value.text = AppUtils.urlDecode(roomType.mRatePlans[0].currencySymbol) + roomType.mRatePlans[0].mConvertedRedcashPoints
                // Both branches set visibility explicitly, so red club rows never rely on their
                // layout default while a first rate plan exists.
                if (activity.pref.isRedClubMember()) {
                    tv_redclub_applied_value.text = AppUtils.urlDecode(roomType.mRatePlans[0].currencySymbol) + roomType.mRatePlans[0].mClubMemberDiscount
                    tv_redclub_applied_label.visibility = View.VISIBLE
                    tv_redclub_applied_value.visibility = View.VISIBLE
                    line4.visibility = View.VISIBLE
                } else {
                    tv_redclub_applied_label.visibility = View.GONE
                    tv_redclub_applied_value.visibility = View.GONE
                    line4.visibility = View.GONE
                }
            } else {
                tv_redclub_applied_label.visibility = View.GONE
                tv_redclub_applied_value.visibility = View.GONE
                line4.visibility = View.GONE
            }
        } else {
            tv_redclub_applied_label.visibility = View.GONE
            tv_redclub_applied_value.visibility = View.GONE
            line4.visibility = View.GONE
        }
        val numberOfNights = DateUtils.daysBetween(activity.mBooking.mCheckInTime, activity.mBooking.mCheckOutTime)
        // Joins six parts with single spaces, for example for 1 room over 2 nights:
        // thisPriceIsForKey, "1", bookRoomKey, signUpTextKey, "2", nightKey.
        tv_price_details.text = "${activity.hdSharedViewModel.thisPriceIsForKey} ${activity.mBooking.mNumOfRooms} ${activity.hdSharedViewModel.bookRoomKey} ${activity.hdSharedViewModel.signUpTextKey} $numberOfNights ${activity.hdSharedViewModel.nightKey}"
        tv_included_value.text = includedValue
        tv_room_type_value.text = roomType.mRoomName
        if (roomType.mRatePlans != null) {
            if (!roomType.mRatePlans.isEmpty()) {
                // Only the first rate plan's tariff is shown, prefixed by its URL-decoded currency
                // symbol; without rate plans the total view keeps its layout text.
                tv_total_amount_value.text = AppUtils.urlDecode(roomType.mRatePlans[0].currencySymbol) + AppUtils.formatCurrencyForUser(activity, roomType.mRatePlans[0].totalTarrif)
            }
        }
        // Edit does nothing beyond closing the dialog, the same as the close button.
        tv_edit.setOnClickListener {
            dialog.dismiss()
        }
        ib_close.setOnClickListener { dialog.dismiss() }
    }
}
