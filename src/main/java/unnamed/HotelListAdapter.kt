/*
 * Drives a RecyclerView list of hotel rows mixed with banner and widget rows, all backed by the
 * HotelModel list held in a Builder. getItemViewType turns flags on each model into a view type.
 * onCreateViewHolder inflates a matching holder, or a one-pixel blank holder for unknown types and
 * inflation failures, and onBindViewHolder fills it from the model, preferences and the adapter's
 * widget fields. Row taps run through safeBindViewHolder and handleItemClick, which choose between
 * a brand dialog and the item click listener. Wishlist state flows from holders through
 * onWishlistToggled into preferences, and back into models through refreshWishlistStatus and
 * updateWishlist.
 */
package unnamed

import unnamed.AndroidCompatUtils as HtmlUtils
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.R
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BrandTypes
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.HotelPriceModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.WishlistData
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.model.loyalty.model.LoyaltyPropertyModel
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.widget.StrikeThroughTextView
import java.text.MessageFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

import androidx.viewbinding.ViewBindings
/**
 * Takes all its state from the Builder: the model list, preferences, context and listeners. It
 * passes itself to each HotelListItemViewHolder2 as both wishlist callback and ViewPagerInterface,
 * so toggles and taps inside a row come back here. Builder.context is cast to HotelListActivity in
 * several places, and the cast throws for any other context.
 */
class HotelListAdapter(val builder: Builder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HotelListItemViewHolder2.WishlistCallback,
    ViewPagerInterface {
    /**
     * Price context handed to the deal, price band and personalized widget rows. It is read only
     * at bind time, so rows already bound keep the old value until they are bound again.
     */
    var propExtra: PersonalizedPropExtra? = null
    /**
     * Holds the promoted, koolkost and booking-filter property lists for the widget rows of types
     * 4, 9 and 10. When it is null, or the relevant list is empty, those rows bind nothing or
     * collapse.
     */
    var personalizedWidget: PersonalizedWidget? = null
    /**
     * Image url lists for the price band row; that row binds only when this is non-null.
     */
    var imageUrlLists: List<List<String>>? = null
    /**
     * Captures the size before clearing so the removal notice covers every old row. An already
     * empty list triggers no notification.
     */
    fun clearList() {
        if (builder.modelList.isNotEmpty()) {
            val size: Int = builder.modelList.size
            if (size > 0) {
                notifyItemRangeRemoved(0, size)
            }
            builder.modelList.clear()
        }
    }

    /**
     * Appends without any notify call, so the caller must notify the adapter for new rows to
     * appear. Duplicates are not filtered.
     */
    fun addHotels(hotelModel: ArrayList<HotelModel>) {
        builder.modelList.addAll(hotelModel)
    }

    override fun getItemCount(): Int {
        return builder.modelList.size
    }

    /**
     * Checks the flags in a fixed order and returns the first match, so a model with several flags
     * gets the earliest one. Example: mIsLoyaltyBanner true and isSignupOrRedclubBanner false
     * gives 2 even if isDOD is also true, and a model with none of the flags gives 0, the plain
     * hotel row. The position must be a valid index into modelList; -1 comes back only for an
     * empty list.
     */
    override fun getItemViewType(position: Int): Int {
        if (builder.modelList.isNotEmpty()) {
            val model = builder.modelList[position]
            return if (model.mIsLoyaltyBanner && !model.isSignupOrRedclubBanner) {
                TYPE_REDCLUB_BANNER
            } else if (!model.mIsLoyaltyBanner && !model.isSignupOrRedclubBanner && model.isDOD) {
                TYPE_DOD_BANNER
            } else if (model.isBookingPass) {
                TYPE_BOOKING_PASS
            } else if (model.isPriceBandWidget) {
                TYPE_PRICE_BAND
            } else if (model.isKoolKostProp) {
                TYPE_KOOL_KOST_PROP
            } else if (model.isPropUnderXPricing) {
                TYPE_PROP_UNDER_X_PRICING
            } else if (model.isPreviouslyBooked) {
                TYPE_PREVIOUSLY_BOOKED
            } else 0
        }
        return TYPE_EMPTY
    }

    /**
     * Opens the login screen with the source string hotel list item, casting Builder.context to
     * HotelListActivity.
     */
    override fun onRedClubOverlayClicked() {
        AppUtils.openLoginScreen(
            "hotel list item",
            builder.context as HotelListActivity,
            true, false, builder.pref
        )
    }

    override fun onHotelClicked(typeOfClick: Int, itemId: String) {
    }

    /**
     * Decides what a row tap does. If the global pref_dont_show_brand_dialog flag is set, or a
     * preference keyed by the model's brand name is true, the item click listener fires at once.
     * Otherwise the brand is looked up in the whatsNew brand types. A match with a brand dialog
     * listener shows the dialog and stops there, and every other case falls back to the item click
     * listener. The model is read at the bound position, while the listeners get
     * holder.adapterPosition.
     */
    fun handleItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        if (builder.modelList.isNotEmpty()) {
            val hotelModel = builder.modelList[position]
            if (hotelModel != null) {
                if (builder.pref.prefs.getBoolean("pref_dont_show_brand_dialog", false)) {
                    // Open the item directly
                    if (builder.itemClickListener != null) {
                        builder.itemClickListener!!.onItemClick(
                            this@HotelListAdapter,
                            holder.itemView,
                            holder.adapterPosition
                        )
                    }
                } else {
                    // The brand dialog may be turned off per brand
                    if (builder.pref.prefs.getBoolean(
                            if (hotelModel.brandName != null) hotelModel.brandName else "",
                            false
                        )
                    ) {
                        // Open the item directly
                        if (builder.itemClickListener != null) {
                            builder.itemClickListener!!.onItemClick(
                                this@HotelListAdapter,
                                holder.itemView,
                                holder.adapterPosition
                            )
                        }
                    } else {
                        // A null brand name becomes an empty string, both for the preference key
                        // above and for this lookup.
                        val brandToSearch =
                            if (hotelModel.brandName != null) hotelModel.brandName else ""
                        var districtTypes: BrandTypes? = null
                        // whatsNew must exist and hold at least one brand type for any dialog to
                        // show.
                        if (builder.pref != null && builder.pref.whatsNew != null && builder.pref.whatsNew!!.brandTypes.size > 0) {
                            // The loop does not stop at a match, so when several brand types share
                            // the name the last one wins.
                            for (district in builder.pref.whatsNew!!.brandTypes) {
                                if (district.brandName == brandToSearch) {
                                    districtTypes = district
                                }
                            }
                        }
                        if (districtTypes != null) {
                            if (builder.brandDialogListener != null) {
                                // A null icon is passed as an empty string. The return after this
                                // call keeps the item click listener from firing as well.
                                builder.brandDialogListener!!.onBrandSelected(
                                    districtTypes.brandDisplayName,
                                    districtTypes.longDescription,
                                    if (districtTypes.icon != null) districtTypes.icon else "", holder.itemView,
                                    holder.adapterPosition
                                )
                                return
                            }
                        }
                        // Open the item directly
                        if (builder.itemClickListener != null) {
                            builder.itemClickListener!!.onItemClick(
                                this@HotelListAdapter,
                                holder.itemView,
                                holder.adapterPosition
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Overrides a callback declared by one of the adapter's interfaces, and onBindViewHolder also
     * calls it from each row's click listener. Errors are logged only when crash reporting is
     * enabled in AppPreferences.
     */
    override fun safeBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception from click handling is caught and logged, so a failed click does nothing
        // instead of crashing.
        try {
            handleItemClick(holder, position)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(holder.itemView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Copies wishlist flags from the map stored in preferences into the models whose discardKey
     * matches, and returns at once for a null map. An entry whose value or status is null sets
     * both flags to false. Every matching row is notified, and the work grows as map entries times
     * rows.
     */
    fun refreshWishlistStatus() {
        val tempMap = builder.pref.getWishlistedProperties() ?: return
        for ((key, `val`) in tempMap) {
            if (builder.modelList.isNotEmpty()) {
                for (i in 0 until builder.modelList.size) {
                    val model = builder.modelList[i]
                    if (model != null && key == model.discardKey) {
                        model.isWishlisted = `val`?.status == true
                        model.isWishlistStatusDefault = `val`?.status == true
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Does the same update as refreshWishlistStatus, but from a map of discardKey to status
     * supplied by the caller. Every model whose discardKey equals a key gets both flags set and
     * its row notified.
     */
    fun updateWishlist(updatedWishList: HashMap<String, Boolean>) {
        for (entry in updatedWishList.entries) {
            val key = entry.key
            val `val` = entry.value
            for (i in builder.modelList.indices) {
                val model = builder.modelList[i]
                if (key == model.discardKey) {
                    model.isWishlisted = `val`
                    model.isWishlistStatusDefault = `val`
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Fills a holder according to the view type recomputed for the position. Each branch first
     * checks the holder class, so a blank or mismatched holder is left unbound instead of failing.
     * Types 0, 1 and 6 all use HotelListItemViewHolder2; 1 and 6 are banner rows that hide the
     * hotel container and show a single image.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            // Case for an Hotel model
            0 -> {
                if (holder is HotelListItemViewHolder2) {
                    val model = builder.modelList[position]
                    // A null promoId is treated as empty. Further down, a non-empty promoId hides
                    // the promotion title.
                    var promoId = builder.promoId
                    if (promoId == null) promoId = ""
                    val hotelListItemBinding: ItemImageBinding = holder.hotelListItemBinding
                    val context: Context = hotelListItemBinding.root.context
                    // The label lookups below all go through holder.dbHelper, so it must be set
                    // before them.
                    holder.dbHelper = DbHelper.getInstance(context)
                    holder.hotel = model
                    val container: View = hotelListItemBinding.container
                    // The pager helper gets its urls, position and holder before it is attached as
                    // the ViewPager2 adapter. The indicator is attached again on each bind so it
                    // follows the pager of this row.
                    val viewPagerHelper = holder.viewPagerHelper
                    if (model.residency_images == null || model.residency_images.isEmpty()) {
                        // Single empty url so that a placeholder image is shown
                        val placeholderUrls: List<String> = listOf("")
                        viewPagerHelper.imageUrls = placeholderUrls
                        viewPagerHelper.position = position
                        viewPagerHelper.viewHolder = holder
                        container.findViewById<ViewPager2>(ViewIds2.view_pager)
                            .adapter = viewPagerHelper
                        container.findViewById<ScrollingPagerIndicator>(ViewIds2.indicator)
                            .attachToPager(
                                container.findViewById<ViewPager2>(ViewIds2.view_pager),
                                ViewPager2Attacher()
                            )
                    } else {
                        viewPagerHelper.imageUrls = model.residency_images
                        viewPagerHelper.position = position
                        viewPagerHelper.viewHolder = holder
                        container.findViewById<ViewPager2>(ViewIds2.view_pager)
                            .adapter = viewPagerHelper
                        container.findViewById<ScrollingPagerIndicator>(ViewIds2.indicator)
                            .attachToPager(
                                container.findViewById<ViewPager2>(ViewIds2.view_pager),
                                ViewPager2Attacher()
                            )
                    }
                    // Three price layouts follow: sold out, discounted with a struck-out original,
                    // or a single price.
                    val mPriceModel: HotelPriceModel? = model.mPriceModel

                    // Sold out when the price details are missing
                    if (mPriceModel == null || TextUtils.isEmpty(mPriceModel.currencySymbol)
                        || mPriceModel.totalTarrif == 0f
                    ) {
                        container.findViewById<TextView>(ViewIds.txt_discount_percent).visibility =
                            View.GONE
                        container.findViewById<StrikeThroughTextView>(ViewIds.txt_price_without_discount).visibility =
                            View.GONE
                        container.findViewById<TextView>(ViewIds.txt_final_price).visibility =
                            View.VISIBLE
                        container.findViewById<TextView>(ViewIds.txt_final_price)
                            .setText(holder.dbHelper.getLabel("ht_sold_out"))
                        holder.hideRedClubViews()
                    } else if (mPriceModel.totalTarrif != 0f && mPriceModel.mPriceAfterRedCash > 0f && mPriceModel.totalTarrif != mPriceModel.mPriceAfterRedCash) {
                        container.findViewById<StrikeThroughTextView>(ViewIds.txt_price_without_discount).visibility =
                            View.VISIBLE
                        // If currency formatting throws, the raw float is appended after the
                        // symbol instead, so 1200f shows as 1200.0. Each price below uses the same
                        // fallback.
                        try {
                            val mPriceWithoutDiscount =
                                AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                                    mPriceModel.totalTarrif, container.context
                                )
                            container.findViewById<StrikeThroughTextView>(ViewIds.txt_price_without_discount)
                                .setStrikeText(
                                    mPriceWithoutDiscount
                                )
                        } catch (e: Exception) {
                            val mPriceWithoutDiscount =
                                AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                            container.findViewById<StrikeThroughTextView>(ViewIds.txt_price_without_discount)
                                .setStrikeText(
                                    mPriceWithoutDiscount
                                )
                        }
                        try {
                            // A negative percentage hides the badge, while 0 still shows it as 0
                            // plus the label.
                            if (mPriceModel.mRedCashPercentage >= 0) {
                                container.findViewById<TextView>(ViewIds.txt_discount_percent).text =
                                    MessageFormat.format(
                                        "{0}{1}",
                                        mPriceModel.mRedCashPercentage,
                                        holder.dbHelper.getLabel("sec_home_percent_off")
                                    )
                                container.findViewById<TextView>(ViewIds.txt_discount_percent).visibility =
                                    View.VISIBLE
                            } else {
                                container.findViewById<TextView>(ViewIds.txt_discount_percent).visibility =
                                    View.GONE
                            }
                        } catch (e: Exception) {
                            container.findViewById<TextView>(ViewIds.txt_discount_percent).visibility =
                                View.GONE
                        }
                        try {
                            val mPriceAfterDiscount =
                                AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                                    mPriceModel.mPriceAfterRedCash, container.context
                                )
                            container.findViewById<TextView>(ViewIds.txt_final_price).text =
                                mPriceAfterDiscount
                        } catch (e: Exception) {
                            val mPriceAfterDiscount =
                                AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.mPriceAfterRedCash
                            container.findViewById<TextView>(ViewIds.txt_final_price).text =
                                mPriceAfterDiscount
                        }
                        container.findViewById<TextView>(ViewIds.txt_final_price).visibility =
                            View.VISIBLE
                    } else {
                        // Reached when the price is valid but there is no usable Red Cash price,
                        // or that price equals the tariff. Only the tariff is shown, and the
                        // discount views are hidden.
                        container.findViewById<TextView>(ViewIds.txt_discount_percent).visibility =
                            View.GONE
                        container.findViewById<StrikeThroughTextView>(ViewIds.txt_price_without_discount).visibility =
                            View.GONE
                        try {
                            val mobileAppPriceCurrency =
                                AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                                    mPriceModel.totalTarrif, container.context
                                )
                            container.findViewById<TextView>(ViewIds.txt_final_price).text =
                                mobileAppPriceCurrency
                        } catch (e: Exception) {
                            val mobileAppPriceCurrency =
                                AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                            container.findViewById<TextView>(ViewIds.txt_final_price).text =
                                mobileAppPriceCurrency
                        }
                        container.findViewById<TextView>(ViewIds.txt_final_price).visibility =
                            View.VISIBLE
                    }
                    // The distance and a space go into a StringBuilder, which is passed with the
                    // kms_away label key to ConfigUtils.appendLabel. An empty or null distance
                    // hides the view.
                    if (model.mHotelDistance.isNullOrEmpty()) {
                        container.findViewById<TextView>(ViewIds.txt_hotel_distance).visibility =
                            View.GONE
                    } else {
                        container.findViewById<TextView>(ViewIds.txt_hotel_distance).visibility =
                            View.VISIBLE
                        container.findViewById<TextView>(ViewIds.txt_hotel_distance).text =
                            ConfigUtils.appendLabel(
                                holder.dbHelper,
                                "kms_away",
                                StringBuilder()
                                    .append(model.mHotelDistance)
                                    .append(' ')
                            )
                    }
                    // Both top-property views follow the flag, so a recycled row that showed them
                    // before is cleared when the flag is false.
                    val isTopProperty = model.isTopProperty
                    val topPropertyDetailsTv: TextView = container.findViewById(ViewIds2.topPropertyDetails)
                    topPropertyDetailsTv.setVisible(isTopProperty)
                    val topPropertyTv: AppCompatTextView = container.findViewById(ViewIds2.topPropertyTv)
                    topPropertyTv.setVisible(isTopProperty)
                    if (isTopProperty) {
                        //Top Picks
                        holder.dbHelper.setTextLabel(topPropertyTv, "top_pick")
                        // Each semicolon in the label becomes the center_dot string with a space
                        // on either side, so a label a;b reads a, space, dot, space, b.
                        val text = holder.dbHelper.getLabel("top_rated_detail")
                            .replace(";", " " + context.getString(R.string.center_dot) + " ")
                        topPropertyDetailsTv.text = text
                    }
                    val isNewProperty = model.isNewProperty
                    val newPropertyTv: TextView = container.findViewById(ViewIds.newPropertyTv)
                    newPropertyTv.setVisible(isNewProperty)
                    if (isNewProperty) {
                        //New Tag
                        val newPropertyTitle = holder.dbHelper.getLabel("rc_new")
                        // Locale.ROOT makes the upper-casing the same whatever the device locale
                        // is.
                        newPropertyTv.text = newPropertyTitle.uppercase(Locale.ROOT)
                    }
                    // Only the exact key hygiene_pass shows the badge; any other value, including
                    // null, hides it.
                    if (model.belmeLioVerifiedLabelKey == "hygiene_pass") {
                        container.findViewById<ImageView>(ViewIds2.img_hygiene_pass).visibility = View.VISIBLE
                    } else {
                        container.findViewById<ImageView>(ViewIds2.img_hygiene_pass).visibility = View.GONE
                    }
                    container.findViewById<TextView>(ViewIds.txt_property_name).text = model.mName
                    val brandLogo = model.brandLogo
                    // The logo is loaded only when the model has one.
                    if (brandLogo != null) {
                        GlideImageLoader.loadSquareImage(
                            context,
                            brandLogo,
                            container.findViewById<ImageView>(ViewIds2.img_brand)
                        )
                    }
                    val tabsOrder = "T"
                    if ("C".equals(tabsOrder, ignoreCase = true) && model.mPriceModel != null && !TextUtils.isEmpty(model.mPriceModel.priceRuleType)
                    ) {
                        val txtDOD: TextView = container.findViewById(ViewIds.txt_deal_of_the_day)
                        txtDOD.visibility = View.VISIBLE
                        holder.dbHelper.setTextLabel(txtDOD, model.mPriceModel.priceRuleType)
                        holder.updatePropertyOffer(true, model.mPriceModel)
                    } else {
                        // A promotion title shows only when the model has one and the Builder's
                        // promoId is empty. updatePropertyOffer receives true exactly when the
                        // deal text is shown.
                        if (!TextUtils.isEmpty(model.promotionTitle)) {
                            if (TextUtils.isEmpty(promoId)) {
                                val txtDOD: TextView = container.findViewById(ViewIds.txt_deal_of_the_day)
                                txtDOD.visibility =
                                    View.VISIBLE
                                txtDOD.text = model.promotionTitle
                                holder.updatePropertyOffer(true, model.mPriceModel)
                            } else {
                                container.findViewById<TextView>(ViewIds.txt_deal_of_the_day)
                                    .visibility = View.GONE
                                holder.updatePropertyOffer(false, model.mPriceModel)
                            }
                        } else {
                            container.findViewById<TextView>(ViewIds.txt_deal_of_the_day)
                                .visibility = View.GONE
                            holder.updatePropertyOffer(false, model.mPriceModel)
                        }
                    }

                    //Wishlist Icon Selection
                    holder.setWishlistIcon(model.isWishlisted)
                    // Red Club views depend on the loyalty message. A missing message hides them
                    // through the holder; otherwise the bottom bar is shown and the message is
                    // parsed as HTML.
                    val loyaltyPropertyModel: LoyaltyPropertyModel? = model.loyaltyPropertyModel
                    val earnDoorPointsMessage = loyaltyPropertyModel?.earnDoorPointsMessage
                    if (earnDoorPointsMessage.isNullOrEmpty()) {
                        holder.hideRedClubViews()
                    } else {
                        val tvBottom: LinearLayoutCompat = container.findViewById(ViewIds2.view_bottom)
                        tvBottom.setVisible(true)
                        if (!TextUtils.isEmpty(model.loyaltyPropertyModel?.earnDoorPointsMessage)) {
                            // API 24 and above use the HtmlUtils alias, and older versions call
                            // the one-argument Html.fromHtml.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                container.findViewById<TextView>(ViewIds.tvRedClubMessage)
                                    .setText(
                                        HtmlUtils.fromHtml(
                                            model.loyaltyPropertyModel?.earnDoorPointsMessage ?: ""
                                        )
                                    )
                            } else {
                                container.findViewById<TextView>(ViewIds.tvRedClubMessage)
                                    .setText(
                                        Html.fromHtml(model.loyaltyPropertyModel?.earnDoorPointsMessage ?: "")
                                    )
                            }
                            // Tier A, compared without regard to case, loads
                            // holder.loyaltyTierIcon into the plain tier icon. Every other tier,
                            // including null, shows the diamond icon instead. The two icons are
                            // always switched as a pair, so only one is visible.
                            if ("A".equals(holder.pref.getRedClubLoyaltyTier(), ignoreCase = true)
                            ) { //show old Redclub icons
                                val context3 = holder.hotelListItemBinding.root.context
                                val ivRedClubTierIv: AppCompatImageView = container.findViewById(ViewIds2.ivRedClubTier)
                                GlideImageLoader.loadSquareImage(
                                    context3, holder.loyaltyTierIcon,
                                    ivRedClubTierIv
                                )
                                (container.findViewById<AppCompatImageView>(ViewIds2.ivRedClubTier)).setVisible(true)
                                (container.findViewById<AppCompatImageView>(ViewIds2.ivRedClubTierDiamond)).setVisible(false)
                            } else { //show Diamond tier icons
                                (container.findViewById<AppCompatImageView>(ViewIds2.ivRedClubTier)).setVisible(false)
                                (container.findViewById<AppCompatImageView>(ViewIds2.ivRedClubTierDiamond)).setVisible(true)
                            }
                            container.findViewById<TextView>(ViewIds.tvRedClubMessage).visibility =
                                View.VISIBLE
                        } else {
                            container.findViewById<TextView>(ViewIds.tvRedClubMessage).visibility =
                                View.GONE
                            container.findViewById<AppCompatImageView>(ViewIds2.ivRedClubTier).visibility =
                                View.GONE
                            (container.findViewById<AppCompatImageView>(ViewIds2.ivRedClubTierDiamond)).setVisible(false)
                        }
                    }
                    // Repeated-site rows show the previously booked tag on a blue background. The
                    // tag is hidden otherwise, so recycled rows do not keep it.
                    if (model.mIsRepeatedSite) {
                        holder.dbHelper.setTextLabel(
                            container.findViewById<TextView>(ViewIds.txt_property_tag),
                            "sh_previously_booked"
                        )
                        container.findViewById<TextView>(ViewIds.txt_property_tag)
                            .setBackgroundResource(R.drawable.blue_background_rect_4dp)
                        container.findViewById<TextView>(ViewIds.txt_property_tag).visibility =
                            View.VISIBLE
                    } else {
                        container.findViewById<TextView>(ViewIds.txt_property_tag).visibility =
                            View.GONE
                    }
                    try {
                        // A zero or negative count makes the reviews view INVISIBLE, which keeps
                        // its space in the layout, unlike GONE.
                        if (model.guestReviewsCount > 0) {
                            val sb = StringBuilder()
                            sb.append(model.guestReviewsCount).append(" ")
                            sb.append(holder.dbHelper.getLabel("rs_filtered_review_text_3"))
                            container.findViewById<TextView>(ViewIds2.txt_reviews).visibility =
                                View.VISIBLE
                            container.findViewById<TextView>(ViewIds2.txt_reviews).text = sb.toString()
                        } else {
                            container.findViewById<TextView>(ViewIds2.txt_reviews).visibility =
                                View.INVISIBLE
                        }
                        if (!TextUtils.isEmpty(model.mRating)) {
                            // toFloat throws on a non-numeric rating, which lands in the catch
                            // below and hides both the rating and the reviews. Example: a rating
                            // of 4 shows as 4.0 once the float is formatted with %s.
                            val mRating = model.mRating.toFloat()
                            container.findViewById<TextView>(ViewIds.txt_rating).visibility =
                                View.VISIBLE
                            container.findViewById<TextView>(ViewIds.txt_rating).text =
                                String.format("%s", mRating)
                            AppUtil.setCardBackgroundColorSafe(
                                container.findViewById<CardView>(ViewIds.cv_rating),
                                model.ratingLifeTimeColorCode
                            )
                            container.findViewById<CardView>(ViewIds.cv_rating).visibility =
                                View.VISIBLE
                            // A shown rating hides the new-property tag even when isNewProperty
                            // made it visible above, so this step must stay after that one.
                            container.findViewById<TextView>(ViewIds.newPropertyTv).visibility =
                                View.GONE
                        } else {
                            container.findViewById<TextView>(ViewIds.txt_rating).visibility =
                                View.INVISIBLE
                            container.findViewById<CardView>(ViewIds.cv_rating).visibility =
                                View.INVISIBLE
                        }
                    } catch (e: Exception) {
                        container.findViewById<CardView>(ViewIds.cv_rating).visibility = View.INVISIBLE
                        container.findViewById<TextView>(ViewIds.txt_rating).visibility = View.INVISIBLE
                        container.findViewById<TextView>(ViewIds2.txt_reviews).visibility = View.INVISIBLE
                    }
                    // An empty or null subtitle hides the area name; otherwise the subtitle fills
                    // it.
                    if (model.subtitle.isNullOrEmpty()) {
                        container.findViewById<TextView>(ViewIds.txt_area_name).visibility =
                            View.GONE
                    } else {
                        container.findViewById<TextView>(ViewIds.txt_area_name).visibility =
                            View.VISIBLE
                        container.findViewById<TextView>(ViewIds.txt_area_name).text =
                            model.subtitle
                    }

                    container.findViewById<AppCompatImageView>(ViewIds2.img_wishlist).visibility = View.VISIBLE
                }
                // The listener captures the position of this bind, and handleItemClick uses it to
                // read the model. It is set for every holder of type 0, including one that failed
                // the class check.
                holder.itemView.setOnClickListener { _: View? ->
                    safeBindViewHolder(holder, position)
                }
            }

            // List page first banner
            1 -> {
                if (holder is HotelListItemViewHolder2) {
                    val pref = builder.pref
                    val bannerBinding: ItemImageBinding = holder.hotelListItemBinding
                    bannerBinding.container.visibility = View.GONE
                    bannerBinding.image.visibility = View.VISIBLE
                    // The double-bang throws a NullPointerException when preferences hold no
                    // listing banner. A null or empty image url is loaded as an empty string.
                    val firstBanner: Banner = pref.getListingBanner()!!
                    GlideImageLoader.loadPromoBanner(
                        bannerBinding.root.context,
                        if (!TextUtils.isEmpty(firstBanner.mImage)) firstBanner.mImage else "",
                        bannerBinding.image
                    )

                    // The banner image is wired only when banner callbacks exist and the layout
                    // contains the image. The listener checks the callbacks again at click time
                    // and reports onBannerClicked.
                    if (builder.bannerCallbacks != null && holder.itemView.findViewById<ImageView?>(
                            ViewIds2.ivSignupRedclubBanner
                        ) != null
                    ) holder.itemView.findViewById<ImageView>(ViewIds2.ivSignupRedclubBanner)
                        .setOnClickListener { _: View? ->
                            if (builder.bannerCallbacks != null) {
                                builder.bannerCallbacks!!.onBannerClicked()
                            }
                        }
                }
            }

            // Banner list
            2 -> {
                if (holder is BannerViewHolder) {
                    val context = holder.itemView.context
                    if (context != null) {
                        val appPreferences = AppPreferences.getInstance(context)
                        // The banners come from AppPreferences and are filtered in place below.
                        val list = appPreferences.getBodTestListBanners()
                        val size = list.size
                        val binding = holder.bannersRecycler
                        if (size > 0) {
                            val loginUserModel: LoginUserModel? =
                                appPreferences.loginUser //If user logged-in or not
                            val size1 = list.size
                            if (size1 > 0) {

                                // Category 1 for users with confirmed bookings, 2 otherwise
                                var cat = 2
                                // Example: a logged-in user with 3 confirmed bookings gives
                                // category 1, so banners with userCategory 1 are removed and
                                // category 2 banners remain. A logged-out user instead has
                                // category 2 removed.
                                if (loginUserModel != null && loginUserModel.user != null && loginUserModel.confirmedBookings > 0) {
                                    cat = 1
                                }

                                // Remove the banners of that user category
                                var i = 0
                                // The index advances only when nothing was removed, because
                                // removeAt shifts the next banner into the current slot.
                                while (i < list.size) {
                                    val banners =
                                        list[i]

                                    if (banners.userCategory == cat) {
                                        list.removeAt(i)
                                    } else {
                                        i++
                                    }
                                }
                            }

                            // If filtering left nothing, the recycler is hidden; the inner adapter
                            // is refreshed only when banners remain.
                            if (list.size > 0) {
                                val adapter = holder.adapter
                                adapter.banners = list
                                adapter.notifyDataSetChanged()
                            } else {
                                binding.visibility = View.GONE
                            }
                        } else {
                            binding.visibility = View.GONE
                        }
                    }
                }
            }

            // Case for an DOD Strip
            4 -> {
                if (holder is DealPropertyViewHolder) {
                    val dealPropertyViewHolder: DealPropertyViewHolder = holder
                    // Promoted properties are bound with propExtra when present. Otherwise the
                    // top_dod_lyt layout, if the row has one, is hidden and its children are
                    // removed.
                    if (personalizedWidget != null && personalizedWidget!!.promotedPropList != null && personalizedWidget!!.promotedPropList
                            .isNotEmpty()
                    ) {
                        dealPropertyViewHolder.bind(
                            personalizedWidget!!.promotedPropList,
                            propExtra
                        )
                    } else {
                        if (dealPropertyViewHolder.itemView.findViewById<LinearLayout?>(ViewIds2.top_dod_lyt) != null) dealPropertyViewHolder.itemView.findViewById<LinearLayout>(
                            ViewIds2.top_dod_lyt
                        ).visibility = View.GONE
                        if (dealPropertyViewHolder.itemView.findViewById<LinearLayout?>(ViewIds2.top_dod_lyt) != null) dealPropertyViewHolder.itemView.findViewById<LinearLayout>(
                            ViewIds2.top_dod_lyt
                        ).removeAllViews()
                    }
                }
            }

            // Marketing promotion banner
            6 -> {
                if (holder is HotelListItemViewHolder2) {
                    val pref = builder.pref
                    val bannerBinding: ItemImageBinding = holder.hotelListItemBinding
                    bannerBinding.container.visibility = View.GONE
                    bannerBinding.image.visibility = View.VISIBLE
                    // Binds like type 1 but from the bouquet banner, and a tap on the banner image
                    // reports onBannerDismissed instead.
                    val promoBanner: Banner = pref.bouquetBanner!!
                    GlideImageLoader.loadPromoBanner(
                        bannerBinding.root.context,
                        if (!TextUtils.isEmpty(promoBanner.mImage)) promoBanner.mImage else "",
                        bannerBinding.image
                    )

                    if (builder.bannerCallbacks != null && holder.itemView.findViewById<ImageView?>(
                            ViewIds2.ivSignupRedclubBanner
                        ) != null
                    ) holder.itemView.findViewById<ImageView>(ViewIds2.ivSignupRedclubBanner)
                        .setOnClickListener { _: View? ->
                            if (builder.bannerCallbacks != null) {
                                builder.bannerCallbacks!!.onBannerDismissed()
                            }
                        }
                }
            }

            // Binds only when imageUrlLists is set, and the last two arguments are always null
            // here.
            TYPE_PRICE_BAND -> if (holder is PriceBandViewHolder) {
                if (imageUrlLists != null) {
                    holder.bindPriceBands(
                        imageUrlLists!!, propExtra, null, null
                    )
                }
            }

            TYPE_KOOL_KOST_PROP -> if (holder is PersonalizedWidgetViewHolder) {
                val personalizedWidgetViewHolder: PersonalizedWidgetViewHolder = holder
                if (personalizedWidget != null && personalizedWidget!!.koolkostPropList != null && personalizedWidget!!.koolkostPropList
                        .isNotEmpty()
                ) {
                    // The string argument is a fixed code for each row type: 100 here, 101 for
                    // properties under a price and 13 for previously booked.
                    personalizedWidgetViewHolder.updateWidgets(
                        personalizedWidget!!.koolkostPropList,
                        propExtra,
                        "100"
                    )
                }
            }

            TYPE_PROP_UNDER_X_PRICING -> if (holder is PersonalizedWidgetViewHolder) {
                val personalizedWidgetViewHolder: PersonalizedWidgetViewHolder = holder
                if (personalizedWidget != null && personalizedWidget!!.userBookingFilterPropList != null && personalizedWidget!!.userBookingFilterPropList
                        .isNotEmpty()
                ) {
                    // The three Builder strings, with null read as empty, are copied onto the
                    // holder's checkInDate, checkOutDate and roomType before its widgets are
                    // updated.
                    val vehicleId = builder.dealPromoCode ?: ""
                    val tickingType = builder.dealPromoCodeTitle ?: ""
                    val serviceName = builder.dealID ?: ""
                    personalizedWidgetViewHolder.checkInDate = vehicleId
                    personalizedWidgetViewHolder.checkOutDate = tickingType
                    personalizedWidgetViewHolder.roomType = serviceName
                    personalizedWidgetViewHolder.updateWidgets(
                        personalizedWidget!!.userBookingFilterPropList,
                        propExtra,
                        "101"
                    )
                }
            }

            TYPE_PREVIOUSLY_BOOKED -> if (holder is PersonalizedWidgetViewHolder) {
                val personalizedWidgetViewHolder: PersonalizedWidgetViewHolder = holder
                // When propExtra is unset, the row falls back to AppUtils.savePriceData with null;
                // if that also yields null, the row binds nothing.
                val priceData = if (propExtra == null) AppUtils.savePriceData(
                    null,
                    this.builder.context
                ) else propExtra
                val secondaryPropList: List<HotelModel>? =
                    builder.secondaryPropList
                // The widget is bound only when secondaryPropList has entries and price data
                // exists.
                if (secondaryPropList != null && secondaryPropList.isNotEmpty() && priceData != null) {
                    val list = builder.secondaryPropList
                    personalizedWidgetViewHolder.updateWidgets(
                        list ?: ArrayList(),
                        priceData,
                        "13"
                    )
                }
            }
        }
    }

    /**
     * Each view type gets its own layout, and inflation throws when a required child view is
     * missing. Any exception, including a failed cast of the root or the context, is caught and
     * becomes a one-pixel blank holder, so a bad row collapses instead of crashing the list. Types
     * with no branch, such as TYPE_BOOKING_PASS 12 and TYPE_EMPTY -1, get the same blank holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        try {
            when (viewType) {
                // Hotel item and its banner views
                0, 1, 6 -> {
                    val v = inflater.inflate(
                        R.layout.layout_new_hotel_list_item,
                        parent, false
                    )
                    // The banner image is required because banner rows 1 and 6 attach their click
                    // listener to it.
                    val image: ImageView? =
                        ViewBindings.findChildViewById(v, R.id.ivSignupRedclubBanner)
                    if (image == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + v.resources.getResourceName(R.id.ivSignupRedclubBanner)
                        )
                    }
                    // The root must be a LinearLayout; otherwise the cast throws and the catch
                    // below returns a blank holder.
                    val layout = v as LinearLayout
                    val bannerBinding = ItemImageBinding(layout, image, layout)
                    return HotelListItemViewHolder2(
                        builder.pref, bannerBinding, this, this
                    )
                }

                // Banner View
                2 -> {
                    val v = inflater.inflate(R.layout.layout_hotel_list_banners, parent, false)
                    if (v == null) {
                        throw NullPointerException("rootView")
                    }
                    // The banner layout's root must itself be the RecyclerView. The holder also
                    // receives bannerListCallbacks from the Builder.
                    val recyclerView = v as RecyclerView
                    BannerListBinding(recyclerView)
                    return BannerViewHolder(
                        recyclerView, builder.bannerListCallbacks
                    )
                }

                // Deal of the day
                4 -> {
                    val v = inflater.inflate(R.layout.lyt_container_dod, parent, false)
                    if (ViewBindings.findChildViewById<FragmentContainerView>(v, R.id.dodListFragment) == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + v.resources.getResourceName(R.id.dodListFragment)
                        )
                    }
                    val layout = v as LinearLayout
                    DodBinding(layout)
                    // Casts Builder.context to HotelListActivity here, while the price band below
                    // casts parent.context instead.
                    return DealPropertyViewHolder(
                        layout,
                        parent.context,
                        this.builder.pref,
                        this.builder.dbHelper, this.builder.context as HotelListActivity
                    )
                }

                // Price band
                8 -> {
                    // parent.context must be a HotelListActivity, or the cast fails and the row
                    // becomes blank.
                    val priceBandBinding = ItemWidgetPriceBandBinding.inflate(inflater, parent)
                    val itemView: RelativeLayout = priceBandBinding.root
                    return PriceBandViewHolder(
                        itemView,
                        parent.context,
                        this.builder.pref,
                        this.builder.dbHelper, parent.context as HotelListActivity, false
                    )
                }

                // Kool kost widget
                9 -> {
                    val v = inflater.inflate(R.layout.fragment_kool_kost, parent, false)
                    if (ViewBindings.findChildViewById<FragmentContainerView>(v, R.id.fragment_prop_koolkost_hotel_list) == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + v.resources.getResourceName(R.id.fragment_prop_koolkost_hotel_list)
                        )
                    }
                    val layout = v as LinearLayout
                    FragmentPropKoolkostHotelListBinding(layout)
                    // fragmentManager must be set on the Builder, or the double-bang throws and
                    // the catch returns a blank holder. Types 10 and 11 have the same requirement.
                    return PersonalizedWidgetViewHolder(
                        layout,
                        parent.context,
                        this.builder.pref,
                        this.builder.fragmentManager!!
                    )
                }

                // Properties under price widget
                10 -> {
                    val v = inflater.inflate(
                        R.layout.fragment_prop_under_x_pricing,
                        parent, false
                    )
                    if (ViewBindings.findChildViewById<FragmentContainerView>(v, R.id.fragment_prop_under_x_pricing_hotel_list) == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + v.resources.getResourceName(R.id.fragment_prop_under_x_pricing_hotel_list)
                        )
                    }
                    val layout = v as LinearLayout
                    FragmentPropUnderXPricingHotelListBinding(layout)
                    return PersonalizedWidgetViewHolder(
                        layout,
                        parent.context,
                        this.builder.pref,
                        this.builder.fragmentManager!!
                    )
                }

                // Previously booked widget
                11 -> {
                    val v = inflater.inflate(R.layout.fragment_previously_booked, parent, false)
                    if (ViewBindings.findChildViewById<FragmentContainerView>(v, R.id.fragment_prop_previously_booked) == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + v.resources.getResourceName(R.id.fragment_prop_previously_booked)
                        )
                    }
                    val layout = v as LinearLayout
                    FragmentPropPreviouslyBookedBinding(layout)
                    return PersonalizedWidgetViewHolder(
                        layout,
                        parent.context,
                        this.builder.pref,
                        this.builder.fragmentManager!!
                    )
                }

                // In case of junk data - We don't want to break list item - Just hide it
                else -> {
                    // A height of 1 keeps the row in the list while leaving it almost invisible.
                    val v = View(parent.context)
                    v.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    return EmptyViewHolder(v)
                }
            }
        } catch (e: Exception) {
            // We just don't want to break list item - Just hide it
            if (AppPreferences.getInstance(parent.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            val v = View(parent.context)
            v.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            return EmptyViewHolder(v)
        }
    }

    /**
     * Updates a fresh copy of the stored wishlist map and writes it back. When the new selection
     * equals the model's default status, the entry for the id is toggled: removed if present,
     * added otherwise. When they differ, the entry is always set. Example: with default false,
     * selecting gives true, which differs, so an entry with true is stored; deselecting then gives
     * false, which equals the default, so that entry is removed. A null id leaves the map
     * unchanged.
     */
    override fun onWishlistToggled(
        id: String?,
        isWishlistSelected: Boolean,
        isWishlistStatusDefault: Boolean
    ) {
        // This works on a copy of the stored map. The change reaches preferences only through
        // setWishlistedProperties below, after the listener has been told.
        builder.wishlistMap = HashMap(builder.pref.getWishlistedProperties() ?: HashMap())
        if (isWishlistStatusDefault == isWishlistSelected) {
            if (builder.wishlistMap!!.containsKey(id)) {
                builder.wishlistMap!!.remove(id)
            } else {
                if (id != null) {
                    builder.wishlistMap!![id] = WishlistData(
                        id,
                        isWishlistSelected,
                        AppUtil.currentTimeSeconds(
                            builder.context as HotelListActivity
                        )
                    )
                }
            }
        } else {
            //Add wishlist details to local Map (This is not an API call)
            if (id != null) {
                builder.wishlistMap!![id] = WishlistData(
                    id,
                    isWishlistSelected,
                    AppUtil.currentTimeSeconds(builder.context as HotelListActivity)
                )
            }
        }
        // The listener is told before the write to preferences, so it runs while the stored map
        // still holds the previous state.
        if (builder.wishlistChangeListener != null) {
            val valueMapSize = if (builder.wishlistMap != null) builder.wishlistMap!!.size else 0
            builder.wishlistChangeListener!!.onWishlistChanged(isWishlistSelected)
        }

        //Save Wishlist changes into Shared Prefs
        if (builder.wishlistMap != null) {
            builder.pref.setWishlistedProperties(builder.wishlistMap!!)
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The host implements this to show a brand dialog. handleItemClick passes the brand's display
     * name, long description, icon url (empty when missing), the row view and its adapter
     * position.
     */
    interface BrandDialogListener {
        fun onBrandSelected(
            displayName: String?,
            description: String?,
            imageUrl: String?,
            view: View?,
            position: Int
        )
    }

    /**
     * onBannerClicked fires from the type 1 banner image, and onBannerDismissed from the type 6
     * one.
     */
    interface ListEventListener {
        fun onBannerClicked()
        fun onBannerDismissed()
    }

    /**
     * Receives only the new selected state, once per toggle in onWishlistToggled.
     */
    interface WishlistChangeListener {
        fun onWishlistChanged(status: Boolean)
    }

    /**
     * Holds everything the adapter reads. pref, context and dbHelper are lateinit and must be set
     * before the adapter binds rows or handles taps, or access throws. modelList is owned here and
     * changed in place by the adapter's list and wishlist methods.
     */
    class Builder {
        lateinit var pref: AppPreferences
        val modelList: ArrayList<HotelModel> = ArrayList()
        /**
         * Replaced on each wishlist toggle by a copy of the stored map plus that change.
         */
        var wishlistMap: HashMap<String, WishlistData?>? = null
        lateinit var context: Context
        lateinit var dbHelper: DbHelper
        var bannerCallbacks: ListEventListener? = null
        var itemClickListener: OnItemClickListener? = null
        var brandDialogListener: BrandDialogListener? = null
        var wishlistChangeListener: WishlistChangeListener? = null
        var dealPromoCode: String? = null
        var dealPromoCodeTitle: String? = null
        var dealID: String? = null
        var promoId: String? = null
        var bannerListCallbacks: BannerListAdapter.BannerListCallbacks? = null
        var fragmentManager: FragmentManager? = null
        /**
         * Feeds the previously booked row, which binds only when this list is non-empty.
         */
        var secondaryPropList: ArrayList<HotelModel>? = null
        /** A row tap without position (ClickDispatcher5 case 15). */
        var listener: RowClickListener? = null
    }

    fun interface RowClickListener {
        fun onItemClick()
    }

    /**
     * getItemViewType returns these view types. onBindViewHolder and onCreateViewHolder match raw
     * numbers, so 2 and 4 here must stay equal to the banner list and deal cases there, and 0, 1
     * and 6 have no constants at all.
     */
    companion object {
        /**
         * Returned only for an empty list. No create branch handles it, so it maps to the blank
         * holder.
         */
        private const val TYPE_EMPTY = -1
        private const val TYPE_REDCLUB_BANNER = 2
        private const val TYPE_DOD_BANNER = 4
        private const val TYPE_PRICE_BAND = 8
        private const val TYPE_KOOL_KOST_PROP = 9
        private const val TYPE_PROP_UNDER_X_PRICING = 10
        private const val TYPE_PREVIOUSLY_BOOKED = 11
        private const val TYPE_BOOKING_PASS = 12
    }
}
