/*
 * Exposes the activity's default ViewModel CreationExtras through a plain function call.
 */
package com.belmelio.app.ui.activity.newHotelList.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun ComponentActivity.creationExtrasLookup(): CreationExtras = defaultViewModelCreationExtras
