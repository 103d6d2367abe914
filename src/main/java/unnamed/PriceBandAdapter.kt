/*
 * Shows price bands as a clickable list and reports which band the user picked. Each row binds one
 * band, a list whose first two strings are its numeric lower and upper bound. The first row shows
 * only its upper bound, the last row only its lower bound, and the rest show a range, all prefixed
 * with the URL-decoded currency symbol. The fromHotelList value picks the row layout, the koolkost
 * styling and the analytics source and country, so both binding and the view holder's tracking
 * depend on it. A row click passes the band's bounds to trackPriceFilter, which sends one
 * analytics event.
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
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.data.PersonalizedPropExtra
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriceBandAdapter(val fActivity: Activity,
                       var priceBandList: List<List<String>>, val personalizedPropExtra: PersonalizedPropExtra,
                       val fromHotelList: String, val flagSet: Boolean,
                       val filterCallback: LongStayFilterFragment.OnFilterAppliedListener?,
                       val sortFilterModel: LongStaySortFilterModel?) : RecyclerView.Adapter<PriceBandAdapter.PriceBandViewHolder>() {

    val helper = DbHelper.getInstance(fActivity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceBandViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The hotel-list layout is used only on an exact, case-sensitive match; any other value,
        // including "koolkost", gets the standard row layout.
        val view = if ("FROM_HOTEL_LIST" == fromHotelList) {
            inflater.inflate(R.layout.layout_adapter_price_band_hotel_list, parent, false)
        } else {
            inflater.inflate(R.layout.layout_adapter_price_band_row, parent, false)
        }
        return PriceBandViewHolder(view)
    }

    override fun onBindViewHolder(holder: PriceBandViewHolder, position: Int) {
        val pb = priceBandList[position]
        // Koolkost matching ignores case, unlike the layout check, so the koolkost background and
        // white text are applied on top of whichever layout was inflated.
        if ("koolkost".equals(fromHotelList, ignoreCase = true)) {
            val pbLayout: LinearLayout = holder.itemView.findViewById(R.id.priceBandLl)
            pbLayout.background = fActivity.resources.getDrawable(R.drawable.shape_price_band_kk)

            val priceBandKK: TextView = holder.itemView.findViewById(R.id.pbText)
            priceBandKK.setTextColor(fActivity.resources.getColor(R.color.color_white))

        }
        if (priceBandList.isNotEmpty()) {
            val pbLayoutToReveal: ConstraintLayout = holder.itemView.findViewById(R.id.pbCardLayout)
            pbLayoutToReveal.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            // The bounds are parsed at tap time, outside trackPriceFilter's try block, so a band
            // with fewer than two entries or a non-numeric bound throws here instead of being
            // logged.
            holder.trackPriceFilter(pb[0].toDouble(), pb[1].toDouble())
        }
        // With bands [[0,500],[500,1000],[1000,2000]], row 0 reads "< " + currency + formatted 500
        // and row 2 reads "> " + currency + formatted 1000; a single-band list takes only this
        // branch. The text is set in a coroutine dispatched to the main thread, so it is applied
        // after this method returns.
        if (position == 0) {
            CoroutineScope(Dispatchers.Main).launch {
                // lowest band is shown by its upper bound
                val currency = AppUtils.urlDecode(personalizedPropExtra.currencySymbol)
                val priceBandTextFirst: TextView = holder.itemView.findViewById(R.id.pbText)
                priceBandTextFirst.text = "< " + currency + AppUtils.formatCurrencyForUser(holder.itemView.context, pb[1].toDouble())
            }
        } else if (position == priceBandList.size - 1) {
            CoroutineScope(Dispatchers.Main).launch {
                // highest band is shown by its lower bound
                val currency = AppUtils.urlDecode(personalizedPropExtra.currencySymbol)
                val priceBandTextLast: TextView = holder.itemView.findViewById(R.id.pbText)
                priceBandTextLast.text = "> " + currency + AppUtils.formatCurrencyForUser(holder.itemView.context, pb[0].toDouble())
            }

        } else {

            // Middle rows are set synchronously and show both bounds, for example currency +
            // formatted 500, then " - ", then currency + formatted 1000.
            val currency = AppUtils.urlDecode(personalizedPropExtra.currencySymbol)
            val fromPrice = currency + AppUtils.formatCurrencyForUser(holder.itemView.context, pb[0].toDouble())
            val toPrice = currency + AppUtils.formatCurrencyForUser(holder.itemView.context, pb[1].toDouble())
            val priceBandTextList: TextView = holder.itemView.findViewById(R.id.pbText)
            priceBandTextList.text = "$fromPrice - $toPrice"
        }
    }

    override fun getItemCount(): Int = priceBandList.size


    inner class PriceBandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun trackPriceFilter(min: Double, max: Double) {
            try {
                val eventProperties: HashMap<String, Any> = HashMap()
                val bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
                val session = LongStaySession.get()
                // Rank is the 1-based adapter position of the tapped row.
                eventProperties["rank"] = adapterPosition + 1
                eventProperties["widget_rank"] = 11
                eventProperties["min_price"] = min
                eventProperties["max_price"] = max
                val countryName: String
                if ("koolkost".equals(fromHotelList, ignoreCase = true)) {
                    // Koolkost events take the country from the long-stay session, then fall back
                    // to the preferred country, then to an empty string.
                    countryName = if (!session.mCountryNameLongStay.isNullOrEmpty()) session.mCountryNameLongStay else AppPreferences.getInstance(itemView.context).getPreferredCountry() ?: ""
                    eventProperties["search_country"] = countryName
                    eventProperties["Category"] = "KOOLKOST"
                } else {
                    // Other sources use the booking session's country when it is present, with the
                    // same fallbacks.
                    val country: String = if (bookingSessionModel != null && !bookingSessionModel.mCountryName.isNullOrEmpty()) bookingSessionModel.mCountryName else AppPreferences.getInstance(itemView.context).getPreferredCountry() ?: ""
                    eventProperties["search_country"] = country
                }
                if ("FROM_HOTEL_LIST" == fromHotelList) {
                    eventProperties["source"] = "listingpage"
                } else {
                    eventProperties["source"] = "homepage"
                }
                AnalyticsUtils3.trackCleverTapEvent("pricing_filter_clicked", eventProperties)
            } catch (e: Exception) {
                // Any failure while building or sending the event is swallowed, and it is logged
                // only when askingForPermission returns true.
                if (AppPreferences.getInstance(fActivity).askingForPermission()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

}
