/*
 * Caches the child views of one popular-area RecyclerView row, found by id in itemView when the
 * holder is built, alongside the area list, context, screen callback and expanded flag passed in.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.belmelio.app.R
import com.belmelio.app.intf.HotelAreaItem

class PopularAreaViewHolder(itemView: View,val context:Context,val mAreaList:List<HotelAreaItem>,
                            val searchScreenInterface: SearchScreenInterface,val expanded:Boolean) : RecyclerView.ViewHolder(itemView), OnItemClickListener {
    /**
     * Starts empty and can be set from outside the holder.
     */
    var searchText:String=""
    companion object {
        const val defaultFlag: Int = 0
    }

    val prefs: DbHelper = DbHelper.getInstance(context)
     var toggleButtons = ArrayList<ToggleButton>()

    /**
     * Each lookup runs once per holder, so later work on this row can reuse these references
     * without searching the view tree again.
     */
    val areaNameText: TextView = itemView.findViewById<TextView>(R.id.areaNameTv)

    val chipTitleView: TextView = itemView.findViewById<TextView>(R.id.chipViewTitle)
    val popularAreaChips: ChipGroup = itemView.findViewById<ChipGroup>(R.id.searchPopularArea)
    val divider: View = itemView.findViewById<View>(R.id.divider2)

    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int) {}

    interface SearchScreenInterface

    }
