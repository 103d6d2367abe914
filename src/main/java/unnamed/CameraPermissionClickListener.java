/*
 * Handles a click on a dialog button by reporting ApiResult.CAMERA to the callback first and only
 * then dismissing the dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CameraPermissionClickListener implements View.OnClickListener {

    public final ResultCallback mCallback;
    public final AlertDialog mDialog;

    /**
     * Takes a SourcePickerCallback but stores it as a ResultCallback, so the former must be
     * assignable to the latter.
     */
    public CameraPermissionClickListener(final SourcePickerCallback callback, final AlertDialog dialog) {
        this.mCallback = callback;
        this.mDialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        mCallback.onResult(ApiResult.CAMERA);
        mDialog.dismiss();
    }
}
