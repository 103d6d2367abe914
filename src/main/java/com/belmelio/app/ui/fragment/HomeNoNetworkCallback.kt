package com.belmelio.app.ui.fragment

import java.util.HashMap
import unnamed.TranslationCallback
import unnamed.UiUtils

/**
 * HomeFragment's offline tap on the spin-and-win entry: shows the "ad_no_network" label in an
 * info dialog; a null label shows nothing.
 */
class HomeNoNetworkCallback(private val fragment: HomeFragment) : TranslationCallback {

    override fun onTranslated(label: String?) {
        val context = fragment.context
        if (label != null && context != null) {
            UiUtils.showInfoDialog(context, label)
        }
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}
