/*
 * Shows area search suggestions in a RecyclerView as item rows followed by one load-more row.
 * appendSuggestions adds a page of results, mirrors the whole list into the shared search view
 * model and redraws every row. getItemCount and getItemViewType put the load-more row at the index
 * equal to the list size. onCreateViewHolder inflates and binds the matching layout by hand.
 * onBindViewHolder fills each item row by its area type and class, and sends clicks back to the
 * view model.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.apparea.GoogleRedPlaceModel
import com.belmelio.app.util.RoundRectCornerImageView

import androidx.viewbinding.ViewBindings
import android.view.View
/**
 * suggestionList is changed in place, so the list object the caller passed in changes as well.
 * searchVm is handed to every view holder, and the rows read their keyword and load-more label
 * from it.
 */
class SearchAreaAdapter(
    val suggestionList: ArrayList<AreaItemInterface>,
    val searchVm: SearchSharedVm,
    searchValue: String,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Controls whether the load-more button is shown. It starts true and is replaced on each
     * appendSuggestions call.
     */
    var hasMoreItems = true

    /**
     * Called once per page of results. The new page is appended after the existing rows unless the
     * search box flag asks for a fresh list.
     */
    fun appendSuggestions(
        suggestions: ArrayList<AreaItemInterface>,
        hasMoreItems: Boolean
    ) {
        // Any exception in this block is dropped silently, so the list may be left partly updated.
        try {
            // When the search box is the source, the old rows are removed first, so the new page
            // replaces the list instead of extending it.
            if (searchVm.fromSearchBox.value == true) {
                suggestionList.clear()
            }
            this.hasMoreItems = hasMoreItems
            suggestionList.addAll(suggestions)
            // A copy of the merged list is written into the view model's suggestions, which keeps
            // that collection equal to what the adapter shows.
            val mergedList = ArrayList(suggestionList)
            searchVm.suggestions.clear()
            searchVm.suggestions.addAll(mergedList)
            // Rebinds every row, including the load-more row, so its button picks up the new
            // hasMoreItems value.
            this.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }


    /**
     * For example, 3 suggestions give 4 rows: positions 0 to 2 are items and position 3 is
     * load-more. An empty list gives 0 rows, so no load-more row appears.
     */
    override fun getItemCount(): Int {
        return if (suggestionList.isNotEmpty() )
            suggestionList.size + 1 // extra row for load more
        else 0
    }


    /**
     * Type 1 is the trailing load-more row, at index suggestionList.size. Every other position is
     * an item row of type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == suggestionList.size) 1 else 0
    }

    /**
     * The id is just the position, so an item's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The holder's class, which follows from the view type, decides which branch runs. Item
     * holders only ever get positions below the list size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The button is re-enabled, its label reset and its listener replaced on each bind, so a
        // recycled load-more row never keeps an earlier state. The progress bar always starts
        // hidden here.
        if (holder is SearchSuggestionViewHolder) {
            val hasMoreItems = this.hasMoreItems
            with(holder.binding) {
                loadMoreBtn.setVisible(hasMoreItems)
                loadMorePb.setVisible(false)

                loadMoreBtn.isClickable = true
                loadMoreBtn.isEnabled = true
                loadMoreBtn.text = holder.searchVm.loadMoreLabel
                loadMoreBtn.setOnClickListener(OnClickHandler(holder, 6))
            }

        } else if (holder is SearchItemViewHolder) {
            // This position is always inside the list, because the load-more position creates a
            // different holder class.
            val item = suggestionList[position]
            item?.let {
            // Types 0 to 4 are drawn only for ProvinceListEntity, 5 only for HotelItemEntity, and
            // 8 and 9 only for GoogleRedPlaceModel. Any other type, or an item of a different
            // class, leaves the row's views untouched.
            when (item.getAreaType()) {
                0,
                1,
                2,
                3,
                4 -> if(item is ProvinceListEntity) {
                    with(holder.binding) {
                        try {
                            // The detail name is preferred. If detailName is null or "", name is
                            // shown instead. The current search keyword is then set in the bold
                            // font inside the title.
                            val nameStr = if (item.detailName.isNullOrEmpty()) item.name else item.detailName
                            searchTitle.applyCustomFont(
                                fullString = nameStr.orEmpty(),
                                valueToBeCustomized = holder.searchVm.searchKeyword.orEmpty(),
                                fontType = "manrope_bold.ttf",
                                ctx = root.context,
                            )
                            // Unlike the hotel branch, the description is always made visible
                            // here, even when the subtitle is null or empty. This branch also does
                            // not change searchBorderIv.
                            searchDesc.text = item.subtitle
                            searchDesc.setVisible(true)
                            // A null popularity flag counts as not popular, and it picks the plain
                            // area icon.
                            val isPopularArea = item.isPopular ?: false
                            if (isPopularArea) {
                                GlideImageLoader.loadRoundedImage(
                                    "",
                                    searchIv,
                                    R.drawable.ic_search_popular_area
                                )
                            } else {

                                GlideImageLoader.loadRoundedImage(
                                    "",
                                    searchIv,
                                    R.drawable.ic_search_area
                                )
                            }
                            // The listener captures the item bound now. Because it is replaced on
                            // every bind, a recycled row selects its current item.
                            root.setOnClickListener {
                                holder.searchVm.selectAreaItem(item)
                            }
                        } catch (e: Exception) {
                            // A failure while binding is logged only when the preferences enable
                            // crash reporting, and otherwise it is ignored. Either way the row may
                            // be left partly filled.
                            if (root.context != null) {
                                if (AppPreferences.getInstance(root.context)
                                        .isCrashlyticsEnabled()
                                ) {
                                    ErrorLogger2.logError(AppUtil.classTag(holder), e.message, e)
                                }
                            }
                        }
                    }
                }
                // Hotel rows show the subtitle only when it is non-empty, use the hotel icon and
                // hide the border view.
                5 ->  if(item is HotelItemEntity) {
                    with(holder.binding) {
                        try {
                            searchTitle.applyCustomFont(
                                fullString = item.name ?: "",
                                valueToBeCustomized = holder.searchVm.searchKeyword.orEmpty(),
                                fontType = "manrope_bold.ttf",
                                ctx = root.context,
                            )
                            searchDesc.setVisible(item.subtitle.isNullOrEmpty().not())
                            searchDesc.text = item.subtitle.orEmpty()
                            GlideImageLoader.loadRoundedImage(
                                "",
                                searchIv,
                                R.drawable.ic_search_hotel
                            )
                            searchBorderIv.setVisible(false)
                            root.setOnClickListener {
                                holder.searchVm.selectAreaItem(item)
                            }
                        } catch (e: Exception) {
                            if (root.context != null) {
                                if (AppPreferences.getInstance(root.context)
                                        .isCrashlyticsEnabled()
                                ) {
                                    ErrorLogger2.logError(AppUtil.classTag(holder), e.message, e)
                                }
                            }
                        }
                    }
                }

                // Place rows use the description as the title and hide the subtitle and border.
                // Types 8 and 9 differ only in the second argument passed to selectAreaItem.
                8 -> if(item is GoogleRedPlaceModel) {
                    with(holder.binding) {
                        try {
                            searchTitle.applyCustomFont(
                                fullString = item.description.orEmpty(),
                                valueToBeCustomized = holder.searchVm.searchKeyword.orEmpty(),
                                fontType = "manrope_bold.ttf",
                                ctx = root.context,
                            )

                            searchDesc.setVisible(false)


                            GlideImageLoader.loadRoundedImage(
                                "",
                                searchIv,
                                R.drawable.ic_search_area
                            )
                            searchBorderIv.setVisible(false)
                            root.setOnClickListener {
                                holder.searchVm.selectAreaItem(item, 3)
                            }
                        } catch (e: Exception) {
                            if (root.context != null) {
                                if (AppPreferences.getInstance(root.context)
                                        .isCrashlyticsEnabled()
                                ) {
                                    ErrorLogger2.logError(AppUtil.classTag(holder), e.message, e)
                                }
                            }
                        }
                    }
                }
                // Same layout as type 8, but a click passes 4 instead of 3 to selectAreaItem.
                9 ->if(item is GoogleRedPlaceModel) {
                    with(holder.binding) {
                        try {
                            searchTitle.applyCustomFont(
                                fullString = item.description.orEmpty(),
                                valueToBeCustomized = holder.searchVm.searchKeyword.orEmpty(),
                                fontType = "manrope_bold.ttf",
                                ctx = root.context,
                            )

                            searchDesc.setVisible(false)


                            GlideImageLoader.loadRoundedImage(
                                "",
                                searchIv,
                                R.drawable.ic_search_area
                            )
                            searchBorderIv.setVisible(false)
                            root.setOnClickListener {
                                holder.searchVm.selectAreaItem(item, 4)
                            }
                        } catch (e: Exception) {
                            if (root.context != null) {
                                if (AppPreferences.getInstance(root.context)
                                        .isCrashlyticsEnabled()
                                ) {
                                    ErrorLogger2.logError(AppUtil.classTag(holder), e.message, e)
                                }
                            }
                        }
                    }
                }
            }
        }
        }
    }

    /**
     * Each view type gets its own layout. The child views are looked up one by one, and inflating
     * with attachToRoot false leaves adding the row to the RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only type 0 builds an item row. Every other view type, meaning 1 here, builds the
        // load-more row.
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.row_user_search_item, parent, false)
            // id of the first child view that could not be found
            var missingId = R.id.searchBorderIv
            // missingId is moved forward just before each lookup, so the exception names the first
            // view that is absent. For example, if searchIv is absent, the message names searchIv
            // and searchTitle is never looked up.
            val searchBorderIv = ViewBindings.findChildViewById<View>(view, R.id.searchBorderIv)
            if (searchBorderIv != null) {
                missingId = R.id.searchDesc
                val searchDesc = ViewBindings.findChildViewById(view, R.id.searchDesc) as TextView?
                if (searchDesc != null) {
                    missingId = R.id.searchIv
                    val searchIv = ViewBindings.findChildViewById(view, R.id.searchIv) as RoundRectCornerImageView?
                    if (searchIv != null) {
                        missingId = R.id.searchTitle
                        val searchTitle = ViewBindings.findChildViewById(view, R.id.searchTitle) as TextView?
                        if (searchTitle != null) {
                            // The root view is cast to ConstraintLayout, so a layout with a
                            // different root type throws ClassCastException here.
                            val binding = RowUserSearchItemBinding(
                                searchBorderIv,
                                searchDesc,
                                searchTitle,
                                view as ConstraintLayout,
                                searchIv
                            )
                            return SearchItemViewHolder(binding, searchVm)
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null. The layout's resource name of
            // that view goes into the error message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            // The load-more layout needs both the button and the progress bar. They are checked in
            // that order with the same missingId tracking.
            val view = inflater.inflate(R.layout.row_load_more, parent, false)
            // id of the first child view that could not be found
            var missingId = R.id.loadMoreBtn
            val loadMoreBtn = ViewBindings.findChildViewById(view, R.id.loadMoreBtn) as TextView?
            if (loadMoreBtn != null) {
                missingId = R.id.loadMorePb
                val loadMorePb = ViewBindings.findChildViewById(view, R.id.loadMorePb) as ProgressBar?
                if (loadMorePb != null) {
                    // The root view must also be a ConstraintLayout for this binding to be built.
                    val binding = RowLoadMoreBinding(view as ConstraintLayout, loadMoreBtn, loadMorePb)
                    return SearchSuggestionViewHolder(binding, searchVm)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
