/*
 * Click listener that dismisses its dialog; every id value, including ones not listed, takes the
 * same dismiss path.
 */
package unnamed

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val dialog: Dialog, private val id: Int) :
    View.OnClickListener {

  override fun onClick(content: View?) {
    when(id) {
      0 ->  dialog.dismiss()
      1 ->  dialog.dismiss()
      2 ->  dialog.dismiss()
      else ->  dialog.dismiss()
    }
  }

}
