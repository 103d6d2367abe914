/*
 * Binds a list of recent or recommended long-stay property models into portrait property cards.
 * Each bind fills the name and rounded image, then works through the area line, rating, price,
 * previously-booked header and plan-type tag. For each of these views it sets both the shown and
 * the hidden state, because holders are recycled. Labels come from DbHelper lookups, and a failed
 * lookup is only logged, leaving that view as it was. Every card's click goes through a
 * DispatchClickListener with code 2.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.KoolKostRecentPropModel
import com.belmelio.app.model.Facility

/**
 * The constructor list is kept in a nullable field, and bind and count both dereference it with
 * !!, so setting it to null makes them throw.
 */
class RecentPropertyAdapter(
    recentList: ArrayList<KoolKostRecentPropModel>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recentList: List<KoolKostRecentPropModel?>? = recentList

    /** The host fragment's type (KoolKostRecentPropFragment's tag: "0" recent, others recommended). */
    var type: String? = null

    /**
     * Read only when a holder is created, so a change applies only to holders made after it.
     */
    var showBookingPrice: Boolean = false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hvh: HotelViewHolder2 = holder as HotelViewHolder2
        val model = recentList!![position]
        // A null entry skips all binding except the click listener, so a recycled card keeps the
        // previous row's content.
        if (model != null) {
            hvh.hotelName.setText(model.mHotelName)
            GlideImageLoader.loadRoundedImage(
                model.mHotelImage,
                hvh.hotelImage,
                R.drawable.kk_property_card
            )

            /**
             * area and distance handling.
             */
            hvh.areaName.visibility = View.VISIBLE
            // A literal "null" text counts as no distance; for example mDistance "1.2" shows "1.2
            // " followed by the ht_distance label, in bold green.
            if (!TextUtils.isEmpty(model.mDistance) && (model.mDistance != "null")) {
                try {
                    val text =
                        model.mDistance + " " + DbHelper.getInstance(hvh.itemView.context)
                            .getLabel("ht_distance")
                    hvh.areaName.text = text
                    hvh.areaName.setTextColor(
                        hvh.itemView.context.resources
                            .getColor(R.color.color_green3)
                    )
                    hvh.areaName.setTypeface(hvh.areaName.getTypeface(), Typeface.BOLD)
                } catch (e: Exception) {
                    // If the label lookup fails, the area line keeps its earlier text; the error
                    // is logged only when Crashlytics is enabled.
                    if (hvh.currencyManager != null && hvh.currencyManager.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(hvh), e.message, e)
                    }
                }
            } else if (!TextUtils.isEmpty(model.mCityName)) {
                // The colour and typeface are reset because a recycled holder may still be green
                // and bold from the distance branch.
                hvh.areaName.text = model.mCityName
                hvh.areaName.setTextColor(hvh.defaultAreaColors)
                hvh.areaName.setTypeface(null, Typeface.NORMAL)
            } else {
                // INVISIBLE, unlike GONE, keeps the line's space in the layout.
                hvh.areaName.visibility = View.INVISIBLE
                hvh.areaName.setTypeface(null, Typeface.NORMAL)
            }

            /**
             * Rating handling.
             */
            if ((((model.mRating != null) && !TextUtils.isEmpty(model.mRating)) && !model.mRating?.equals(
                    "0",
                    true
                )!!) && !model.mRating?.equals("null", true)!!
            ) {
                val ratfstr: String = hvh.itemView.context.getString(R.string.rating_ph)
                val ratingtext: String = String.format(ratfstr, model.mRating)
                hvh.rating.setText(ratingtext)
                hvh.rating.visibility = View.VISIBLE
                hvh.ratingCard.visibility = View.VISIBLE
            } else {
                hvh.rating.visibility = View.INVISIBLE
                hvh.ratingCard.visibility = View.INVISIBLE
            }

            /**
             * Price handling.
             */
            var showPrice = false
            // Price needs a symbol and a price that is not "null", and outside compact mode the
            // symbol must match the app's saved currency symbol, so a row priced in another
            // currency shows no price.
            if ((((!TextUtils.isEmpty(model.mCurrencySymbol) && !TextUtils.isEmpty(model.mHotelPrice)) && !model.mHotelPrice?.equals(
                    "null",
                    true
                )!!) && (hvh.compactMode || (model.mCurrencySymbol == AppPreferences.getInstance(
                    hvh.itemView.context
                ).getCurrencySymbol()))
            )
            ) {
                showPrice = true
            }

            if (!showPrice) {
                hvh.price.visibility = View.INVISIBLE
                hvh.oldPrice.visibility = View.INVISIBLE
                hvh.priceNight.visibility = View.GONE
            } else {
                hvh.price.visibility = View.VISIBLE

                // priceNight stays GONE, and its text only serves as the suffix appended to the
                // price below.
                hvh.priceNight.setVisibility(View.GONE)
                try {
                    // The per-night label is used only for exactly one night; any other count
                    // gives an empty suffix.
                    if (model.mNightCount == 1) {
                        hvh.priceNight.text =
                            DbHelper.getInstance(hvh.itemView.context).getLabel("hm_per_night_iOS")
                    } else {
                        hvh.priceNight.text = ""
                    }
                } catch (e: java.lang.Exception) {
                    if (hvh.itemView.context != null) {
                        if (hvh.currencyManager.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(hvh), e.message, e)
                        }
                    }
                }
                // For example, price "500" and one night give "500" plus the per-night label, and
                // applyLatoGrayCaption receives both the full text and that suffix.
                val ph: String = String.format(
                    "%s%s",
                    model.mHotelPrice,
                    hvh.priceNight.getText().toString()
                )
                hvh.price.text = ph
                hvh.price.applyLatoGrayCaption(
                    hvh.price.text.toString(),
                    hvh.priceNight.getText().toString(),
                    hvh.itemView.context
                )

                // The old price is shown struck through only when present.
                if (!TextUtils.isEmpty(model.mHotelOldPrice)) {
                    hvh.oldPrice.visibility = View.VISIBLE
                    hvh.oldPrice.setStrikeText(model.mHotelOldPrice)
                } else {
                    hvh.oldPrice.visibility = View.INVISIBLE
                }

                try {
                    // The price text is compared with the fully booked label, ignoring case.
                    if (DbHelper.getInstance(hvh.priceNight.getContext())
                            .getLabel("sh_fully_booked")
                            .equals(model.mHotelPrice, true)
                    ) {
                        hvh.priceNight.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    if (hvh.itemView.context != null && hvh.currencyManager.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(hvh), e.message, e)
                    }
                }
            }

            val propTag: ImageView = hvh.propTag
            /**
             * Previously Booked Handling.
             */
            val previousBookHeader: TextView? = hvh.previouslyBooked
            // A layout without the header gives null here, and this section is skipped.
            if (previousBookHeader != null) {
                try {
                    if (model.mIsRepeatedSite) {
                        previousBookHeader.visibility = View.VISIBLE
                        propTag.visibility = View.GONE
                        previousBookHeader.text =
                            DbHelper.getInstance(hvh.itemView.context)
                                .getLabel("sh_previously_booked")
                    } else {
                        previousBookHeader.visibility = View.INVISIBLE
                    }
                } catch (e: java.lang.Exception) {
                    if (hvh.itemView.context != null && AppPreferences.getInstance(hvh.itemView.context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(hvh), e.message, e)
                    }
                }
            }

            // The tag starts hidden and the meal line shown, and only a non-repeated site with a
            // known plan type swaps them, so repeated sites never show the tag.
            propTag.visibility = View.GONE
            hvh.mealAndPolicy.visibility = View.VISIBLE
            if ((model.kkPlanType != null) && !model.mIsRepeatedSite) {
                val facility: Facility? =
                    hvh.preferenceHelper.getFacilityByName(model.kkPlanType)
                // An unknown plan type keeps the tag hidden and the meal line shown.
                if (facility != null) {
                    GlideImageLoader.loadImageIntoTarget(
                        propTag.context,
                        facility.facilityIcon,
                        propTag
                    )
                    hvh.mealAndPolicy.visibility = View.GONE
                    propTag.visibility = View.VISIBLE
                }
            }
        }

        if (listener != null)
            // The listener is set on every bind, replacing the one from the card's previous row.
            hvh.itemView.setOnClickListener(DispatchClickListener(2, this, hvh))
    }

    /**
     * Each card is inflated from the portrait property layout and given the current
     * showBookingPrice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_portrait_property_item, parent, false)

        return HotelViewHolder2(itemView, showBookingPrice)
    }

    override fun getItemCount(): Int {
        return recentList!!.size
    }
}
