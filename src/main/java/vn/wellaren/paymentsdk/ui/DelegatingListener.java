/*
 * Implements OtpDialogFragment's DialogResultListener while keeping a reference to a
 * PaymentConfirmFragment in delegate.
 */
package vn.wellaren.paymentsdk.ui;

public final class DelegatingListener implements OtpDialogFragment.DialogResultListener {

    public final PaymentConfirmFragment delegate;

    public DelegatingListener(PaymentConfirmFragment feeSwitch) {
        this.delegate = feeSwitch;
    }
}
