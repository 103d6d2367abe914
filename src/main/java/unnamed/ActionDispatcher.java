package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.belmelio.app.model.CancellationPolicyModel;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog;

/** The booking detail's policy-link callback. */
public final class ActionDispatcher implements PolicyLinkCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

  /**
   * Disables the activity's cancel view, posts a delayed task and, while the activity is
   * still active, shows the policy bottom sheet.
   *
   * @param code value passed to the bottom sheet together with the policy content
   */
  @Override
  public final void showPolicy(String code) {
    BookingsDetailActivity ba = (BookingsDetailActivity) target;
    CancellationPolicyModel model = (CancellationPolicyModel) payload;
    ba.cancelBookingView.setEnabled(false);
    // Posted before the state check, so the task runs after 500 ms even when the sheet is not
    // shown.
    new Handler(Looper.getMainLooper()).postDelayed(new BookingsDetailDelayedAction(ba), 500);
    // The sheet is skipped on a finishing or destroyed activity, where a fragment transaction has
    // no live host.
    if (!ba.isFinishing() && !ba.isDestroyed()) {
      BelmelioPolicyBottomSheetDialog.newInstance(code, model.content).show(ba.getSupportFragmentManager(), "");
    }
  }

  /**
   * target and payload are cast per method, so their types must match the callback this instance
   * serves.
   */
  public ActionDispatcher(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

}
