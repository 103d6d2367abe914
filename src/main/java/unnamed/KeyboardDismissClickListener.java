/*
 * Click handler that closes a dialog and then hides the soft keyboard, using the clicked view's
 * window token. The fragment must be attached when the click happens, because the input method
 * service is fetched from its activity.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import vn.wellaren.paymentsdk.ui.PaymentTokenFragment;
import vn.wellaren.paymentsdk.ui.base.BaseFragment2;

public final class KeyboardDismissClickListener implements View.OnClickListener {
    public final BaseFragment2 baseFragment;
    public final AlertDialog dialog;

    public KeyboardDismissClickListener(PaymentTokenFragment paymentTokenFragment, AlertDialog alertDialog) {
        this.baseFragment = paymentTokenFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        InputMethodManager inputMethodManager = (InputMethodManager) this.baseFragment.getActivity().getSystemService("input_method");
        // If the service is missing, the keyboard step is skipped without error.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
