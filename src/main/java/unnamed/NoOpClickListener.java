/*
 * Click listener whose handler does nothing, so clicks through it have no effect.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // do nothing
    }
}
