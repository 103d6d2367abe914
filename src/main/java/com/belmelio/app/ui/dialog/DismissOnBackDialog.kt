/*
 * Defines a themed dialog that dismisses itself when the back button is pressed.
 */
package com.belmelio.app.ui.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

class DismissOnBackDialog(activity: FragmentActivity, themeResId: Int) :
  Dialog(activity, themeResId) {

  @Suppress("DEPRECATION")
  override fun onBackPressed() {
    dismiss()
  }
}
