/*
 * Shows a full-screen, cancelable dialog fragment whose layout comes from the bindingInflater hook
 * and is filled in initViews. There, each text view is shown only when its text is non-empty, and
 * the image view gets the loading animation. onCreateDialog hands back a DismissOnBackDialog,
 * onStart stretches that dialog's window and sets its animation style, and onDestroyView empties
 * the view cache.
 */
package com.belmelio.app.ui.dialog

import unnamed.setVisible
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.belmelio.app.R
import com.belmelio.app.databinding.DialogSearchScreenBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchDialog : Hilt_SearchDialog<DialogSearchScreenBinding>() {

  /**
   * Keyed store emptied through clearViewCache whenever the view is destroyed.
   */
  private val cache = mutableMapOf<Any, Any>()
  private val title: String = ""
  private val subTitle: String = ""
  private val summary: String = ""

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSearchScreenBinding =
    DialogSearchScreenBinding::inflate

  override fun initViews() {
    val dialogBinding = binding
    isCancelable = true

    dialogBinding.dialogSummary.setVisible(!summary.isNullOrEmpty())
    dialogBinding.dialogTitle.setVisible(!title.isNullOrEmpty())
    dialogBinding.dialogSubTitle.setVisible(!subTitle.isNullOrEmpty())
    dialogBinding.dialogTitle.text = title
    dialogBinding.dialogSummary.text = summary
    dialogBinding.dialogSubTitle.text = subTitle
    dialogBinding.dialogIv.setAnimation(R.raw.loading)
  }

  override fun setLoadingVisible(visible: Boolean) {}

  override fun clearViewCache() {
    cache.clear()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    // Requires the fragment to be attached to an activity, since the !! throws otherwise; the
    // fragment's theme is reused.
    return DismissOnBackDialog(activity!!, theme)
  }

  override fun onStart() {
    super.onStart()
    // Runs after super.onStart so the dialog window exists before it is stretched to fill the
    // screen.
    dialog?.window?.setLayout(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.MATCH_PARENT
    )

    dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogAnimation
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears cached entries so none outlive the destroyed view.
    clearViewCache()
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
