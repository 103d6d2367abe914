/*
 * No-arg factory that builds a vertical LinearLayout in the stored context each time it is
 * invoked.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateLayoutAction extends Lambda implements Function0 {
  public CreateLayoutAction(Context context) {

    super(0);
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // Each call creates a fresh layout, so callers never share an instance.
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    return linearLayout;
  }

  public final Context context;
}
