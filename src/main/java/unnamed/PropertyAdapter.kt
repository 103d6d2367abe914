/*
 * Shows RecentPropertyModel entries as hotel cards in a RecyclerView, choosing the card layout
 * from the layoutType string. onCreateViewHolder inflates the layout for the current layoutType
 * and wraps it in a PropertyViewHolder that looks up the card's views. onBindViewHolder fills the
 * image, name, distance or city, rating, prices and repeated-booking badge from one property, then
 * wires the click listener. Layouts "6" and "7" mark their holders as previously booked, which
 * changes how the image loads, forces the price on and hides the badge. Errors while binding are
 * caught and logged only when Crashlytics is enabled in AppPreferences.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.belmelio.app.ui.widget.StrikeThroughTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belmelio.app.R
import com.belmelio.app.model.RecentPropertyModel

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
class PropertyAdapter : RecyclerView.Adapter<PropertyAdapter.PropertyViewHolder> {
    /**
     * Assigning a new list redraws nothing by itself, because RecyclerView rebinds only after the
     * adapter is notified.
     */
    var properties: List<RecentPropertyModel?>
    /**
     * When this is null, onBindViewHolder sets no click listener.
     */
    val onItemClick: OnItemClickListener?
    var layoutType: String
    /**
     * Each holder copies this value when it is created, so a later change reaches only holders
     * created after it.
     */
    var distanceUnit: String
    /**
     * This flag is passed to holders for every layout except "6" and "7", which force it to true.
     */
    var isPreviouslyBooked = false

    constructor(
        properties: List<RecentPropertyModel?>,
        onItemClick: OnItemClickListener?,
        layoutType: String,
        distanceUnit: String
    ) {
        this.properties = properties
        this.onItemClick = onItemClick
        this.layoutType = layoutType
        this.distanceUnit = distanceUnit
    }

    override fun getItemCount(): Int {
        return properties.size
    }

    /**
     * Only layout "5" gets its own view type, 2; every other layout shares 1. onCreateViewHolder
     * ignores viewType and reads layoutType instead.
     */
    override fun getItemViewType(position: Int): Int {
        return when (layoutType) {
            "5" -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder {
        when (layoutType) {
            "3" -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_nearby_property_item, parent, false)
                return PropertyViewHolder(v, isPreviouslyBooked, false, distanceUnit)
            }
            "4" -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_nearby_property_item, parent, false)
                return PropertyViewHolder(v, isPreviouslyBooked, false, distanceUnit)
            }
            "5" -> {
                val v: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_landscape_property_item, parent, false)
                // The cast holds because inflate was given the RecyclerView parent with
                // attachToRoot false, so the view gets the parent's RecyclerView.LayoutParams.
                val lp = v.layoutParams as RecyclerView.LayoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // With several items each card leaves part of the next one visible
                if (properties.size > 1) {
                    // For a parent measured at 1080 px, each card is 918 px wide. A single card
                    // spans the parent width minus AppUtils.dpToPx(24, ...).
                    lp.width = (parent.measuredWidth * 0.85).toInt()
                    v.layoutParams = lp
                } else {
                    lp.width = (parent.measuredWidth - AppUtils.dpToPx(24, parent.context))
                    v.layoutParams = lp
                }
                return PropertyViewHolder(v, isPreviouslyBooked, false, distanceUnit)
            }
            "6" -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_previous_booked_hotel_item, parent, false)
                // The constructor receives the adapter's flag, which is then overwritten with
                // true.
                val viewHolder = PropertyViewHolder(v, isPreviouslyBooked, true, distanceUnit)
                viewHolder.isPreviouslyBooked = true
                return viewHolder
            }
            "7" -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_portrait_property_item, parent, false)
                val viewHolder = PropertyViewHolder(v, isPreviouslyBooked, true, distanceUnit)
                viewHolder.isPreviouslyBooked = true
                return viewHolder
            }
            else -> {
                // Every other layoutType, including unknown values, uses the portrait card.
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_portrait_property_item, parent, false)
                return PropertyViewHolder(v, isPreviouslyBooked, false, distanceUnit)
            }
        }
    }

    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        // A null entry skips all field binding, and only the click-listener step below runs.
        val recentProperty = properties[position]
        recentProperty?.let { property ->
            val imageUrl = property.mHotelImage

            // Regular cards load through GlideImageLoader with a placeholder chosen by layout:
            // rd_sq for "3", "4" and "5", and thumbnail_property_card for the rest.
            if (!holder.isPreviouslyBooked) {
                when (layoutType) {
                    "3", "4", "5" -> GlideImageLoader.loadRoundedImage(
                        property.mHotelImage,
                        holder.hotelImageView,
                        R.drawable.rd_sq
                    )
                    else -> GlideImageLoader.loadRoundedImage(
                        property.mHotelImage,
                        holder.hotelImageView, R.drawable.thumbnail_property_card
                    )
                }
            } else {
                // Previously booked cards build the Glide request directly, with an rd_wh
                // placeholder, corners set through DrawableUtils.applyRoundedCorners with 4,
                // automatic disk caching, no animation and immediate priority.
                var imageView = holder.hotelImageView
                if (imageView != null && imageView.context != null) {
                    try {
                        val drawable = ContextCompat.getDrawable(imageView.context, R.drawable.rd_wh)

                        val requestManager = Glide.with(imageView.context)
                        val imgRequestBuilder =
                            GlideImageLoader.getUpdatedUrl(imageView.context, imageUrl)
                        val builder = requestManager.load(imgRequestBuilder)
                            .apply(DrawableUtils.placeholderOptions(drawable))
                        DrawableUtils.applyRoundedCorners(builder, imageView.context, 4)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(
                                DiskCacheStrategy.AUTOMATIC
                            )
                            .dontAnimate()
                            .priority(Priority.IMMEDIATE)
                            .let { DrawableUtils.applyCrossFade(it) }
                            .let { DrawableUtils.applySignature(it, imageView.context, imageUrl ?: "") }
                            .into(imageView)
                    } catch (e: Exception) {
                        // A failure while setting up the load is only logged, and only when
                        // Crashlytics is enabled.
                        if (holder.hotelImageView.context != null) {
                            if (AppPreferences.getInstance(holder.hotelImageView.context).isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    AppUtil.classTag(holder.hotelImageView.context),
                                    e.message, e
                                )
                            }
                        }
                    }
                }
            }

            val hotelName = holder.hotelNameView

            hotelName.text = property.mHotelName

            // Visibility is reset first because a recycled holder may have been made INVISIBLE by
            // an earlier binding.
            holder.distanceView.visibility = View.VISIBLE
            // Without a distance, the city name is shown in the colors captured when the holder
            // was created, which undoes the green used for distances. With neither value, the view
            // is hidden but keeps its space.
            if (TextUtils.isEmpty(property.mDistance)) {
                if (!TextUtils.isEmpty(property.mCityName)) {
                    holder.distanceView.text = property.mCityName
                    holder.distanceView.setTextColor(holder.defaultDistanceColors)
                    // NORMAL undoes the bold typeface that an earlier distance binding may have
                    // set.
                    holder.distanceView.setTypeface(null, Typeface.NORMAL)
                } else {
                    holder.distanceView.visibility = View.INVISIBLE
                    holder.distanceView.setTypeface(null, Typeface.NORMAL)
                }
            } else {
                try {
                    // With mDistance "2.5" and distanceUnit "km", the text is "2.5 km", drawn bold
                    // in color_green3.
                    holder.distanceView.text =
                        String.format("%s %s", property.mDistance, holder.distanceUnit)
                    holder.distanceView.setTextColor(
                        holder.itemView.context.resources
                            .getColor(R.color.color_green3)
                    )
                    holder.distanceView.setTypeface(
                        holder.distanceView.getTypeface(),
                        Typeface.BOLD
                    )
                } catch (e: Exception) {
                    if (holder.itemView.context != null) {
                        if (AppPreferences.getInstance(holder.itemView.context)
                                .isCrashlyticsEnabled()
                        ) {
                            ErrorLogger2()
                            ErrorLogger2
                                .logError(AppUtil.classTag(holder), e.message, e)
                        }
                    }
                }
            }
            // An empty rating, or exactly "0", hides both the text and its card. Any other value,
            // for example "4.2", is formatted through rating_ph, and the card takes
            // ratingLifeTimeColorCode as its background.
            if (TextUtils.isEmpty(property.mRating)) {
                holder.ratingText.visibility = View.INVISIBLE
                holder.ratingCard.visibility = View.INVISIBLE
            } else {

                if (property.mRating.equals("0", ignoreCase = true)) {

                    holder.ratingText.visibility = View.INVISIBLE
                    holder.ratingCard.visibility = View.INVISIBLE
                } else {
                    val ratingText = String.format(
                        holder.itemView.context.getString(R.string.rating_ph),
                        property.mRating
                    )
                    val ratingTextView = holder.ratingText
                    ratingTextView.text = ratingText
                    ratingTextView.visibility = View.VISIBLE
                    AppUtil
                        .setCardBackgroundColorSafe(
                            holder.ratingCard,
                            property.ratingLifeTimeColorCode
                        )
                    holder.ratingCard.visibility = View.VISIBLE

                }
            }
            val hotelPriceTextView = holder.priceView
            val oldPriceTextView = holder.oldPriceView
            val perNightTextView =
                holder.perNightView


            // The price shows for every previously booked card. Otherwise it needs a currency
            // symbol, a price that is non-empty and is not the text "null" in any letter case, and
            // either isSameCountry or a symbol equal to the one stored in AppPreferences. Failing
            // any check hides the price and old price and removes the per-night view.
            if (holder.isPreviouslyBooked || (!TextUtils.isEmpty(property.mCurrencySymbol) &&
                        !TextUtils.isEmpty(property.mHotelPrice) &&
                        !property.mHotelPrice.equals("null", ignoreCase = true) &&
                        (holder.isSameCountry || property.mCurrencySymbol.equals(
                            AppPreferences.getInstance(holder.itemView.context)
                                .getCurrencySymbol()
                        )))
            ) {
                // Only a one-night stay gets the per-night label. Any other count clears it, so
                // the price shows alone.
                if (property.mNightCount == 1) {
                    DbHelper.getInstance(holder.itemView.context)
                        .setTextLabel(perNightTextView, "hm_per_night_iOS")

                } else {
                    val strPerNightCap: String = ""
                    perNightTextView.text = strPerNightCap
                }
                hotelPriceTextView.visibility = View.VISIBLE
                // The per-night view itself stays gone. Its text reaches the screen only by being
                // appended to the price below.
                perNightTextView.visibility = View.GONE

                if (!TextUtils.isEmpty(property.mHotelOldPrice)) {
                    oldPriceTextView.visibility = View.VISIBLE
                    oldPriceTextView.setStrikeText(property.mHotelOldPrice)
                } else {
                    // INVISIBLE rather than GONE keeps the old-price slot in the layout.
                    oldPriceTextView.visibility = View.INVISIBLE
                }
                if (!holder.hidePrice) {
                    // The price and per-night text are joined, and applyLatoGrayCaption then gets
                    // the whole text and the suffix separately.
                    val uiPrice = "${property.mHotelPrice}${perNightTextView.text}"
                    hotelPriceTextView.text = uiPrice
                    hotelPriceTextView.applyLatoGrayCaption(
                        hotelPriceTextView.text.toString(),
                        perNightTextView.text.toString(),
                        holder.itemView.context
                    )
                } else {
                    perNightTextView.text = ""
                    hotelPriceTextView.text = property.mHotelPrice
                    perNightTextView.visibility = View.GONE
                }
                hotelPriceTextView.visibility = View.VISIBLE
                try {
                    // The "sh_fully_booked" label is handed to PropertyLabelCallback along with
                    // this holder and property. If the fetch throws, the error is logged and the
                    // rest of the card still binds.
                    val labelCallback = PropertyLabelCallback(holder, property)
                    LabelLoader.fetchLabel(
                        holder.itemView.context,
                        "sh_fully_booked",
                        labelCallback
                    )
                } catch (e: Exception) {
                    if (holder.itemView.context != null) {
                        if (AppPreferences.getInstance(holder.itemView.context)
                                .isCrashlyticsEnabled()
                        ) {
                            ErrorLogger2()
                            ErrorLogger2
                                .logError(AppUtil.classTag(holder), e.message, e)
                        }
                    }
                }
            } else {
                hotelPriceTextView.visibility = View.INVISIBLE
                oldPriceTextView.visibility = View.INVISIBLE
                perNightTextView.visibility = View.GONE
            }
            var previouslyBookedBadge =
                holder.repeatedBadgeView
            try {
                // The badge may be null because findViewById returns null when the inflated layout
                // has no txt_previously_booked.
                if (previouslyBookedBadge != null) {
                    // Repeated sites show the badge with the "sh_previously_booked" label. Other
                    // sites hide it but keep its space.
                    if (property.mIsRepeatedSite) {
                        previouslyBookedBadge.visibility = View.VISIBLE
                        holder.dbHelper
                            .setTextLabel(previouslyBookedBadge, "sh_previously_booked")
                    } else {
                        previouslyBookedBadge.visibility = View.INVISIBLE
                    }
                }
                // This check runs after the one above, so previously booked cards hide the badge
                // even for repeated sites. They also restyle the hotel name through
                // UiUtils.styleTitle.
                if (holder.isPreviouslyBooked) {
                    if (previouslyBookedBadge != null) {
                        previouslyBookedBadge.visibility = View.INVISIBLE
                    }
                    UiUtils.styleTitle(hotelName)
                }
            } catch (e: Exception) {
                if (holder.itemView.context != null) {
                    if (AppPreferences.getInstance(holder.itemView.context)
                            .isCrashlyticsEnabled()
                    ) {
                        ErrorLogger2()
                        ErrorLogger2
                            .logError(AppUtil.classTag(holder), e.message, e)
                    }
                }
            }
        } ?: holder.javaClass
        // The listener reads adapterPosition at click time, so it reports the item's current
        // position even if items moved after binding. It can be RecyclerView.NO_POSITION once the
        // item is removed.
        if (onItemClick != null) {
            holder.itemView.setOnClickListener {
                onItemClick?.onItemClick(
                    this,
                    holder.itemView,
                    holder.adapterPosition
                )
            }
        }
    }

    /**
     * One recent-property card (written: the holder was missing); its views are looked up in the
     * card layout the adapter inflated. isSameCountry (true on the previously booked layouts) shows
     * the price whatever its currency.
     */
    class PropertyViewHolder(
        itemView: View,
        var isPreviouslyBooked: Boolean,
        val isSameCountry: Boolean,
        val distanceUnit: String
    ) : RecyclerView.ViewHolder(itemView) {
        val dbHelper: DbHelper = DbHelper.getInstance(itemView.context)
        // Nothing sets it: the price and its per-night suffix are always shown together.
        val hidePrice = false
        val hotelImageView: ImageView = itemView.findViewById(R.id.img_hotel)
        val hotelNameView: TextView = itemView.findViewById(R.id.txt_hotel_name)
        val distanceView: TextView = itemView.findViewById(R.id.txt_area_name)
        /**
         * These colors are captured before any binding changes them, so city names can be drawn in
         * the layout's own color.
         */
        val defaultDistanceColors = distanceView.textColors
        val ratingText: TextView = itemView.findViewById(R.id.txt_rating)
        val ratingCard: CardView = itemView.findViewById(R.id.cv_rating)
        val priceView: TextView = itemView.findViewById(R.id.txt_price)
        val oldPriceView: StrikeThroughTextView = itemView.findViewById(R.id.txt_old_price)
        val perNightView: TextView = itemView.findViewById(R.id.txt_price_night)
        val repeatedBadgeView: TextView? = itemView.findViewById(R.id.txt_previously_booked)
    }
}
