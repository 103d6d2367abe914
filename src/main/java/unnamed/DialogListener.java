/*
 * Single callback that receives a FullScreenDialog instance.
 */
package unnamed;

import com.belmelio.app.ui.dialog.FullScreenDialog;

public interface DialogListener {

    void onFullScreenDialogShown(FullScreenDialog dialog);

}
