/*
 * Holds the views of one hotel row, each looked up by id once when the holder is built.
 * Construction also hides the quick-book button, sets the theme color on the price, and makes the
 * old price and any previously-booked label bold.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.ui.widget.StrikeThroughTextView

class HotelViewHolder2(itemView: View, val compactMode: Boolean) : RecyclerView.ViewHolder(itemView) {
    val currencyManager: AppPreferences = AppPreferences.getInstance(itemView.context)
    val preferenceHelper: DbHelper = DbHelper.getInstance(itemView.context)

    val hotelImage: ImageView = itemView.findViewById(R.id.img_hotel)
    val hotelName: TextView = itemView.findViewById(R.id.txt_hotel_name)
    val oldPrice: StrikeThroughTextView = itemView.findViewById(R.id.txt_old_price)
    val price: TextView = itemView.findViewById(R.id.txt_price)
    val priceNight: TextView = itemView.findViewById(R.id.txt_price_night)
    val areaName: TextView = itemView.findViewById(R.id.txt_area_name)
    /**
     * Read once at construction, so it holds the colors from the inflated layout rather than any
     * set on the view later.
     */
    val defaultAreaColors = areaName.textColors
    val rating: TextView = itemView.findViewById(R.id.txt_rating)
    val ratingCard: CardView = itemView.findViewById(R.id.cv_rating)
    /**
     * Nullable because a layout may lack this view; findViewById then returns null, and the init
     * block skips it.
     */
    val previouslyBooked: TextView? = itemView.findViewById(R.id.txt_previously_booked)

    val koolkostProp: TextView = itemView.findViewById(R.id.txtKoolkostProp)
    val propTag: ImageView = itemView.findViewById(R.id.propTagIv)
    // The breakfast line, hidden when the long-stay plan tag is shown instead.
    val mealAndPolicy: TextView = itemView.findViewById(R.id.txt_breakfast_available)

    init {

        // The safe call leaves layouts without a quick-book button untouched.
        itemView.findViewById<Button>(R.id.btn_quick_book)?.let { it.setVisible(false) }
        itemView.context?.apply {
            price.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
        }
        previouslyBooked?.let { UiUtils.setBoldTextFont(it) }
        UiUtils.setBoldTextFont(oldPrice)
    }

}
