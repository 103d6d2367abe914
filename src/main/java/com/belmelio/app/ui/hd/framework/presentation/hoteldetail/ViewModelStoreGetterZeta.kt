package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [Function0] used by HdActivity for the activity's [ViewModelStore].
 */
class ViewModelStoreGetterZeta(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    /**
     * Deferred lookup: building this getter does not access the store, only invoking it.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
