package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [Function0] used by HdActivity for the activity's [ViewModelStore].
 */
class ViewModelStoreGetterAlpha(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    /**
     * Call only once the activity is attached to its application; earlier access to the store
     * throws.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
