package com.belmelio.app.ui.fragment

import android.view.View
import java.util.HashMap
import unnamed.TranslationCallback

/**
 * HomeFragment's cancellation protection widget (home widget 43): the container is added to the
 * widget list only when the "cancellation_protection_addon" label is "true" (any case).
 */
class CancellationProtectionCallback(
    private val fragment: HomeFragment,
    private val container: View?
) : TranslationCallback {

    override fun onTranslated(label: String?) {
        if ("true".equals(label, ignoreCase = true)) {
            fragment.addWidget(container)
        }
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}
