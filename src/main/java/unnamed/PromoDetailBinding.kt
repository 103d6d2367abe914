package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of the hotel list's promo detail block (promo_detail_lyt in activity_hotel_list_new; no child views are read). */
class PromoDetailBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PromoDetailBinding = PromoDetailBinding(view)
    }
}
