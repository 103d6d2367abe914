package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.belmelio.app.ui.widget.VerifyNumberSnackBar;

/**
 * The included verify-number snack bar of the home screen (verifyPhnNumSnackBar in
 * fragment_new_home): the snack bar itself, and the view the home hides when it stops.
 */
public final class HomeOverlay {
    @NonNull
    public final VerifyNumberSnackBar snackBar;
    @NonNull
    public final View overlayView;

    public HomeOverlay(@NonNull VerifyNumberSnackBar snackBar, @NonNull View overlayView) {
        this.snackBar = snackBar;
        this.overlayView = overlayView;
    }
}
