/*
 * Exposes the activity's default ViewModelProvider.Factory through a plain function call.
 */
package com.belmelio.app.ui.activity.newHotelList.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ComponentActivity.viewModelFactoryProvider(): ViewModelProvider.Factory = defaultViewModelProviderFactory
