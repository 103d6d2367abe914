package unnamed

import com.belmelio.app.ui.search.SearchBaseActivity

/**
 * The shortest typed query the search box searches (TaggedRunnable case 20): shorter text shows the
 * area list instead. Four characters, as the legacy search screen (SearchHotelBaseActivity) counts
 * them; no setting in the tree holds another value (written, the member was missing).
 */
val SearchBaseActivity.defaultViewType: Int
    get() = 4
