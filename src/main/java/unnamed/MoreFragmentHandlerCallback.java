/*
 * Handler callback that makes every message refresh the fragment's labels with true; returning
 * false lets the Handler still run its own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.belmelio.app.ui.fragment.MoreFragment;

public final class MoreFragmentHandlerCallback implements Handler.Callback {

    public final MoreFragment fragment;

    public MoreFragmentHandlerCallback(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        this.fragment.refreshLabels(true);
        return false;
    }
}
