/*
 * Callback with one method that receives a non-null Fragment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragment(@NonNull Fragment fragment);
}
