/*
 * Shows the long-stay list held in the shared state object as rows of three kinds, chosen for each
 * entry: a property row, a horizontal price-band strip, or an empty header or feedback view.
 * Property rows get a name, area, monthly price, tags, a photo pager with arrows, and click
 * handlers for call, details and the whole row. Each bind replaces the pager's page callback, so a
 * recycled row reports events only for its current hotel. Labels come from the state's filter
 * callback, and row clicks go to its listing tracker.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.HotelModel

/**
 * The long-stay property list of LongStayListActivity: one row per property
 * (adapter_long_stay_residencies_row: photos, name, area, monthly price, call and details buttons),
 * the price-band widget where the list holds the price-band entry, and an empty row for the
 * list's notice and feedback placeholders. The list and its widget data live in [builder].
 */
class PropertyListAdapter(val activity: LongStayListActivity, val builder: LongStayListState) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the rows hand to the list screen. */
    interface PropertyClickListener {
        /** "See details" of a row: opens the property (its image, slug, name, city, rating, rating text). */
        fun trackPropertyClick(strImageUrl: String, strPropertySlug: String, sHotelName: String?, strCity: String, sRating: String, sRatingText: String)
        fun onHotelItemClick(item: HotelModel)
        fun onHotelClick(hotel: HotelItem)
        fun showLoading()
    }

    /** A property row; [currentPage] is the photo shown, for the scroll direction of the photo events. */
    class PropertyViewHolder(val binding: PropertyRowBinding, val listener: PropertyClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context get() = itemView.context
        /**
         * Reset to 0 on each bind, because each bind sets a new pager adapter that starts at the
         * first photo.
         */
        var currentPage = 0
        /** The photo-page callback of the hotel bound now (replaced when the holder is rebound). */
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
        /** The hotel bound now, for the arrows after a previous-photo click (TaggedClickListener 9). */
        var hotel: HotelModel? = null

        /**
         * Relies on the stored hotel, so it is correct only after bindProperty has set it.
         */
        fun updatePrevArrow() = refreshImageArrows(hotel)

        /** The previous/next arrows show only where there is a photo that way. */
        fun refreshImageArrows(hotel: HotelModel?) {
            // With 0 or 1 photos, both arrows are hidden. With 4 photos: page 0 shows only next,
            // page 3 shows only previous, and pages 1 and 2 show both.
            val count = hotel?.residency_images?.size ?: 0
            val page = binding.viewPager.currentItem
            binding.previousButton.visibility = if (count > 1 && page > 0) View.VISIBLE else View.GONE
            binding.nextButton.visibility = if (count > 1 && page < count - 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * A plain holder for views that need no fields: the price band, empty rows and the row photo
     * pages.
     */
    class WidgetViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The filter callback also supplies the labels, such as the month suffix.
     */
    private val dbHelper: DbHelper get() = builder.filterCallback

    override fun getItemCount(): Int = builder.hotels.size

    override fun getItemViewType(position: Int): Int {
        // The price band is checked first, so an entry flagged both as price band and as header
        // still shows the price band.
        val hotel = builder.hotels[position]
        return when {
            hotel.isPriceBandBased -> TYPE_PRICE_BAND
            hotel.isHeader || hotel.isFeedback -> TYPE_EMPTY
            else -> TYPE_PROPERTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each property row gets the list's tracker as its click listener.
            TYPE_PROPERTY -> PropertyViewHolder(
                PropertyRowBinding(inflater.inflate(R.layout.adapter_long_stay_residencies_row, parent, false)),
                builder.listingTracker
            )
            TYPE_PRICE_BAND -> WidgetViewHolder(inflater.inflate(R.layout.layout_price_band, parent, false))
            else -> WidgetViewHolder(inflater.inflate(R.layout.adapter_header_view_long_stay, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hotel = builder.hotels[position]
        // Empty rows bind nothing; their layout is shown as inflated.
        when (holder) {
            is PropertyViewHolder -> bindProperty(holder, hotel, position)
            is WidgetViewHolder -> if (getItemViewType(position) == TYPE_PRICE_BAND) bindPriceBand(holder)
        }
    }

    private fun bindProperty(holder: PropertyViewHolder, hotel: HotelModel, position: Int) {
        val binding = holder.binding
        binding.nameText.text = hotel.mName
        // Falls back to the city only when the area is null, not when it is empty.
        binding.locationText.text = hotel.mArea ?: hotel.cityName
        val price = hotel.mPriceModel
        if (price != null) {
            // The currency symbol is URL-decoded first, the tariff is formatted as a double, and
            // the two are joined by one space.
            binding.amountText.text = String.format("%s %s", AppUtils.urlDecode(price.currencySymbol), AppUtils.formatCurrencyForUser(activity, price.totalTarrif.toDouble()))
            binding.amountSuffixText.text = "/" + dbHelper.getLabel("month")
        } else {
            // Cleared explicitly, so a recycled row does not keep the previous hotel's price.
            binding.amountText.text = ""
            binding.amountSuffixText.text = ""
        }
        // Only an explicit true shows the tag; null or false hides it.
        binding.syariahText.visibility = if (hotel.syariah == true) View.VISIBLE else View.GONE
        binding.genderText.visibility = if (hotel.gender.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.genderText.text = hotel.gender
        // With no photos the pager still gets one page, which shows the hotel's main image.
        val images = hotel.residency_images ?: ArrayList()
        binding.viewPager.adapter = RowPhotoAdapter(images, hotel, holder.listener)
        holder.currentPage = 0
        // The old callback is removed first; otherwise a recycled pager would also report page
        // changes for the hotel it showed before.
        holder.pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val pageCallback = PhotoPageChangeCallback(holder, hotel, position + 1)
        holder.pageCallback = pageCallback
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        // Stored before the arrows are refreshed, so a later updatePrevArrow uses this hotel.
        holder.hotel = hotel
        holder.refreshImageArrows(hotel)
        binding.previousButton.setOnClickListener(TaggedClickListener(holder, 9))
        // No bounds check is needed, because ViewPager2 clamps currentItem to the last page.
        binding.nextButton.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem + 1 }
        val refererMap = HashMap<String, Any>()
        refererMap["Category"] = "KOOLKOST"
        // A null name is sent as the text "null".
        refererMap["Hotel name"] = hotel.mName ?: "null"
        refererMap["property_rank"] = position + 1
        // The call button shows only when a contact number is present.
        binding.callButton.visibility = if (hotel.residency_call_detail?.contact_no.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.callButton.setOnClickListener(FilterClickListener3(hotel, refererMap, holder, 0))
        // A copy, so the details listener's map is separate from the one given to the call
        // listener.
        val params = HashMap<String, Any?>(refererMap)
        binding.seeDetailsButton.setOnClickListener(MultiActionClickListener(1, holder, hotel, params))
        // Tapping the whole row opens the property, as a photo tap does.
        holder.itemView.setOnClickListener { holder.listener.onHotelItemClick(hotel) }
    }

    private fun bindPriceBand(holder: WidgetViewHolder) {
        val bands = builder.selectedGroups
        val propExtra = builder.propExtra
        val list = holder.itemView.findViewById<RecyclerView>(R.id.rv_price_band_list)
        // With no selected bands or no extra data, the strip is hidden but keeps its position in
        // the list.
        if (bands.isNullOrEmpty() || propExtra == null) {
            holder.itemView.visibility = View.GONE
            return
        }
        // Set back to visible, because a recycled holder may have been hidden by an earlier bind.
        holder.itemView.visibility = View.VISIBLE
        // A new layout manager and adapter are made on every bind.
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = PriceBandAdapter(activity, bands, propExtra, "FROM_HOTEL_LIST", true, builder.filterFragmentListener, builder.sortFilterModel)
    }

    /** The photos of one row; a tap on a photo opens the property. */
    private class RowPhotoAdapter(val images: List<String>, val hotel: HotelModel, val listener: PropertyClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * There is always at least one page, so an empty photo list still shows the fallback
         * image.
         */
        override fun getItemCount(): Int = if (images.isEmpty()) 1 else images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return WidgetViewHolder(image)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the list, which happens only on the single page of an empty list,
            // falls back to the hotel's main image and then to an empty URL; kk_list is passed as
            // the error image.
            val url = images.getOrNull(position) ?: hotel.mImage ?: ""
            GlideImageLoader.loadImageWithError(holder.itemView.context, url, holder.itemView as ImageView, R.drawable.kk_list)
            holder.itemView.setOnClickListener { listener.onHotelItemClick(hotel) }
        }
    }

    companion object {
        /**
         * The view type ids returned by getItemViewType and matched in onCreateViewHolder; they
         * only need to be distinct.
         */
        const val TYPE_PROPERTY = 0
        const val TYPE_PRICE_BAND = 1
        const val TYPE_EMPTY = 2
    }
}
