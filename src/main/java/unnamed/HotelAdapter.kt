/*
 * Adapts a list of hotel models to a RecyclerView, choosing a row layout from the type string and
 * fromPage, and binding each row through HotelCardViewHolder. onCreateViewHolder picks the layout.
 * onBindViewHolder binds the model at the position and sends card taps to rvListener with the
 * adapter, row view and adapter position. type and fromPage are read on each create and bind, so
 * changing them only affects rows created or bound afterwards.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel

class HotelAdapter(
    var hotelList: ArrayList<HotelModel>,
    val rvListener: OnItemClickListener,
    type: String,
    private val context: Context?,
    var fromPage: String,
    private val labelMap: HashMap<String, String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A nullable copy of the constructor argument. onCreateViewHolder dereferences it with !!, so
     * setting it to null makes row creation throw.
     */
    var type: String? = type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Only the listed types are bound. Any other type still gets a row from
            // onCreateViewHolder's else branch, but that row is not bound here.
            when (type) {
                "500", "300", "301", "302", "100", "101", "13", "8", "9", "11", "200", "201", "202" -> {
                    (holder as HotelCardViewHolder).apply {
                        bindHotel(hotelList[position])
                        // The cvPersonalizedProp card takes precedence. Otherwise the click goes
                        // on propCl, and a layout with neither gets no listener.
                        if (itemView.findViewById<CardView>(R.id.cvPersonalizedProp) != null) {
                            itemView.findViewById<CardView>(R.id.cvPersonalizedProp).setOnClickListener {
                                // adapterPosition is read when the tap happens, so the reported
                                // index reflects any later inserts or moves instead of the
                                // position at bind time.
                                rvListener.onItemClick(this@HotelAdapter, holder.itemView, holder.adapterPosition)
                            }
                        } else if (itemView.findViewById<ConstraintLayout>(R.id.propCl) != null) {
                            itemView.findViewById<ConstraintLayout>(R.id.propCl).setOnClickListener {
                                rvListener.onItemClick(this@HotelAdapter, holder.itemView, holder.adapterPosition)
                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while binding, such as an out-of-range position, is logged and that
            // row is skipped instead of crashing the list.
            Log.e("HotelAdapter", "Failed to bind row at position $position", e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            "300", "301", "302", "100", "13" -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_personalized_prop_hotel_list, parent, false)
                return HotelCardViewHolder(view, hotelList, type!!, context, fromPage, labelMap)
            }
            "9", "11", "101", "200", "201", "202", "500" -> {
                // The hotel list page gets the landscape card, and every other page gets the
                // portrait card.
                if (fromPage == "Hotel_list") {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_landscape_property_item, parent, false)
                    return HotelCardViewHolder(view, hotelList, type!!, context, fromPage, labelMap)
                } else {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_portrait_property_item, parent, false)
                    return HotelCardViewHolder(view, hotelList, type!!, context, fromPage, labelMap)
                }
            }
            "8" -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_landscape_property_item, parent, false)
                // Inflating with the parent and attachToRoot false gives the view
                // RecyclerView.LayoutParams, which this cast depends on.
                val params = view.layoutParams as RecyclerView.LayoutParams
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // With more than one hotel, each card is 85% of the parent width (a 1000 px parent
                // gives 850 px). A single hotel spans the parent width less 24 dp.
                if (hotelList.size > 1) {
                    params.width = (parent.measuredWidth * 0.85).toInt()
                    view.layoutParams = params
                } else {
                    params.width = parent.measuredWidth - AppUtils.dpToPx(24 , parent.context)
                    view.layoutParams = params
                }

                return HotelCardViewHolder(
                    view = view,
                    hotelList = hotelList,
                    propertyType = type!!,
                    context = context,
                    fromPage = fromPage,
                    labelMap = labelMap
                )
            }
            else -> {
                if (fromPage == "Hotel_list") {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_landscape_property_item, parent, false)
                    return HotelCardViewHolder(view, hotelList, type!!, context, fromPage, labelMap)
                } else {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_prop_under_pricing_row, parent, false)
                    return HotelCardViewHolder(view, hotelList, type!!, context, fromPage, labelMap)
                }
            }
        }
    }

    /**
     * Returns 2 for type 8, or for type 101 on Hotel_list, and 1 otherwise. onCreateViewHolder
     * ignores viewType and branches on the fields instead.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            type == "8" -> 2
            type == "101" && fromPage == "Hotel_list" -> 2
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        return hotelList.size
    }
}
