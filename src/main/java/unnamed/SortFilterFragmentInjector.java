/*
 * Single-method contract that takes a sort-filter fragment to inject into.
 */
package unnamed;

import com.belmelio.app.ui.filter.NewSortFilterFragment;

public interface SortFilterFragmentInjector {
    void inject(NewSortFilterFragment sortFilterFragment);
}
