/*
 * Backs a RecyclerView list of hotel cards and tax-info rows, with all its state held in
 * HotelListBuilder: context, preferences, the shared hotelModels list, listeners and label
 * strings. onCreateViewHolder picks a holder by the view type from getItemViewType.
 * onBindViewHolder then fills a hotel card from its HotelModel, covering images, price and
 * discount, facilities, promotions, rating, the top pick badge and landmark. Row and image clicks
 * go through safeBindViewHolder into handleItemClick, which opens either the brand listener or the
 * click listener. Wishlist state is read from preferences into the models. Toggles coming back
 * from holders are written to builder.wishlistMap and saved to preferences again.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.BrandTypes
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.WishlistData
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import java.text.MessageFormat
import java.util.HashMap
import unnamed.HotelListItemViewHolder.HotelItemCallback
import unnamed.ViewPagerInterface as AdapterCallbacks

/**
 * The adapter is passed twice into each HotelListItemViewHolder, once as AdapterCallbacks and once
 * as HotelItemCallback. Holders call back into it for image clicks, wishlist toggles and the login
 * prompt.
 */
class HotelListAdapter4(val builder: HotelListBuilder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterCallbacks,
    HotelItemCallback {
    /**
     * context and prefs are lateinit, so they must be assigned before binding, clicking or
     * toggling a wishlist, or Kotlin throws UninitializedPropertyAccessException.
     */
    class HotelListBuilder {
        lateinit var context: Context
        lateinit var prefs: AppPreferences

        var clickListener: OnItemClickListener? = null
        var dbHelper: DbHelper? = null
        /**
         * The adapter reads and mutates this list in place. Callers change its contents and then
         * notify the adapter themselves.
         */
        val hotelModels = ArrayList<HotelModel>()
        var brandListener: BrandListener? = null
        var wishlistListener: WishlistListener? = null
        var sourceTag = ""
        var sourceScreen = ""
        /**
         * Replaced by a fresh copy of the stored wishlist map on every toggle in
         * onWishlistToggled, then saved back to preferences.
         */
        var wishlistMap: HashMap<String, WishlistData?>? = null
        /**
         * Handed to every HotelListItemViewHolder when it is created.
         */
        var strings = HashMap<String, String>()
    }

    /**
     * Called from handleItemClick only when the clicked hotel's brand has an entry in the stored
     * brand types.
     */
    interface BrandListener {
        fun onBrandSelected(
            brandName: String?,
            description: String?,
            brandIcon: String,
            view: View?,
            adapterPosition: Int
        )
    }

    /**
     * onWishlistToggled passes the new state of the item just toggled as the argument.
     */
    interface WishlistListener {
        fun onWishlistChanged(hasAnyWishlisted: Boolean)
    }

    /**
     * Sends the removal notice for the whole range before emptying the list. An empty list
     * produces no notification.
     */
    fun clearItems() {
        val models = builder.hotelModels
        if (models.isNotEmpty()) {
            val length = models.size
            if (length > 0) notifyItemRangeRemoved(0, length)
            models.clear()
        }
    }

    /**
     * For each stored entry, it scans every model and matches on discardKey, so the cost is
     * entries times models. A null entry or status becomes false. Both isWishlisted and
     * isWishlistStatusDefault are set, so onWishlistToggled later compares user changes against
     * this loaded state. Each matching row is rebound.
     */
    fun applyWishlistStatus() {
        val myWishes =
            builder.prefs.getWishlistedProperties() ?: HashMap()
        for ((key, value) in myWishes) {
            val models = builder.hotelModels
            for (index in models.indices) {
                val model = models[index]
                if (key == model.discardKey) {
                    model.isWishlisted = value?.status ?: false
                    model.isWishlistStatusDefault = value?.status ?: false
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The id equals the position, so ids move when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return builder.hotelModels.size
    }

    /**
     * Tax info rows map to 2 and hotels to 0. -1 comes only from an empty list, and
     * onCreateViewHolder turns it into a blank row. Example: a model with isTaxInfo true at
     * position 3 returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        val mHotelModels = builder.hotelModels
        return if (mHotelModels.isNotEmpty()) {
            val model = mHotelModels[position]
            if (model.isTaxInfo) 2 else 0
        } else {
            -1
        }
    }

    /**
     * Binding happens only when the holder's class matches the view type. A type 0 row whose
     * holder fell back to EmptyViewHolder skips the card fields but still gets the click listener
     * further down.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewType = getItemViewType(pos)
        val builder = builder
        when (viewType) {
            0 -> {
                val hotelModels = builder.hotelModels
                if (holder is HotelListItemViewHolder) {
                    val model = hotelModels[pos]
                    val binding = holder.hotelListItemBinding
                    val cardView = binding.cardRoot
                    val btnExpand = binding.btnExpand
                    val facilitiesLl = binding.facilitiesLl
                    val wishlistIv = binding.ratingView
                    val rtCardView = binding.cvRating
                    val ratingTv = binding.ratingText
                    val labelMap = holder.labelMap
                    // The label lookups below fall back to this DbHelper when labelMap lacks a
                    // key.
                    holder.dbHelper = DbHelper.getInstance(binding.root.context)
                    holder.hotelModel = model

                    val images = model.residency_images
                    val imagePager = binding.imagePager
                    val imageView = binding.hlImage
                    // No images shows a placeholder loaded from an empty URL. More than one image
                    // shows the horizontal pager. Exactly one image is drawn into the single
                    // ImageView. The hidden pager is set INVISIBLE, which keeps its layout space,
                    // while in the pager case the ImageView is set GONE.
                    if (images.isNullOrEmpty()) { // show placeholder
                        imageView.visibility = View.VISIBLE
                        imagePager.visibility = View.INVISIBLE
                        GlideImageLoader.loadRoundCardImage(
                            holder.itemView.context,
                            "",
                            imageView
                        )
                        // Uses the holder's current adapterPosition at click time instead of the
                        // position it was bound with.
                        imageView.setOnClickListener {
                            holder.itemCallback.safeBindViewHolder(holder, holder.adapterPosition)
                        }
                    } else {
                        if (model.residency_images.size > 1) {
                            imageView.visibility = View.GONE
                            imagePager.visibility = View.VISIBLE
                            // Each holder keeps one pager adapter. It is re-pointed at this
                            // model's URLs, position and holder on every bind, and the pager gets
                            // a new LinearLayoutManager each time.
                            val viewPagerAdapter = holder.viewPagerAdapter
                            viewPagerAdapter.imageUrls = model.residency_images
                            viewPagerAdapter.position = pos
                            viewPagerAdapter.viewHolder = holder
                            imagePager.layoutManager =
                                LinearLayoutManager(
                                    binding.root.context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            imagePager.adapter = viewPagerAdapter
                        } else {
                            imageView.visibility = View.VISIBLE
                            imagePager.visibility = View.INVISIBLE
                            GlideImageLoader.loadRoundCardImage(
                                holder.itemView.context,
                                model.residency_images[0] ?: "",
                                imageView
                            )
                            imageView.setOnClickListener {
                                holder.itemCallback.safeBindViewHolder(holder, holder.adapterPosition)
                            }
                        }
                    }

                    //bind price and discount
                    val priceModel = model.mPriceModel
                    val discPercentView = binding.propertyDiscPercent
                    val oPriceView = binding.propertyOriginalPrice
                    val priceContainer = binding.priceContainer
                    val propertyPrice = binding.propertyPrice
                    // A hotel counts as sold out when there is no price model, the currency symbol
                    // is empty, or the total tariff is exactly 0.0f. Example: totalTarrif 0.0f
                    // with symbol present still shows the sold-out label.
                    val isSoldOut =
                        priceModel == null || TextUtils.isEmpty(priceModel.currencySymbol) ||
                                priceModel.totalTarrif == 0.0f

                    if (isSoldOut) {
                        //Sold out label
                        if (labelMap.containsKey("ht_sold_out")) {
                            propertyPrice.text = labelMap["ht_sold_out"]
                        } else {
                            propertyPrice.text = holder.dbHelper.getLabel("ht_sold_out")
                        }
                        oPriceView.visibility = View.GONE
                        discPercentView.visibility = View.GONE
                    } else if (priceModel!!.mPriceAfterRedCash > 0 &&
                        priceModel.totalTarrif != priceModel.mPriceAfterRedCash
                    ) {

                        //bind discount percent
                        val formattedPrice = try {
                            // Reached when the price after red cash is positive and differs from
                            // the total. Example: total 120 and after red cash 96 show 96 as the
                            // price with 120 struck through. If currency formatting throws, the
                            // raw float is appended to the decoded symbol instead.
                            AppUtils.urlDecode(priceModel.currencySymbol) +
                                    AppUtils.formatFloatCurrency(
                                        priceModel.totalTarrif,
                                        priceContainer.context
                                    )
                        } catch (e: Exception) {
                            AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif
                        }
                        // Stays empty when the percentage is negative or when building the label
                        // throws, leaving the percent view visible but blank.
                        var endLabel = ""
                        try {
                            endLabel = if (priceModel.mRedCashPercentage >= 0) {
                                // the label key itself is shown when no label text is found
                                var endL = "sec_home_percent_off"
                                // Label lookups follow one pattern: the holder's labelMap first,
                                // then DbHelper, then the key itself when both give null.
                                val tempLabel = if (labelMap.containsKey("sec_home_percent_off")) {
                                    labelMap["sec_home_percent_off"]
                                } else {
                                    holder.dbHelper.getLabel("sec_home_percent_off")
                                }
                                if (tempLabel != null) endL = tempLabel

                                // MessageFormat writes the number with the default locale's number
                                // format directly before the label, with no space added. Example:
                                // 20 followed by the label text.
                                MessageFormat.format(
                                    "{0}{1}",
                                    priceModel.mRedCashPercentage,
                                    endL
                                )
                            } else {
                                ""
                            }
                        } catch (e: Exception) {
                        }
                        val formattedDiscPrice = try {
                            (AppUtils.urlDecode(priceModel.currencySymbol) +
                                    AppUtils.formatFloatCurrency(
                                        priceModel.mPriceAfterRedCash,
                                        priceContainer.context
                                    ))
                        } catch (e: Exception) {
                            AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.mPriceAfterRedCash
                        }
                        propertyPrice.text = formattedDiscPrice
                        oPriceView.setStrikeText(formattedPrice)
                        discPercentView.text = endLabel
                        oPriceView.visibility = View.VISIBLE
                        discPercentView.visibility = View.VISIBLE
                    } else {
                        // Covers a positive total where the after-red-cash price is zero or less,
                        // or equals the total. Only the plain total is shown.
                        val formattedPrice = try {
                            (AppUtils.urlDecode(priceModel.currencySymbol) +
                                    AppUtils.formatFloatCurrency(
                                        priceModel.totalTarrif,
                                        priceContainer.context
                                    ))
                        } catch (e: Exception) {
                            AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif
                        }
                        propertyPrice.text = formattedPrice
                        oPriceView.visibility = View.GONE
                        discPercentView.visibility = View.GONE
                    }

                    val facilities = model.facilities
                    try {
                        // Recycled holders still hold the previous row's facility views. Without
                        // clearing, rows would pile up across binds.
                        facilitiesLl.removeAllViews()
                        val isNoFacilities = facilities.isNullOrEmpty()
                        val ffScrollView = binding.facilitiesHzsv
                        if (isNoFacilities) {
                            facilitiesLl.visibility = View.GONE
                            ffScrollView.visibility = View.GONE
                        } else {
                            // Facilities with blank names are skipped. If all are blank, the
                            // container is still shown but empty.
                            for (facility in facilities) {
                                if (!facility.name.isNullOrEmpty()) {
                                    val v = LayoutInflater.from(binding.root.context)
                                        .inflate(R.layout.row_facilities_listing, facilitiesLl, false)
                                    val facName = v.findViewById<TextView>(R.id.facilityTv)
                                    facName.text = facility.name
                                    facilitiesLl.addView(v)
                                }
                            }
                            ffScrollView.visibility = View.VISIBLE
                            facilitiesLl.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        if (binding.root.context != null &&
                            AppPreferences.getInstance(binding.root.context).isCrashlyticsEnabled()
                        ) {
                            ErrorLogger2.logError(AppUtil.classTag(holder), "exception - " + e.message, e)
                        }
                    }

                    // The expand button appears only with more than one promotion. isPromoExpanded
                    // lives on the model, so the expanded state survives view recycling. The click
                    // handler reads model.discountList at click time rather than the list captured
                    // here.
                    val promotions = model.discountList
                    try {
                        if (promotions.isNullOrEmpty()) {
                            binding.promoSection.visibility = View.GONE
                        } else {
                            val hasMultiple = promotions.size > 1
                            btnExpand.visibility = if (hasMultiple) View.VISIBLE else View.GONE

                            holder.updateExpandLabel(promotions.size)
                            btnExpand.setOnClickListener {
                                model.isPromoExpanded = !model.isPromoExpanded
                                holder.updateExpandLabel(model.discountList.size)
                                if (model.isPromoExpanded) {
                                    holder.bindDiscounts(model.discountList)
                                } else {
                                    holder.bindFirstDiscount(model.discountList)
                                }
                            }

                            if (model.isPromoExpanded) {
                                holder.bindDiscounts(promotions)
                            } else {
                                holder.bindFirstDiscount(promotions)
                            }

                            binding.promoSection.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        if (binding.root.context != null &&
                            AppPreferences.getInstance(binding.root.context).isCrashlyticsEnabled()
                        ) {
                            ErrorLogger2.logError(AppUtil.classTag(holder), "exception - " + e.message, e)
                        }
                    }

                    binding.propertyName.text = model.mName
                    val propertyBrand = binding.propertyBrand
                    // The brand line is hidden for a null or empty brandNameNew, so a recycled
                    // view never shows an earlier row's brand.
                    val isBrandVisible = !model.brandNameNew.isNullOrEmpty()
                    propertyBrand.visibility = if (isBrandVisible) View.VISIBLE else View.GONE
                    if (!model.brandNameNew.isNullOrEmpty()) {
                        propertyBrand.text = model.brandNameNew ?: ""
                    }
                    holder.updateWishlistIcon(model.isWishlisted)

                    // bind review
                    try {
                        // An empty rating hides the rating text, its card and ratingView. A
                        // non-numeric rating makes toFloat throw, and the catch hides the same
                        // three views. Example: "4.5" with 12 reviews gives "4.5/5", the
                        // center_dot string, then "12" and the review label. With zero reviews,
                        // only "4.5" is shown.
                        if (TextUtils.isEmpty(model.mRating)) {
                            ratingTv.visibility = View.GONE
                            rtCardView.visibility = View.GONE
                            wishlistIv.visibility = View.GONE
                        } else {
                            val rating = model.mRating.toFloat()
                            var ratingStr = String.format("%s", rating)
                            val grCount = model.guestReviewsCount
                            if (grCount > 0) {
                                var review_lbl = "rs_filtered_review_text_3"
                                val tempReview = if (labelMap.containsKey("rs_filtered_review_text_3")) {
                                    labelMap["rs_filtered_review_text_3"]
                                } else {
                                    holder.dbHelper.getLabel("rs_filtered_review_text_3")
                                }
                                if (tempReview != null) review_lbl = tempReview
                                val review_count = "" + model.guestReviewsCount + " " + review_lbl
                                ratingStr =
                                    "$rating/5  ${binding.root.context.resources.getString(R.string.center_dot)}  $review_count"
                            }
                            ratingTv.visibility = View.VISIBLE
                            ratingTv.text = ratingStr
                            AppUtil.setCardBackgroundColorSafe(rtCardView, model.ratingLifeTimeColorCode)
                            rtCardView.visibility = View.VISIBLE
                            wishlistIv.visibility = View.VISIBLE
                        }
                    } catch (ignored: Exception) {
                        rtCardView.visibility = View.GONE
                        ratingTv.visibility = View.GONE
                        wishlistIv.visibility = View.GONE
                    }

                    // Pick
                    val isTopProperty = model.isTopProperty
                    // The badge and its spacer are shown or hidden together.
                    binding.topPropertyTv.visibility =
                        if (isTopProperty) View.VISIBLE else View.GONE
                    binding.space.visibility =
                        if (isTopProperty) View.VISIBLE else View.GONE
                    if (isTopProperty) {
                        if (labelMap.containsKey("top_pick")) {
                            binding.topPropertyTv.setText(labelMap["top_pick"])
                        } else {
                            holder.dbHelper.setTextLabel(
                                binding.topPropertyTv,
                                "top_pick"
                            )
                        }
                    }
                    // The separator is hidden only when there is neither a rating nor a top pick
                    // badge.
                    binding.breaklineHz.visibility =
                        if (TextUtils.isEmpty(model.mRating) && !model.isTopProperty) View.GONE else View.VISIBLE

                    //bind the address
                    val propertyLandmark = binding.propertyLandmark
                    val landMarkData = model.landmark
                    // Hidden only when the subtitle is empty and the landmark lacks a name or
                    // distance. Otherwise the subtitle, the landmark text or both are shown.
                    if (TextUtils.isEmpty(model.subtitle) &&
                        (landMarkData == null || landMarkData.name.isNullOrEmpty() ||
                                landMarkData.distance.isNullOrEmpty())
                    ) {
                        propertyLandmark.visibility = View.GONE
                    } else {
                        var subTitle = model.subtitle

                        if (landMarkData != null && !landMarkData.name.isNullOrEmpty() &&
                            !landMarkData.distance.isNullOrEmpty()
                        ) {
                            var near_by_data_str = "near_by_data_lbl"
                            val near_by_data = if (labelMap.containsKey("near_by_data_lbl")) {
                                labelMap["near_by_data_lbl"]
                            } else {
                                holder.dbHelper.getLabel("near_by_data_lbl")
                            }
                            if (near_by_data != null) near_by_data_str = near_by_data
                            // "#" is the distance placeholder and "$" the landmark name placeholder
                            val tempSubtitle = near_by_data_str.replace(
                                "#",
                                landMarkData.distance ?: ""
                            ).replace(
                                "\$",
                                landMarkData.name ?: ""
                            )
                            subTitle = if (subTitle.isNullOrEmpty()) {
                                tempSubtitle
                            } else {
                                "$subTitle | $tempSubtitle"
                            }
                        }
                        propertyLandmark.text = subTitle
                        propertyLandmark.visibility = View.VISIBLE
                    }
                    cardView.visibility = View.VISIBLE
                }
                // The lambda captures pos from this bind, so it relies on the row being rebound
                // whenever its position changes.
                holder.itemView.setOnClickListener {
                    safeBindViewHolder(
                        holder,
                        pos
                    )
                }
            }
            // Tax info rows take their text from the holder's own propertyCount and taxInfo, not
            // from the HotelModel.
            2 -> if (holder is PropertyInfoViewHolder) {
                val binding = holder.binding
                binding.titleTv.text = holder.propertyCount
                binding.descriptionTv.text = holder.taxInfo
            }
            else -> {
            }
        }
    }

    /**
     * Every exception from the click path is caught and logged, including an index error from a
     * stale position.
     */
    override fun safeBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        try {
            handleItemClick(holder, pos)
        } catch (e: Exception) {
            // Errors are logged only when crash reporting is enabled in preferences. Otherwise the
            // click does nothing.
            if (AppPreferences.getInstance(holder.itemView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception - " + e.message, e)
            }
        }
    }

    /**
     * Checks in order: the global "don't show brand dialog" flag, then a per-brand flag keyed by
     * the brand name, and either one goes straight to the click listener. Next it searches the
     * stored brand types, where the last entry with a matching name wins because the loop does not
     * stop. The brand listener is used only when a match exists and the listener is set. Listeners
     * receive adapterPosition, while p is used only to pick the model.
     */
    fun handleItemClick(holder: RecyclerView.ViewHolder, p: Int) {
        val models = builder.hotelModels
        if (models.isEmpty()) return
        val model = models[p]
        val prefs = builder.prefs
        if (prefs.prefs.getBoolean("pref_dont_show_brand_dialog", false)) {
            builder.clickListener
                ?.onItemClick(this, holder.itemView, holder.adapterPosition)
            return
        }
        // A null brand name is matched and looked up in preferences as an empty string.
        val brandName = model.brandName ?: ""
        val dontShow3xBrandDialog =
            prefs.prefs.getBoolean(brandName, false)
        if (dontShow3xBrandDialog) {
            builder.clickListener
                ?.onItemClick(this, holder.itemView, holder.adapterPosition)
            return
        }
        val storedData =
            builder.prefs.whatsNew
        var brandToShow: BrandTypes? = null
        if (storedData != null && storedData.brandTypes.size > 0) {
            val brandList = storedData.brandTypes
            for (bData in brandList) {
                if (bData.brandName == brandName) {
                    brandToShow = bData
                }
            }
        }
        if (brandToShow != null && builder.brandListener != null) {
            builder.brandListener
                ?.onBrandSelected(
                    brandToShow.brandDisplayName, brandToShow.longDescription,
                    brandToShow.icon ?: "",
                    holder.itemView, holder.adapterPosition
                )
        } else {
            builder.clickListener
                ?.onItemClick(this, holder.itemView, holder.adapterPosition)
        }
    }

    /**
     * Works like applyWishlistStatus but takes plain Booleans from the caller instead of reading
     * preferences. It sets both the current and the default state and rebinds each matching row.
     */
    fun updateWishlist(updatedWishList: HashMap<String, Boolean>) {
        val models =
            builder.hotelModels
        for ((key, value) in updatedWishList) {
            for (index in models.indices) {
                val model = models[index]
                if (key == model.discardKey) {
                    model.isWishlisted = value
                    model.isWishlistStatusDefault = value
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Types 0 and 1 both build a hotel card and 2 builds a tax info row. Any other type, including
     * -1, or an exception during inflation falls through to a 1-pixel-high blank view, so
     * RecyclerView always gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val builder = builder
        try {
            when (viewType) {
                0, 1 -> {
                    val binding = HotelItemRowBinding.inflate(inflater, parent, false)
                    return HotelListItemViewHolder(
                        builder.prefs,
                        binding,
                        this,
                        this,
                        builder.strings
                    )
                }

                2 -> {
                    val binding2 = ItemPropertyBinding.inflate(inflater, parent, false)
                    return PropertyInfoViewHolder(builder.sourceTag, builder.sourceScreen, binding2)
                }

                else -> {}
            }
        } catch (e: Exception) {
            val appPreferences = AppPreferences.getInstance(parent.context)
            if (appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        val v = View(parent.context)
        val p = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        v.layoutParams = p
        return EmptyViewHolder(v)
    }

    override fun onWishlistToggled(
        discardKey: String, isWishlisted: Boolean,
        defaultStatus: Boolean
    ) {
        // builder.context must be a NewHotelListActivity, or the casts used for timestamps throw
        // ClassCastException.
        val builder = builder
        val prevWishData =
            builder.prefs.getWishlistedProperties()
        builder.wishlistMap = HashMap(prevWishData)
        // A new state that differs from the state loaded at bind time is recorded with the current
        // time in seconds. A state that matches again drops the stored entry. Example: the default
        // is false, tapping sets true and stores an entry, and tapping again returns to false and
        // removes it. An unchanged state with no entry is stored anyway.
        if (defaultStatus != isWishlisted) {
            if (discardKey != null) {
                val wishlistedPropData =
                    WishlistData(
                        discardKey,
                        isWishlisted,
                        AppUtil.currentTimeSeconds(builder.context as NewHotelListActivity)
                    )
                builder.wishlistMap?.put(discardKey, wishlistedPropData)
            }
        } else if (builder.wishlistMap!!.containsKey(discardKey)) {
            builder.wishlistMap?.remove(discardKey)
        } else if (discardKey != null) {
            builder.wishlistMap?.put(
                discardKey, WishlistData(
                    discardKey,
                    isWishlisted,
                    AppUtil.currentTimeSeconds(builder.context as NewHotelListActivity)
                )
            )
        }
        // The listener gets only the state of this toggle.
        if (builder.wishlistListener != null) {
            builder.wishlistMap?.size
            builder.wishlistListener?.onWishlistChanged(isWishlisted)
        }
        if (builder.wishlistMap != null) {
            // The whole stored map is replaced with the updated copy.
            builder.prefs.setWishlistedProperties(
                builder.wishlistMap!!
            )
        }
    }

    override fun onHotelClicked(hotelId: Int, url: String) {
    }

    /**
     * Opens the login screen with "hotel list item" as the source. builder.context must be a
     * NewHotelListActivity, or the cast throws.
     */
    override fun onClick() {
        AppUtils.openLoginScreen(
            "hotel list item", builder.context as NewHotelListActivity,
            true, false, builder.prefs
        )
    }
}
