/*
 * Single-method callback that receives a SearchBaseActivity instance.
 */
package unnamed;

import com.belmelio.app.ui.search.SearchBaseActivity;

public interface SearchActivityCallback {
   void onSearchActivityAttached(SearchBaseActivity activity);
}
