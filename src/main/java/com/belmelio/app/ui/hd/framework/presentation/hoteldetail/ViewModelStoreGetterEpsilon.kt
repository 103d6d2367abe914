package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [Function0] used by HdActivity for the activity's [ViewModelStore].
 */
class ViewModelStoreGetterEpsilon(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    /**
     * The store survives configuration changes, so view models fetched through it persist across
     * recreation.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
