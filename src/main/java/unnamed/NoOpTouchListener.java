/*
 * Touch listener that returns false for every event, so it never consumes touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return false;
  }
}
