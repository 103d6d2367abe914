package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.longstay.view.fragment.LSScheduleVisitContactDetailsFragment
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.RecentSearchModel
import com.belmelio.app.model.gc.purchase.TemplatesData
import com.belmelio.app.ui.activity.PromoCodeActivity
import com.belmelio.app.ui.activity.search.SearchHotelActivity
import com.belmelio.app.ui.activity.search.SearchHotelAreaCategoryActivity
import com.belmelio.app.ui.activity.search.SearchQueryActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.search.SearchCityActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared click listener: `kind` selects the branch, and `target` and `payload` must have the types
 * that branch casts them to, or the click throws ClassCastException.
 */
class CopyClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val o = payload
        when (kind) {
            2 -> {
                val dialog = target as AlertDialog?
                val fragment = o as LSScheduleVisitContactDetailsFragment
                // A failed dismiss is ignored so that the result is still set and the activity
                // still finishes.
                try {
                    dialog?.dismiss()
                } catch (ignored: Exception) {
                }
                // The caller reads the result Intent under the keys "date", "time" and
                // "isVideoVisit".
                val bundle = Bundle()
                bundle.putString("date", fragment.calendarDate)
                bundle.putString("time", fragment.visitTime)
                bundle.putBoolean("isVideoVisit", fragment.videoVisit)
                val intent = Intent()
                intent.putExtras(bundle)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
            }
            11 -> {
                val holder = target as ProfileFieldViewHolder
                val item = o as FieldItem
                // The error shown for the previous field is cleared.
                val backendKey = item.backendKey
                val vm = holder.profileSharedVm
                vm.doOnIO { vm.errorMessageLive.postValue(null) }
            }
        }
    }
}
