package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [Function0] used by HdActivity for the activity's default [ViewModelProvider.Factory].
 */
class DefaultFactoryGetterAlpha(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    /**
     * Fetched on every call, so this getter may be built before the activity is attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
