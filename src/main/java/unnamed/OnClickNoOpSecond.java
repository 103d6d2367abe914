/*
 * A shared, stateless click listener whose onClick does nothing. Use it where a listener is
 * required but no action is wanted.
 */
package unnamed;

import android.view.View;

public final class OnClickNoOpSecond implements View.OnClickListener {
  public static final OnClickNoOpSecond INSTANCE = new OnClickNoOpSecond();

  @Override
  public final void onClick(View view) {
  }
}
