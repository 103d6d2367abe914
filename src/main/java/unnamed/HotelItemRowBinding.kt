/*
 * Inflates one hotel list row and resolves each child view once, while the object is built, so a
 * holder reuses typed references instead of searching the tree on every bind. The constructor is
 * private, so inflate is the only way to obtain one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * View binding of a hotel row of the new hotel list (layout hotel_list_item), as HotelListAdapter4
 * and HotelListItemViewHolder read it.
 */
class HotelItemRowBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These lookups run in declaration order as property initializers, all searching under
     * rootView; every id listed is expected to exist in the hotel_list_item tree.
     */
    val wishlistIcon: ImageView = rootView.findViewById(R.id.wishlistIcon)
    val btnExpand: Button = rootView.findViewById(R.id.btnExpand)
    val itemContainer: LinearLayout = rootView.findViewById(R.id.itemContainer)
    val rCIcon: ImageView = rootView.findViewById(R.id.rCIcon)
    val rCName: HtmlTextView = rootView.findViewById(R.id.rCName)
    val promoName: HtmlTextView = rootView.findViewById(R.id.promoName)
    val promoIcon: ImageView = rootView.findViewById(R.id.promoIcon)
    val cardRoot: CardView = rootView.findViewById(R.id.cardRoot)
    val facilitiesLl: LinearLayout = rootView.findViewById(R.id.facilitiesLl)
    val ratingView: LinearLayout = rootView.findViewById(R.id.ratingView)
    val cvRating: CardView = rootView.findViewById(R.id.cv_rating)
    val ratingText: TextView = rootView.findViewById(R.id.ratingText)
    val imagePager: RecyclerView = rootView.findViewById(R.id.imagePager)
    val hlImage: RoundRectCornerImageView = rootView.findViewById(R.id.hlImage)
    val propertyDiscPercent: TextView = rootView.findViewById(R.id.propertyDiscPercent)
    val propertyOriginalPrice: StrikeThroughTextView = rootView.findViewById(R.id.propertyOriginalPrice)
    val priceContainer: LinearLayout = rootView.findViewById(R.id.priceContainer)
    val propertyPrice: TextView = rootView.findViewById(R.id.propertyPrice)
    /**
     * This and three later views are typed as plain View, so callers can change visibility or
     * layout but need a cast for anything type-specific.
     */
    val facilitiesHzsv: View = rootView.findViewById(R.id.facilitiesHzsv)
    val promoSection: View = rootView.findViewById(R.id.promoSection)
    val propertyName: TextView = rootView.findViewById(R.id.propertyName)
    val propertyBrand: TextView = rootView.findViewById(R.id.propertyBrand)
    val topPropertyTv: TextView = rootView.findViewById(R.id.topPropertyTv)
    val space: View = rootView.findViewById(R.id.space)
    val breaklineHz: View = rootView.findViewById(R.id.breaklineHz)
    val propertyLandmark: TextView = rootView.findViewById(R.id.propertyLandmark)

    /**
     * Returns the view the lookups were made under.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * attachToParent goes straight to the inflater. With false, the row itself becomes
         * rootView. With true and a parent, the inflater returns the parent, which then becomes
         * rootView and is searched instead.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HotelItemRowBinding =
            HotelItemRowBinding(inflater.inflate(R.layout.hotel_list_item, parent, attachToParent))
    }
}
