package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [Function0] used by HdActivity for the activity's [ViewModelStore].
 */
class ViewModelStoreGetterBeta(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    /**
     * The store is looked up per call, so the returned store always belongs to this activity.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
