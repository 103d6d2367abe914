/*
 * Declares one callback that is passed a search category activity when a category is selected.
 */
package unnamed;

import com.belmelio.app.ui.search.SearchCategoryActivity;

public interface SearchCategoryListener {

    void onCategorySelected(SearchCategoryActivity bottomSheetsFilterCategory);

}
