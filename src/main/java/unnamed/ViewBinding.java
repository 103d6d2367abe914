package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds a layout and gives access to its root view.
 */
public interface ViewBinding {
    /**
     * Returns the root view of the binding.
     */
    @NonNull
    View getRoot();
}
