/*
 * Runs deferred UI actions chosen by an integer code, so a single Runnable type can be posted for
 * several screens. Each branch casts value to the class that its code expects, so a code paired
 * with the wrong object throws ClassCastException. Code 11 scrolls a voucher screen, 12 hands a
 * label on to another runnable, and 13 fills the country spinners of a gift card form. Any other
 * code shows a no-network toast on the home fragment.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import com.appsflyer.internal.AFc1wSDK
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.home.NewHomeFragment
import java.nio.MappedByteBuffer

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
// Runs one of several deferred actions on [value], selected by [type].
class TaskRunner(val value: Any, val type: Int): Runnable {
    override fun run() {
        when(type){
            // FOCUS_UP scrolls the view back to its top.
            11 -> (value as BookingVoucherActivity).scrollView.fullScroll(View.FOCUS_UP)
            12 -> (value as AlreadyCheckinNudgeActivity)
                .apply {
                    val title = dbHelper.getLabel("lbl_noshow_enable_location")
                    // The label is not used here. It is passed with code 12 to TaskRunnable5,
                    // which is posted to mainHandler.
                    mainHandler.post(TaskRunnable5(12, this, title))
                }
            13 -> { (value as GiftCardDetailsFragment).run{
                // This branch only proceeds while the fragment is attached, not being removed, and
                // its activity is neither destroyed nor finishing, because the spinners and loader
                // below need a live host.
                if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
                    val hostActivity: Activity = activity!!
                    if (!hostActivity.isDestroyed && !hostActivity.isFinishing) {
                        var targetPosition = 0
                        var countyCodeSenderIndex = 0
                        // The list is loaded on the current thread and stored on the fragment, and
                        // both adapters read from it.
                        countryList = ArrayList(CountryListLoader(hostActivity).loadInBackground())
                        val countryListSenderAdapter = CountryAdapter(countryList)
                        val countryListRecipientAdapter = CountryAdapter(countryList)
                        binding.mSpnCountryCodeRecipient.adapter = countryListSenderAdapter
                        binding.mSpnCountryCode.adapter = countryListRecipientAdapter
                        // A null or empty code is replaced with "+62", so the scan below has a
                        // value to match against.
                        if (TextUtils.isEmpty(sharedViewModel?.purchaseModel?.recipientCountryCode)) {
                            sharedViewModel?.purchaseModel?.recipientCountryCode = "+62"
                        }
                        if (TextUtils.isEmpty(sharedViewModel?.purchaseModel?.senderCountryCode)) {
                            sharedViewModel?.purchaseModel?.senderCountryCode = "+62"
                        }
                        if (!countryList.isNullOrEmpty()) {
                            // An index is set for each entry whose countryCodeStr equals the
                            // stored code. For example, with the list [+1, +62] and a recipient
                            // code of +62, targetPosition becomes 1.
                            for (m in countryList!!) {
                                if (m.countryCodeStr.equals(sharedViewModel?.purchaseModel?.recipientCountryCode)) {
                                    targetPosition = countryList!!.indexOf(m)
                                }
                                if (m.countryCodeStr.equals(sharedViewModel?.purchaseModel?.senderCountryCode)) {
                                    countyCodeSenderIndex = countryList!!.indexOf(m)
                                }
                            }
                        }
                        // If no entry matched, both spinners stay on position 0.
                        binding.mSpnCountryCodeRecipient.setSelection(targetPosition)
                        binding.mSpnCountryCode.setSelection(countyCodeSenderIndex)
                    }
                }
            }}
            else -> {
                val fragment = value as NewHomeFragment
                val context: Context? = fragment.context
                val vm: HomeFragmentVm? = fragment.homeViewModel
                // The message uses the view model's translation when a view model exists, and
                // otherwise the database label for the same key.
                UiUtils.showToast(context, if (vm != null) vm.translate("ad_no_network")
                    else fragment.dbHelper.getLabel("ad_no_network"), false)
            }
        }
    }
}
