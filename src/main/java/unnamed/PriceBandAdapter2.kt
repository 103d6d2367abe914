/*
 * Shows GenderModel entries as tappable price-band rows in a RecyclerView. The fromHotelList
 * string picks the row layout when a holder is created, and again switches the colour scheme at
 * bind time. Each bound row shows the item's value and gets an OptionClickListener built with mode
 * 0, this adapter, the holder and the item.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment

class PriceBandAdapter2(
    val activity: Activity,
    val genderList: List<GenderModel>,
    val fromHotelList: String,
    val filterListener : LongStayFilterFragment.OnFilterAppliedListener?,
    val sortFilterModel: LongStaySortFilterModel?
) : RecyclerView.Adapter<PriceBandAdapter2.PriceBandViewHolder>() {

    init {
        DbHelper.getInstance(activity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceBandViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only an exact, case-sensitive match on "FROM_HOTEL_LIST" gets the hotel-list layout; any
        // other value gets the default row layout.
        val view: View = if ("FROM_HOTEL_LIST" == fromHotelList) {
            layoutInflater.inflate(R.layout.layout_adapter_price_band_hotel_list, parent, false)
        } else
            layoutInflater.inflate(R.layout.layout_adapter_price_band_row, parent, false)

        return PriceBandViewHolder(view)
    }

    override fun onBindViewHolder(holder: PriceBandViewHolder, position: Int) {
        val item = genderList[position]

        // Unlike the layout choice, this test ignores case; matching rows get the kk background
        // shape and white label text, others keep the layout's styling.
        if ("koolkost".equals(fromHotelList, ignoreCase = true)){
            holder.itemView.findViewById<LinearLayout>(ViewIds.priceBandLl).background = activity.resources.getDrawable(R.drawable.shape_price_band_kk)
            holder.itemView.findViewById<TextView>(ViewIds.pbText).setTextColor(activity.resources.getColor(R.color.color_white))
        }

        if(!genderList.isNullOrEmpty())
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.pbCardLayout).visibility = View.VISIBLE

        holder.itemView.findViewById<TextView>(ViewIds.pbText).text = item.value
        // A fresh listener is set on every bind, so a recycled holder replaces the one tied to its
        // previous item.
        holder.itemView.setOnClickListener(OptionClickListener(0, this, holder, item))
    }

    override fun getItemCount() = genderList.size

    inner class PriceBandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
