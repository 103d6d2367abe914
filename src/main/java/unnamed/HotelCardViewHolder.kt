/*
 * Binds one HotelModel into a RecyclerView hotel card, with the layout varying by a fixed
 * propertyType code and source page. The constructor looks up the views once, fetching some of
 * them only for certain propertyType or fromPage values. bindHotel then fills in the image, name,
 * area or distance, rating, current price with an optional struck-through old price, and the
 * property tag. Because propertyType and fromPage never change for a holder, bindHotel takes the
 * same branches as init, so each lateinit view is read only under the condition that assigned it.
 * showPropTag is reached only from the "koolkost" branch and resolves a facility icon through
 * DbHelper.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.widget.StrikeThroughTextView
import java.util.ArrayList
import java.util.HashMap

/**
 * propertyType selects the drawable, the extra views and which fields are hidden; labelMap
 * supplies the display strings by key, and any missing key yields a null text.
 */
internal class HotelCardViewHolder(
    view: View,
    hotelList: ArrayList<HotelModel>,
    private val propertyType: kotlin.String,
    context: Context?,
    fromPage: kotlin.String,
    labelMap: HashMap<kotlin.String, kotlin.String>
) : RecyclerView.ViewHolder(view) {

    val context: Context?
    val fromPage: kotlin.String
    val labelMap: HashMap<kotlin.String, kotlin.String>

    private val hotelImage: ImageView
    private val ratingText: TextView
    private val ratingLayout: CardView

    /**
     * Found only when fromPage is "koolkost" and AppUtils.isNonRetryableCode(propertyType) is
     * true, so it stays null otherwise and is null-checked before the margins are set.
     */
    private var propLayout: ConstraintLayout? = null
    private var personalizedPropLayout: CardView? = null

    private val hotelNameText: TextView
    private val areaNameText: TextView
    private val oldPriceText: StrikeThroughTextView
    private val priceText: TextView
    private val priceNightText: TextView
    /**
     * Assigned only when fromPage is "koolkost"; bindHotel checks isInitialized before the first
     * read.
     */
    private lateinit var koolKostPropText: TextView
    private var propImage: ImageView? = null
    /**
     * Assigned and read only for property type "11".
     */
    private lateinit var breakFastView: TextView
    /**
     * Both price strings are assigned in bindHotel only while context is non-null; hotelOldPrice
     * is set only when a discounted price exists.
     */
    private lateinit var hotelPrice: kotlin.String
    private lateinit var hotelOldPrice: kotlin.String
    /**
     * Assigned only for property type "9", and it uses the same view id as koolKostPropText.
     */
    private lateinit var rdKoolKost: TextView

    private val mDbHelper: DbHelper

    init {
        hotelImage = view.findViewById(R.id.img_hotel)
        ratingText = view.findViewById(R.id.txt_rating)
        AppPreferences.getInstance(itemView.context)
        ratingLayout = view.findViewById(R.id.cv_rating)
        personalizedPropLayout = view.findViewById(R.id.cvPersonalizedProp)
        hotelNameText = view.findViewById(R.id.txt_hotel_name)
        areaNameText = view.findViewById(R.id.txt_area_name)
        oldPriceText = view.findViewById(R.id.txt_old_price)
        priceText = view.findViewById(R.id.txt_price)
        priceNightText = view.findViewById(R.id.txt_price_night)

        // propLayout is looked up only when isNonRetryableCode is true, but the tag text and icon
        // views are looked up for every "koolkost" holder.
        if ("koolkost" == fromPage) {
            val isHideNumbers = AppUtils.isNonRetryableCode(propertyType)
            if (isHideNumbers) {
                propLayout = view.findViewById(R.id.propCl)
            }
            koolKostPropText = view.findViewById(R.id.txtKoolkostProp)
            propImage = view.findViewById(R.id.propTagIv)
        }
        if ("11" == propertyType) {
            breakFastView = view.findViewById(R.id.txt_breakfast_available)
        }
        if ("9" == propertyType) {
            rdKoolKost = view.findViewById(R.id.txtKoolkostProp)
        }

        this.context = context
        this.fromPage = fromPage
        this.labelMap = labelMap
        mDbHelper = DbHelper.getInstance(hotelNameText.context)
        if ("koolkost" == fromPage) {
            val isHideNumbers = AppUtils.isNonRetryableCode(propertyType)
            // On the "koolkost" page the price takes the theme color only when isNonRetryableCode
            // is false.
            if (!isHideNumbers) {
                priceText.setTextColor(view.context.resources.getColor(R.color.kool_kost_theme_color))
            }
        }
    }

    /**
     * Bind the Hotel Details
     */
    fun bindHotel(hotel: HotelModel) {
        // Maps the property type to the drawable that is passed with the image URL to
        // loadCroppedBanner, for example "9" gives kk_property_card, "8" gives rd_sq, "100" gives
        // kk_wh, and every other value gives rd_wh.
        val hotelType: Int = when (propertyType) {
            "9" -> R.drawable.kk_property_card
            "8" -> R.drawable.rd_sq
            "500" -> R.drawable.rd_wh
            "13" -> R.drawable.rd_wh
            "100" -> R.drawable.kk_wh
            "101" -> R.drawable.rd_wh
            "11" -> R.drawable.rd_wh
            else -> R.drawable.rd_wh
        }
        GlideImageLoader.loadCroppedBanner(
            hotel.mImage,
            hotelImage,
            hotelType
        )
        hotelNameText.text = hotel.mName
        val isBreakFast = "11" == propertyType
        // A local copy of the nullable var lets the null checks below smart-cast it.
        val propImage = propImage

        // Type "11" shows the breakfast label and hides the icon tag, so the two never appear
        // together.
        if (isBreakFast) {
            breakFastView.visibility = View.VISIBLE
            if (propImage != null) {
                propImage.visibility = View.GONE
            }
            try {
                breakFastView.text =
                    labelMap["ls_breakfast_available"]
            } catch (e: Exception) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2
                        .logError(
                            AppUtil.classTag(this@HotelCardViewHolder), e.message, e
                        )
                }
            }
        }
        // Type "9" shows the text tag in place of the icon.
        if ("9" == propertyType) {
            rdKoolKost.visibility = View.VISIBLE
            if (propImage != null) {
                propImage.visibility = View.GONE
            }
            try {
                rdKoolKost.text =
                    labelMap["kool_kost"]
            } catch (e: Exception) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2
                        .logError(
                            AppUtil.classTag(this@HotelCardViewHolder), e.message, e
                        )
                }
            }
        }
        val priceModel = hotel.mPriceModel
        if (context != null) {
            // With a discount, for example mPriceAfterRedCash 800 and totalTarrif 1000, the old
            // price is the symbol plus the formatted 1000 and the shown price is the symbol plus
            // the formatted 800. Without a discount, the shown price comes from totalTarrif. When
            // formatting throws, the raw number is appended to the symbol instead.
            if (priceModel.mPriceAfterRedCash > 0) {
                try {
                    hotelOldPrice = AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatCurrencyForUser(
                        context!!, priceModel.totalTarrif.toDouble()
                    )
                } catch (e: Exception) {
                    hotelOldPrice = AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif
                }

                try {
                    hotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatCurrencyForUser(
                        context!!, priceModel.mPriceAfterRedCash.toDouble()
                    )
                } catch (e: Exception) {
                    hotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.mPriceAfterRedCash
                }
            } else {
                try {
                    hotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatCurrencyForUser(
                        context!!, priceModel.totalTarrif.toDouble()
                    )
                } catch (e: Exception) {
                    hotelPrice = AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif
                }
            }
        }

        // Hide the area text for hotel lists and for property types 100, 101 and 13
        val isHideNumbers = AppUtils.isNonRetryableCode(propertyType)

        // The area line is hidden when isNonRetryableCode is true or for types 100, 101 and 13.
        // Otherwise it shows the distance with the "ht_distance" label, falls back to the city
        // name, and is made INVISIBLE when both are empty so that it keeps its space.
        if (isHideNumbers) {
            areaNameText.visibility = View.GONE
        } else if (propertyType == "100" ||
            propertyType == "101" ||
            propertyType == "13") {
            areaNameText.visibility = View.GONE
        } else {
            areaNameText.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(hotel.mHotelDistance)) {
                try {
                    areaNameText.text = hotel.mHotelDistance + " " + labelMap["ht_distance"]
                } catch (e: Exception) {
                    if (context != null) {
                        if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                            ErrorLogger2
                                .logError(
                                    AppUtil.classTag(this@HotelCardViewHolder), e.message, e
                                )
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(hotel.cityName)) {
                areaNameText.text = hotel.cityName
            } else {
                areaNameText.visibility = View.INVISIBLE
            }
        }

        // init the hotel rating here
        if ((TextUtils.isEmpty(hotel.mRating)) ||
            hotel.mRating.equals("0", ignoreCase = true)
        ) {
            // A rating that is empty or "0" hides both the text and its card.
            ratingText.visibility = View.INVISIBLE
            ratingLayout.visibility = View.INVISIBLE
        } else {
            ratingText.text =
                String.format(itemView.context.getString(R.string.rating_ph), hotel.mRating)
            ratingText.visibility = View.VISIBLE
            // Colors the rating card from ratingLifeTimeColorCode through the AppUtil helper.
            AppUtil.setCardBackgroundColorSafe(ratingLayout, hotel.ratingLifeTimeColorCode)
            ratingLayout.visibility = View.VISIBLE
        }

        //room price section
        var isNullPriceAppliedAllrespo = false
        // The price is hidden when the currency symbol is empty, when mPriceAfterRedCash prints as
        // "null", or when totalTarrif prints as "null" and the symbol equals the stored
        // currencyUpper preference.
        if (TextUtils.isEmpty(priceModel.currencySymbol) || TextUtils.isEmpty(
                priceModel.mPriceAfterRedCash.toString()
            ) ||
            TextUtils.isEmpty(priceModel.totalTarrif.toString())
        ) {
            isNullPriceAppliedAllrespo = true
        } else if ("null".equals(priceModel.mPriceAfterRedCash.toString(), ignoreCase = true)) {
            isNullPriceAppliedAllrespo = true
        } else if ("null".equals(priceModel.totalTarrif.toString(), ignoreCase = true) &&
            priceModel.currencySymbol == AppPreferences.getInstance(itemView.context).currencyUpper
        ) {
            isNullPriceAppliedAllrespo = true
        }
        if (!isNullPriceAppliedAllrespo) {
            priceText.visibility = View.VISIBLE
            priceNightText.visibility = View.GONE
            try {
                // For one night the suffix is the "hm_per_night_iOS" label and for other counts it
                // is empty. The night view itself stays GONE, because its text is only appended to
                // the price below.
                if (priceModel.roomNights == 1) {
                    priceNightText.text =
                        labelMap["hm_per_night_iOS"]
                    priceNightText.visibility = View.GONE
                } else {
                    priceNightText.text = ""
                    priceNightText.visibility = View.GONE
                }
            } catch (e: Exception) {
                if (context != null) {
                    if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2
                            .logError(
                                AppUtil.classTag(this@HotelCardViewHolder), e.message, e
                            )
                    }
                }
            }
            // Outside types 13, 101 and 100, the suffix is appended and applyLatoGrayCaption
            // receives both the full text and the suffix, so one night might read as the price
            // followed by the per-night label.
            if (propertyType != "13" &&
                propertyType != "101" &&
                propertyType != "100"
            ) {
                priceText.text = hotelPrice + priceNightText.text.toString()
                priceText.applyLatoGrayCaption(
                    priceText.text.toString(),
                    priceNightText.text.toString(),
                    itemView.context
                )
            } else {
                priceText.text = hotelPrice
            }
            // The old price is struck through only when a positive discount exists and totalTarrif
            // differs from it. With 800 against 1000 it shows 1000, and with 1000 against 1000 it
            // stays INVISIBLE.
            priceText.visibility = View.VISIBLE
            // The struck-through old price shows only when there is a positive discounted price
            // and totalTarrif differs from it.
            if (TextUtils.isEmpty(priceModel.totalTarrif.toString()) ||
                priceModel.mPriceAfterRedCash <= 0 ||
                priceModel.totalTarrif == priceModel.mPriceAfterRedCash
            ) {
                oldPriceText.visibility = View.INVISIBLE
            } else {
                oldPriceText.visibility = View.VISIBLE
                oldPriceText.setStrikeText(hotelOldPrice)
            }
            try {
                // Compares the "sh_fully_booked" label with the discounted price text, and on a
                // case-insensitive match the night suffix view is hidden.
                if (labelMap["sh_fully_booked"].equals(priceModel.mPriceAfterRedCash.toString(), ignoreCase = true)
                ) {
                    priceNightText.visibility = View.GONE
                }
            } catch (e: Exception) {
                if (context != null) {
                    if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2
                            .logError(
                                AppUtil.classTag(this@HotelCardViewHolder), e.message, e
                            )
                    }
                }
            }
        } else {
            // When the price is unusable, all three price views are hidden, and INVISIBLE keeps
            // the space of the main and old prices.
            priceText.visibility = View.INVISIBLE
            oldPriceText.visibility = View.INVISIBLE
            priceNightText.visibility = View.GONE
        }
        // set layout params for koolkost property
        val from = fromPage
        val isKoolkost = "koolkost" == from
        val personalizedPropLayout = personalizedPropLayout
        if (isKoolkost) {
            // Only "koolkost" holders for which isNonRetryableCode is true get the dp margins 16,
            // 4, 0, 4, and personalizedPropLayout gets them only if propLayout was also found.
            val isHide = AppUtils.isNonRetryableCode(propertyType)
            if (isHide) {
                if (propLayout != null) {
                    PermissionUtils.setMarginsDp(
                        propLayout!!, 16, 4, 0, 4
                    )
                    if (personalizedPropLayout != null) {
                        PermissionUtils.setMarginsDp(
                            personalizedPropLayout, 16, 4, 0, 4
                        )
                    }
                }
            }
        }

        // show the Kool Kost tag when the accommodation type is Koolkost
        if ("koolkost" == from) {
            // Types "202" and "302" with accommodation_type "Koolkost" (compared
            // case-insensitively) show the "kool_kost" text tag and hide the icon. Every other
            // "koolkost" case goes to showPropTag.
            if (::koolKostPropText.isInitialized) {
                if (hotel.accommodation_type != null &&
                    hotel.accommodation_type.equals("Koolkost", ignoreCase = true)
                ) {
                    val isPr =
                        "202" == propertyType || "302" == propertyType
                    if (isPr) {
                        koolKostPropText.text =
                            labelMap["kool_kost"]
                        koolKostPropText.visibility = View.VISIBLE
                        if (propImage != null) {
                            propImage.visibility = View.GONE
                        }
                    } else {
                        showPropTag(hotel)
                    }
                } else {
                    showPropTag(hotel)
                }
            } else {
                showPropTag(hotel)
            }
        }
        // This page check ignores case, unlike the earlier exact comparisons, and removes the
        // personalized card's elevation under the same isNonRetryableCode condition that set its
        // margins.
        if ("koolkost".equals(from, ignoreCase = true)) {
            val isHideNumbers1 = AppUtils.isNonRetryableCode(propertyType)
            if (isHideNumbers1) {
                if (personalizedPropLayout != null) {
                    personalizedPropLayout.cardElevation = 0f
                }

                if (personalizedPropLayout != null) {
                    personalizedPropLayout.cardElevation = 0f
                }
            }
        }
    }

    /**
     * Acts only when kkPlanType is set, the icon view exists and the type is 201, 301, 200 or 300.
     * It then looks the plan up as a facility name, and if a row is found it loads that facility's
     * icon and swaps the text tag for the image. If no row is found, the visibility from any
     * earlier binding of this recycled holder is left as it was.
     */
    private fun showPropTag(hotel: HotelModel) {
        if (hotel.kkPlanType != null) {
            val propImage = propImage
            if (propImage != null) {
                if ("201" == propertyType ||
                    "301" == propertyType ||
                    "200" == propertyType ||
                    "300" == propertyType
                ) {
                    val model =
                        mDbHelper.getFacilityByName(hotel.kkPlanType)
                    if (model != null) {
                        GlideImageLoader.loadImageIntoTarget(
                            propImage.context,
                            model.facilityIcon,
                            propImage
                        )
                        koolKostPropText.visibility = View.GONE
                        propImage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
