package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [Function0] used by HdActivity for the activity's [ViewModelStore].
 */
class ViewModelStoreGetterDelta(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    /**
     * Invoke only after the activity is attached; the store lookup throws any earlier.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
