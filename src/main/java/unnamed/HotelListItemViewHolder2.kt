/*
 * Binds one hotel row in a RecyclerView list and reaches its views by id through the binding's
 * inner container, not through generated binding fields. The wishlist icon gets its click listener
 * once, at construction. After that, callers use setWishlistIcon, updatePropertyOffer and
 * hideRedClubViews to swap icons and show or hide labels as the row's data changes. A
 * HotelImageAdapter is built from the pager interface for the row's images. The loyalty tier icon
 * is read from preferences once, when the holder is created.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.HotelPriceModel

class HotelListItemViewHolder2(
    val pref: AppPreferences,
    val hotelListItemBinding: ItemImageBinding,
    val wishlistedCallBack: WishlistCallback,
    hotelListViewPagerInterface: ViewPagerInterface
) : RecyclerView.ViewHolder(hotelListItemBinding.rootLayout) {
    /**
     * Must be assigned before updatePropertyOffer is called with a discounted price, because
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DbHelper
    var hotel: HotelModel? = null
    val isWishlisted: Boolean = false
    val viewPagerHelper = HotelImageAdapter(hotelListViewPagerInterface)
    /**
     * Prefers the current tier icon from preferences; when that is null or blank, it falls back to
     * the value stored under pref_user_loyalty_redclub_last_tier_icon.
     */
    val loyaltyTierIcon = pref.getRedClubTierIcon().let {
        val stylesTierUrl = it
        if (stylesTierUrl.isNullOrBlank()) pref.prefs.getString("pref_user_loyalty_redclub_last_tier_icon", "") else pref.getRedClubTierIcon()
    }

    // The binding's inner layout holds the row's views.
    private val ItemImageBinding.llHotelListItem get() = container

    init {
        // Registered once in init, so rebinding this holder to another hotel keeps the same
        // listener.
        hotelListItemBinding.llHotelListItem.findViewById<AppCompatImageView>(ViewIds2.img_wishlist)
            .setOnClickListener(ClickDispatcher9(this, 17))
    }

    fun hideRedClubViews() {
        hotelListItemBinding.apply {
            llHotelListItem.findViewById<TextView>(ViewIds.tvRedClubMessage).setVisible(false)
            llHotelListItem.findViewById<AppCompatImageView>(ViewIds2.ivRedClubTier).setVisible(false)
            llHotelListItem.findViewById<LinearLayoutCompat>(ViewIds2.view_bottom).setVisible(false)
        }
    }

    fun setWishlistIcon(isAdded: Boolean) {
        val context = hotelListItemBinding.llHotelListItem.resources
        // Starts from the unselected drawable and swaps in the selected one only when isAdded is
        // true; passing a null theme loads the drawables without a theme.
        var icon = ResourcesCompat.getDrawable(context, R.drawable.ic_new_wishlist_item, null)
        if (isAdded) icon = ResourcesCompat.getDrawable(
            hotelListItemBinding.llHotelListItem.resources,
            R.drawable.ic_new_wishlist_selected,
            null
        )
        hotelListItemBinding.llHotelListItem.findViewById<AppCompatImageView>(ViewIds2.img_wishlist)
            .setImageDrawable(icon)
    }

    fun updatePropertyOffer(isAdded: Boolean?, priceItem: HotelPriceModel?) {
        hotelListItemBinding.llHotelListItem.let { view ->
            val eligibleForReward = priceItem != null && priceItem.newPropertyDiscountApplied == true
            if (eligibleForReward) {
                view.findViewById<TextView>(ViewIds.tv_new_property).visibility = View.VISIBLE
                dbHelper.setTextLabel(
                    view
                        .findViewById<TextView>(ViewIds.tv_new_property), "lbl_new_property_offer"
                )
                // A null isAdded is treated like false and hides the plus label, even though the
                // new-property label is shown.
                if (isAdded == true) {
                    view.findViewById<TextView>(ViewIds.tv_plus).visibility = View.VISIBLE
                } else {
                    view.findViewById<TextView>(ViewIds.tv_plus).visibility = View.GONE
                }
            } else {
                view.findViewById<TextView>(ViewIds.tv_new_property).visibility = View.GONE
                view.findViewById<TextView>(ViewIds.tv_plus).visibility = View.GONE
            }
        }
    }

    interface WishlistCallback {
        fun onWishlistToggled(hotelId: String?, isAdded: Boolean, wasWhistlist: Boolean)
        fun onRedClubOverlayClicked()
        fun onHotelClicked(hotelId: Int, offerId: String)
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
