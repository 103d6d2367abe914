/*
 * Binds a layout whose only held view is its LinearLayout root, which getRoot returns to callers
 * that need a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
