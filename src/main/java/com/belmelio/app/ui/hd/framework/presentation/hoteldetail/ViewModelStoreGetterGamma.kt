package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [Function0] used by HdActivity for the activity's [ViewModelStore].
 */
class ViewModelStoreGetterGamma(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    /**
     * Accessing the store before the activity is attached to its application throws, so defer
     * calls.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
