/*
 * Runs one of several click actions, picked by kind, for many screens. Each branch casts target
 * and payload to the types it expects, then does one of these: calls a listener or activity, posts
 * a runnable to the clicked view, ends the screen with or without a result, or writes to a view
 * model or database. A kind paired with objects of the wrong types fails with ClassCastException
 * when the view is clicked, not when the listener is built. Any kind outside 1 to 11 goes to the
 * province branch.
 */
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
import unnamed.AddOnsAdapter
import androidx.core.app.ActivityCompat
import com.belmelio.app.databinding.ActivityVerifyOtpBinding

/**
 * kind is fixed when the listener is built, so a given instance always runs the same branch;
 * target and payload have no type until the casts inside onClick.
 */
class CopyClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val o = payload
        when (kind) {
            1 -> {
                val adapter = target as AddOnsAdapter
                val addOn = o as AddOn
                // Passes the tapped add-on to the adapter's listener without changing anything
                // else.
                adapter.listener.onAddOnSelected(addOn)
            }
            2 -> {
                // The dialog may be null, and a dismiss that throws is ignored, so the result
                // below is still delivered.
                val dialog = target as AlertDialog?
                val fragment = o as LSScheduleVisitContactDetailsFragment
                try {
                    dialog?.dismiss()
                } catch (ignored: Exception) {
                }
                // The chosen date, time and video-visit flag are copied from the fragment into
                // RESULT_OK extras before its activity finishes; with no attached activity, no
                // result is set.
                val bundle = Bundle()
                bundle.putString("date", fragment.calendarDate)
                bundle.putString("time", fragment.visitTime)
                bundle.putBoolean("isVideoVisit", fragment.videoVisit)
                val intent = Intent()
                intent.putExtras(bundle)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
            }
            3 -> {
                val dialog = target as Dialog
                val activity = o as PromoCodeActivity
                dialog.dismiss()
                // In the home-widget flow, this stores the marker promo code and opens city search
                // with request code 110. Otherwise, query search starts as a new task that clears
                // the back stack, tagged with the source name.
                if (activity.isHomeWidget) {
                    BelmeLioApp.lastPromoCode = "homepage"
                    val intent = Intent(activity, SearchCityActivity::class.java)
                    intent.putExtra("extra_from_home_search_widget", true)
                    ActivityCompat.startActivityForResult(activity, intent, 110, null)
                    activity.finish()
                } else {
                    val intent = Intent(activity, SearchQueryActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("Source", activity.sourceName)
                    activity.startActivity(intent)
                }
                activity.finish()
            }
            4 -> {
                val adapter = target as ItemListAdapter
                val holder = o as RecyclerView.ViewHolder
                // v must not be null here; post defers the runnable until after the current click
                // dispatch.
                v!!.post(SwitchRunnable(8, adapter, holder))
            }
            5 -> {
                val adapter = target as SlideAdapter
                val holder = o as SlideViewHolder
                v!!.post(IndexedRunnable(12, adapter, holder))
            }
            6 -> {
                val holder = target as RecentSearchAdapter.ViewHolder
                val model = o as RecentSearchModel
                val hotelAreaSlug = model.hotelAreaSlug
                val db = holder.dbHelper
                val sqlDb = db.database
                // flag stays 0 when the slug is empty or no row matches, and that skips the
                // last-searched update.
                var flag = 0f
                if (!TextUtils.isEmpty(hotelAreaSlug)) {
                    var cursor: Cursor? = null
                    try {
                        // The lookup runs in a transaction; finally closes any cursor still open
                        // and always ends the transaction, even if the query throws.
                        sqlDb.beginTransaction()
                        val columns = arrayOf("cn_location_type")
                        val args = arrayOf(hotelAreaSlug)
                        cursor = db.database.query("table_hotel_area", columns, "cn_city_name_slag=? ", args, null, null, null)
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            // Only the first matching row is read; a stored location type of 2,
                            // for example, makes flag 2.0 and so triggers the timestamp update.
                            flag = cursor.getFloat(cursor.getColumnIndex("cn_location_type"))
                            cursor.close()
                        }
                        sqlDb.setTransactionSuccessful()
                    } finally {
                        if (cursor != null && !cursor.isClosed) {
                            cursor.close()
                        }
                        sqlDb.endTransaction()
                    }
                }
                // The area is passed on whether or not it was found locally. A null listener skips
                // the call, and a listener of another type fails the cast.
                if (flag > 0.0f) {
                    db.updateLastSearched(model.hotelAreaSlug, DateUtils.currentDateTime())
                }
                (holder.listener as SearchHotelActivity?)?.onAreaSelected(model)
            }
            7 -> {
                val intent = target as SourcedViewHolder
                val text = o as String?
                val rlResult = intent.itemView.findViewById<RelativeLayout>(ViewIds.copyRl)
                // A null payload copies an empty string; the context is taken from the row's copy
                // layout, and the clip is labelled promo_code.
                ClipboardUtil.copyText(rlResult.context, text ?: "", "promo_code")
            }
            8 -> {
                val adapter = target as HotelAreaAdapter2
                val item = o as HotelAreaItem
                // The adapter's listener must be the area-category activity; the selection is
                // tracked before it is applied.
                val activity = adapter.listener as SearchHotelAreaCategoryActivity
                activity.trackLocationSelection(item)
                activity.onAreaSelected(item)
            }
            9 -> {
                val holder = target as GcTemplateAdapter
                val data = o as TemplatesData
                if (v != null) {
                    // When the view is null there is no debounce, but the listener below still
                    // runs.
                    v.isEnabled = false
                    // Re-enables the view after a short delay to block repeated taps
                    v.postDelayed(EnableViewRunnable(0, v), 500L)
                }
                holder.listener.onTemplateSelected(data)
            }
            10 -> {
                val binding = target as ActivityVerifyOtpBinding
                val activity = o as VerifyOtpActivity
                // Nothing happens until the OTP view reports a complete code, and a blank code
                // also returns before any work is launched.
                if (binding.otpView.isOtpComplete()) {
                    activity.hideKeyboard(v)
                    val viewModel = activity.verifyOtpViewModel
                    // The e-mail (login) check and the phone check are verifyOtp's two branches,
                    // reached through the screen's own verify path (reCAPTCHA token when logged out).
                    val otp: String? = binding.otpView.otp
                    if (otp.isNullOrBlank()) return
                    // The code is stored on the view model before token generation starts, both
                    // inside a coroutine tied to the view model's scope.
                    viewModel.viewModelScope.launch { viewModel.otp = otp; activity.generateTokenForOtp("verify_otp") }
                }
            }
            11 -> {
                val holder = target as ProfileFieldViewHolder
                val item = o as FieldItem
                // The error shown for the previous field is cleared.
                val backendKey = item.backendKey
                val vm = holder.profileSharedVm
                // postValue hands the null to observers on the main thread, so the clear works
                // from whatever thread doOnIO runs the block on.
                vm.doOnIO { vm.errorMessageLive.postValue(null) }
            }
            else -> {
                val holder = target as CityViewHolder
                val entity = o as ProvinceListEntity
                val vm = holder.searchVm
                // Both fields are set before the province action is scheduled, so the action sees
                // the default location type and the city-category view.
                vm.locationSelectedType = "default"
                vm.searchViewType = "search_view_category_city"
                try {
                    vm.doOnUI(ProvinceSelectAction(vm, entity))
                } catch (e: Exception) {
                    if (vm.appPreferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(vm), e.message, e)
                    }
                }
            }
        }
    }
}
