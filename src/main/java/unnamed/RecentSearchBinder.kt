/*
 * Fills the recent-search section of a search result row. It loads recent searches on the IO
 * dispatcher, picking long-stay or regular data from the view model. Back on the caller's context,
 * it shows or hides the subtitle, container and divider together, then inflates one row per entry.
 * Each row gets a title, an optional description, an icon chosen by entry kind, and a click
 * listener that receives the whole list and the entry.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.util.RoundRectCornerImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class RecentSearchBinder(private val viewHolder: SearchResultViewHolder) {

    suspend fun bind() {
        // Calling async and then await at once only switches to the IO dispatcher for the fetch.
        // The view updates below run on the context that called bind, so bind must be called where
        // views may be touched.
        val recentSearchDataList = CoroutineScope(Dispatchers.IO).async {
            if (viewHolder.searchVm.isLongStayValue()) {
                viewHolder.searchVm.fetchRecentLongStaySearchData()
            } else {
                viewHolder.searchVm.fetchRecentRegularSearchData()
            }
        }.await()
        viewHolder.binding.apply {
            subtitleText.setVisible(recentSearchDataList.isNotEmpty())
            container.setVisible(recentSearchDataList.isNotEmpty())
            divider.setVisible(recentSearchDataList.isNotEmpty())
            if (recentSearchDataList.isNotEmpty()) {
                subtitleText.text = viewHolder.searchVm.recentItemsLabel
                try {
                    // Clearing first means binding the same holder again does not stack rows from
                    // earlier calls.
                    container.removeAllViews()
                    for (recentSearch in recentSearchDataList) {
                        // a null entry ends the list
                        if (recentSearch == null) break
                        val view = View.inflate(
                            rootView.context,
                            R.layout.row_recent_search_item, null
                        )
                        val searchTitle = view.findViewById<TextView>(R.id.searchTitle)
                        val searchDescription = view.findViewById<TextView>(R.id.searchDesc)
                        val searchIcon = view.findViewById<RoundRectCornerImageView>(R.id.searchIv)
                        val searchBorder = view.findViewById<View>(R.id.searchBorderIv)
                        // detailName wins when present; a null or empty detailName falls back to
                        // name.
                        searchTitle.text =
                            if (recentSearch.detailName.isNullOrEmpty()) recentSearch.name else recentSearch.detailName
                        searchDescription.text = recentSearch.subtitle ?: ""
                        searchDescription.setVisible(!recentSearch.subtitle.isNullOrEmpty())

                        // area type 5 marks a hotel entry
                        if (recentSearch?.getAreaType() == 5) {
                            GlideImageLoader.loadRoundedImage(
                                recentSearch?.genericAppImage, searchIcon,
                                R.drawable.ic_search_hotel
                            )
                        } else if (recentSearch.subtitle?.contains(
                                "popular",
                                true
                            ) == true
                        ) {
                            // Reached for a non-hotel entry whose subtitle contains "popular" in
                            // any case, such as "Popular area".
                            GlideImageLoader.loadRoundedImage(
                                recentSearch?.genericAppImage, searchIcon,
                                R.drawable.ic_search_popular_area
                            )
                        } else {
                            GlideImageLoader.loadRoundedImage(
                                recentSearch?.genericAppImage, searchIcon,
                                R.drawable.ic_search_area
                            )
                        }
                        // The border is shown only when the entry has a non-empty image URL.
                        searchBorder.setVisible(!recentSearch.genericAppImage.isNullOrEmpty())
                        view.setOnClickListener(
                            SelectionClickListener(
                                1,
                                recentSearchDataList, recentSearch, viewHolder
                            )
                        )
                        container.addView(view)
                    }
                } catch (e: Exception) {
                    // Any failure while building rows ends the loop and keeps the rows added so
                    // far. The error is logged only when crash reporting is enabled in
                    // preferences.
                    if (rootView.context != null && AppPreferences.getInstance(rootView.context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        val tag = AppUtil.classTag(viewHolder)
                        TextHelpers.appendMessageAndLog(e, StringBuilder("exception - "), tag, e)
                    }
                }
            }
        }
    }

}
