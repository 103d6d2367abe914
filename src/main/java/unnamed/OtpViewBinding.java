/*
 * Holds an OtpView as the root along with an OtpEditText, so callers reach both without lookups;
 * getRoot returns the OtpView.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.belmelio.app.ui.widget.OtpEditText;
import com.belmelio.app.ui.widget.OtpView;

public final class OtpViewBinding implements ViewBinding {
    @NonNull
    public final OtpEditText otpEditText;
    @NonNull
    public final OtpView otpView;

    public OtpViewBinding(@NonNull OtpView otpView, @NonNull OtpEditText otpEditText) {
        this.otpView = otpView;
        this.otpEditText = otpEditText;
    }

    @Override // unnamed.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.otpView;
    }
}
