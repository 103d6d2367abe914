/*
 * Receives the translated Assured Stay heading and opens an insurance webview bottom dialog under
 * that title. The URL is built from the locale, the region looked up for the user's domain, and
 * the domain as a query parameter. The map callback does nothing.
 */
package com.belmelio.app.ui.fragment

import android.text.TextUtils
import unnamed.TranslationCallback
import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog

import unnamed.UiUtils
class InsuranceInfoCallback(private val c: AssuredStayClickListener) : TranslationCallback {
    override fun onTranslationsLoaded(map: HashMap<String, String>?) { /* no-op */ }

    override fun onTranslated(title: String?) {
        val url = "https://www.stay-booking.example/" +
            "${c.f.preferences.locale}-${c.f.dbHelper.getLocaleRegion(c.f.preferences.getDomainName())}" +
            "/assured-stay-launch?app_type=mobile&domain_name=${c.f.preferences.getDomainName()}"
        // The URL always has its fixed prefix, so only the fragment-alive check can stop the
        // dialog.
        if (UiUtils.isFragmentAlive(c.f) && !TextUtils.isEmpty(url)) {
            AddonInfoWebViewBottomDialog.newInstance("insurance", title, "", url)
                .show(c.f.childFragmentManager, "")
        }
    }
}
