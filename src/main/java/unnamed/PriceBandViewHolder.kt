/*
 * Binds a hotel-list row that shows a horizontal list of price bands, and builds a new
 * PriceBandAdapter on every bind. The constructor tints the row when highlighted is true.
 * bindPriceBands then decides the row's visibility: a null list or extra hides it, an empty list
 * hides it after attaching the adapter, and a non-empty list shows it with title and summary
 * labels set through dbHelper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.activity.BaseActivity

class PriceBandViewHolder(itemView: View, context: Context, prefs: AppPreferences, private val dbHelper: DbHelper, activity: BaseActivity, private val highlighted: Boolean) : RecyclerView.ViewHolder(itemView), OnItemClickListener {

        private lateinit var priceBandAdapter: PriceBandAdapter
        private val activity: Activity = activity
        private val priceBandRecycler = itemView.findViewById<RecyclerView>(R.id.rv_price_band_list)
        /**
         * Compared against the same literal in bindPriceBands to choose which labels the header
         * gets.
         */
        private val source = "FROM_HOTEL_LIST"
        private val priceBandTitle: TextView = itemView.findViewById(R.id.pbText)
        private val priceBandSummary: TextView = itemView.findViewById(R.id.pbSummary)
        private val priceBandLayout: ConstraintLayout = itemView.findViewById(R.id.price_band_layout)

        init {
                // The tint is applied only at construction, so a recycled holder keeps its
                // original highlighting across later binds.
                if (highlighted) priceBandLayout.setBackgroundColor(context.resources.getColor(R.color.kk_color_opacity_20))
        }

        /**
         * priceBandAdapter is lateinit and is assigned only here, once the list and extra are both
         * non-null.
         */
        fun bindPriceBands(priceBandList: List<List<String>>, extra: PersonalizedPropExtra?, filterAppliedListener: LongStayFilterFragment.OnFilterAppliedListener?, sortFilterModel: LongStaySortFilterModel?) {
                if (priceBandList != null && extra != null) {
                        priceBandAdapter = PriceBandAdapter(activity, priceBandList, extra, "FROM_HOTEL_LIST", highlighted, filterAppliedListener, sortFilterModel)
                        if (priceBandList.isNotEmpty()) {
                                priceBandLayout.visibility = View.VISIBLE

                                if ("FROM_HOTEL_LIST" == source) {
                                        // Both labels are set through dbHelper by key, and the
                                        // summary is made visible only in this branch.
                                        dbHelper.setTextLabel(priceBandTitle,"price_band_filter_by")
                                        dbHelper.setTextLabel(priceBandSummary,"price_band_price_night")
                                        priceBandSummary.visibility = View.VISIBLE
                                } else {
                                        dbHelper.setTextLabel(priceBandTitle,"prop_by_price_band")
                                        priceBandSummary.visibility = View.GONE
                                }
                                priceBandRecycler.adapter = priceBandAdapter
                        } else {
                                // For an empty list the adapter is still attached and refreshed,
                                // so no rows from an earlier bind remain before the row is hidden.
                                priceBandRecycler.adapter = priceBandAdapter
                                priceBandAdapter.priceBandList = priceBandList
                                priceBandAdapter.notifyDataSetChanged()
                                priceBandLayout.visibility = View.GONE
                        }
                } else {
                        // Returns without touching the recycler, so any adapter from a previous
                        // bind stays attached while hidden.
                        priceBandLayout.visibility = View.GONE
                }
        }

        override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int) {
                TODO("not implemented")
        }
}
