/*
 * Supplies the activity's default ViewModel creation extras, reading the property anew on each
 * invoke.
 */
package com.belmelio.app.ui.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
