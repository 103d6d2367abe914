/*
 * Feeds a RecyclerView a search list whose first row is a header and whose remaining rows are one
 * per area in the given list. View type 0 marks the header and 1 the area rows; onCreateViewHolder
 * inflates each layout, checks its required children by hand and hands the resulting binding, with
 * the search view model, to a SearchResultViewHolder or CityViewHolder. onBindViewHolder shifts
 * positions down by one to skip the header, so getItemCount must count that extra row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.util.RoundRectCornerImageView

import androidx.viewbinding.ViewBindings
import unnamed.ContentLayoutBinding3 as RowSearchHeaderBinding
import unnamed.NearByLocBinding as ViewNearByLocBinding
import unnamed.ItemImageBinding2 as RowSearchItemBinding
class SearchAreaAdapter2(searchVm: SearchSharedVm, areaList: ArrayList<ProvinceListEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val searchViewModel = searchVm

    /**
     * Kept as the caller's own list rather than a copy, so row i (from 1) shows whatever areas[i -
     * 1] holds at bind time.
     */
    val areas = areaList

    // This is the method we need to override to map the layout
    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every later position is an area row.
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vm = searchViewModel

        // Check for viewtype
        if (viewType == 1) {
            // Any viewType other than 1 falls to the header branch below.
            val view = inflater.inflate(R.layout.row_search_item, parent, false)
            // Id of the required child reported when it is missing
            var missingId = R.id.guideline4
            // Children are checked in layout order and the chain stops at the first null;
            // missingId is moved ahead before each lookup, so the throw below names exactly that
            // child. The guideline is only checked, never kept.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline4) != null) {
                val root = view as ConstraintLayout
                missingId = R.id.searchBorderIv
                val searchBorderIv = ViewBindings.findChildViewById<View>(view, R.id.searchBorderIv)
                if (searchBorderIv != null) {
                    missingId = R.id.searchIv
                    val searchIv = ViewBindings.findChildViewById<RoundRectCornerImageView>(view, R.id.searchIv)
                    if (searchIv != null) {
                        missingId = R.id.searchTitle
                        val searchTitle = ViewBindings.findChildViewById<TextView>(view, R.id.searchTitle)
                        if (searchTitle != null) {
                            missingId = R.id.totalStayCountTv
                            val totalStayCountTv = ViewBindings.findChildViewById<TextView>(view, R.id.totalStayCountTv)
                            if (totalStayCountTv != null) {
                                val binding =
                                    RowSearchItemBinding(root, root, searchBorderIv, searchIv, searchTitle, totalStayCountTv)
                                return CityViewHolder(binding, vm)
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its
            // package:type/name form for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        } else {
            val view = inflater.inflate(R.layout.row_search_header, parent, false)
            // Id of the required child reported when it is missing
            var missingId = R.id.citySearchTv
            val citySearchTv = ViewBindings.findChildViewById<TextView>(view, R.id.citySearchTv)
            if (citySearchTv != null) {
                missingId = R.id.nearMeDivider
                // The near-me divider is required but, like the guideline above, is not passed
                // into the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.nearMeDivider) != null) {
                    missingId = R.id.recentSearchDivider
                    val recentSearchDivider = ViewBindings.findChildViewById<View>(view, R.id.recentSearchDivider)
                    if (recentSearchDivider != null) {
                        missingId = R.id.recentSearchLL
                        val recentSearchLL = ViewBindings.findChildViewById<LinearLayout>(view, R.id.recentSearchLL)
                        if (recentSearchLL != null) {
                            missingId = R.id.recentSearchTv
                            val recentSearchTv = ViewBindings.findChildViewById<TextView>(view, R.id.recentSearchTv)
                            if (recentSearchTv != null) {
                                missingId = R.id.viewNearByLoc
                                val viewNearByLoc = ViewBindings.findChildViewById<View>(view, R.id.viewNearByLoc)
                                if (viewNearByLoc != null) {
                                    // The nested near-by-location layout gets its own binding from
                                    // the found child view, which is then embedded in the header
                                    // binding.
                                    val nearByLocBinding = ViewNearByLocBinding.bind(viewNearByLoc)
                                    val binding = RowSearchHeaderBinding(
                                        view as ConstraintLayout,
                                        citySearchTv,
                                        recentSearchDivider,
                                        recentSearchLL,
                                        recentSearchTv,
                                        nearByLocBinding
                                    )
                                    return SearchResultViewHolder(binding, vm)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding is caught, leaving the holder showing whatever it last held.
        try {
            if (holder is SearchResultViewHolder) {
                holder.bind();
            } else if (holder is CityViewHolder) {
                // The header occupies position 0, so area rows are offset by one; for example
                // position 3 binds areas[2].
                areas[position - 1]?.let { city -> holder.bindCity(city) }
            }
        } catch (e: Exception) {
            // Binding failures are ignored
        }

    }

    override fun getItemCount(): Int {
        // An empty list still yields one row so the header always shows; otherwise, for example, 4
        // areas give 5 rows.
        val isEmpty = areas.isNullOrEmpty()
        return if (!isEmpty) {
            areas.size + 1
        } else {
            1
        }
    }
}
