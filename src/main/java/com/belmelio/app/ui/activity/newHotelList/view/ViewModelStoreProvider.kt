/*
 * Exposes the activity's ViewModelStore through a plain function call.
 */
package com.belmelio.app.ui.activity.newHotelList.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ComponentActivity.viewModelStoreProvider(): ViewModelStore = viewModelStore
