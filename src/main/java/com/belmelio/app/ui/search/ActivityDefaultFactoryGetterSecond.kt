/*
 * Returns the activity's default ViewModel factory each time it is invoked, deferring the property
 * read to call time.
 */
package com.belmelio.app.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryGetterSecond(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
