/*
 * Gives the activity's ViewModelStore lazily, reading the property each time the function runs.
 */
package com.belmelio.app.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetterSecond(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
