/*
 * Binds one hotel row: the wishlist icon, a photo pager adapter, and discount banners that switch
 * between a collapsed view of the first discount and an expanded view of all of them. The listener
 * set in init reads hotelModel at tap time, so binders only need to set hotelModel.
 * bindFirstDiscount and bindDiscounts write into the same red club views, promo views and expand
 * button, so whichever runs last decides what the row shows.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.DiscountList
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity

/**
 * Holds the row binding and the callbacks passed in by the adapter; the getters below expose the
 * private constructor values unchanged.
 */
class HotelListItemViewHolder(
    private val pref: AppPreferences,
    val hotelListItemBinding: HotelItemRowBinding,
    private val wishlistedCallBack: HotelItemCallback,
    private val hotelListViewPagerInterface: ViewPagerInterface,
    private val labelHashMap: HashMap<String, String>) : RecyclerView.ViewHolder(hotelListItemBinding.root) {
    /** The adapter that the row's photo pager reports to (HotelListAdapter4 reads it as itemCallback). */
    val itemCallback: ViewPagerInterface get() = hotelListViewPagerInterface
    /** The screen's labels handed to the row (HotelListAdapter4 reads them as labelMap). */
    val labelMap: HashMap<String, String> get() = labelHashMap
    /** The row's wishlist callback and preferences (BadFeedbackClickListener kind 15 reads them). */
    val wishlistCallback: HotelItemCallback get() = wishlistedCallBack
    val preferences: AppPreferences get() = pref
    /**
     * Set by the binder for each item; while it or its mSlug is null, a wishlist tap calls onClick
     * instead of onWishlistToggled.
     */
    var hotelModel : HotelModel? = null
    /**
     * Created once per holder, so the pager adapter is reused across rebinds and keeps reporting
     * to the same ViewPagerInterface.
     */
    val viewPagerAdapter: HotelImageAdapter = HotelImageAdapter(hotelListViewPagerInterface)
    lateinit var dbHelper: DbHelper

    val isExpanded = false

    private val discountList = ArrayList<DiscountList>()


    /**
     * Registered once when the holder is created, and this path always passes false for both
     * isWishlisted and clubBonusAvailable. The elvis branch runs only when the slug is missing,
     * because let returns Unit otherwise.
     */
    init {
        hotelListItemBinding.wishlistIcon.setOnClickListener {
            hotelModel?.mSlug?.let { slug ->
                wishlistedCallBack.onWishlistToggled(slug, false, false)
            } ?: wishlistedCallBack.onClick()
        }
    }

    interface HotelItemCallback {
        fun onClick()

        fun onWishlistToggled (hotelSlug: String, isWishlisted: Boolean, clubBonusAvailable: Boolean)

        fun onHotelClicked(hotelId: Int, hotelSlug: String)

    }

    /**
     * Shows how many discounts are hidden behind the first: size 3 gives "+2", while 1 or 0 clears
     * the text. The down arrow marks the collapsed state.
     */
    fun updateExpandLabel(size: Int) {
        if (size > 1) {
            hotelListItemBinding.btnExpand.text = "+" + (size - 1)
        } else {
            hotelListItemBinding.btnExpand.text = ""
        }
        val context = hotelListItemBinding.root.context
        try {
            hotelListItemBinding.btnExpand.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_white),
                null
            )
        } catch (e: Exception) {
            // Drawable errors are swallowed here, and they are logged only when crash reporting is
            // enabled in preferences.
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(hotelListItemBinding.btnExpand), "exception", e)
            }
        }
    }

    fun updateWishlistIcon(isWishlisted: Boolean) {
        // Assumes the row is hosted directly by NewHotelListActivity; any other context fails this
        // cast with ClassCastException.
        val activity = hotelListItemBinding.root.context as NewHotelListActivity
        if (!activity.isFinishing) {
            val greyIcon = ResourcesCompat.getDrawable(
                hotelListItemBinding.itemContainer.resources,
                R.drawable.ic_wishlist_gray,
                null
            )
            val icon = if (isWishlisted)
                ResourcesCompat.getDrawable(
                    hotelListItemBinding.itemContainer.resources,
                    R.drawable.ic_red_wishlist,
                    null
                )
            else
                greyIcon
            hotelListItemBinding.wishlistIcon.setImageDrawable(icon)
        }

    }

    /**
     * Collapsed view: sets the count label, then renders only the entry at index 0, so later loop
     * passes do nothing. A null list changes nothing, an empty list only clears the label, and a
     * blank first message leaves the banner views as they were.
     */
    fun bindFirstDiscount (discounts: ArrayList<DiscountList>?) {
        discounts?.let {
            updateExpandLabel(it.size)
            var pos = 0
            while (pos < it.size) {
                val discountInfo = it[pos]
                if (pos == 0) {
                    with(hotelListItemBinding) {
                        space.visibility = View.GONE

                        if (!discountInfo.discountMessage.isNullOrEmpty()) {
                            if (discountInfo.isRedClubDiscount == true) {
                                rCIcon.visibility = View.VISIBLE
                                rCIcon.visibility = View.VISIBLE
                                rCName.visibility = View.VISIBLE
                                rCName.setTextHtmlWithoutLinkify(it[pos].discountMessage)
                                // Rounded bottom-left background for the single collapsed banner.
                                // Here the red club and promo views are mutually exclusive, unlike
                                // in bindDiscounts.
                                rCIcon.background = ResourcesCompat.getDrawable(
                                    hotelListItemBinding.root.context.resources,
                                    R.drawable.bg_btm_left_8_c4d3d9,
                                    null
                                )
                                promoName.visibility = View.GONE
                                promoIcon.visibility = View.GONE
                            } else {
                                rCIcon.visibility = View.GONE
                                rCName.visibility = View.GONE
                                promoName.setTextHtmlWithoutLinkify(it[pos].discountMessage)
                                promoName.visibility = View.VISIBLE
                                promoIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                pos++
            }
        }
    }

    /**
     * Expanded view: clears the count, shows the up arrow, then writes every discount in order
     * into the same two views. Later entries overwrite earlier ones, so for [red A, promo B, red
     * C] rCName ends as C and promoName as B. Views that no entry touches keep their earlier
     * state.
     */
    fun bindDiscounts(discounts: ArrayList<DiscountList>?) {
        discounts?.let {
            // list discounts
            hotelListItemBinding.btnExpand.text = ""
            val context = hotelListItemBinding.root.context
            try {
                hotelListItemBinding.btnExpand.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_white),
                    null
                )
            } catch (e: Exception) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(hotelListItemBinding.btnExpand), "exception", e)
                }
            }
            var pos = 0
            while (pos < it.size) {

                val discountInfo = it[pos]
                // Depends only on the list size, so every pass sets the same value, and the spacer
                // shows only when there are two or more discounts.
                hotelListItemBinding.space.visibility = if (discounts.size > 1) View.VISIBLE else View.GONE
                        if (!discountInfo.discountMessage.isNullOrEmpty()) {
                            if (discountInfo.isRedClubDiscount == true) {
                                // red club discount
                                hotelListItemBinding.rCIcon.visibility = View.VISIBLE
                                hotelListItemBinding.rCName.visibility = View.VISIBLE
                                hotelListItemBinding.rCName.setTextHtmlWithoutLinkify(it[pos].discountMessage)
                                // With one discount the background is not replaced, so it keeps
                                // whatever bindFirstDiscount or an earlier bind set.
                                if(discounts.size > 1){
                                    hotelListItemBinding.rCIcon.background = ResourcesCompat.getDrawable(
                                        hotelListItemBinding.root.context.resources,
                                        R.drawable.bg_solid_c4d3d9,
                                        null
                                    )
                                }
                            } else {
                                // non red club discount
                                hotelListItemBinding.promoName.setTextHtmlWithoutLinkify(it[pos].discountMessage)
                                hotelListItemBinding.promoName.visibility = View.VISIBLE
                                hotelListItemBinding.promoIcon.visibility = View.VISIBLE
                            }
                        }
            pos++
        }
    }
}

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
