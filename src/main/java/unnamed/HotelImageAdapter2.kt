/*
 * RecyclerView adapter that shows one rounded hotel image for each URL in imageUrls, loaded with
 * Glide. On each bind it sizes the image from the screen width and starts a Glide request with a
 * placeholder. A load that fails falls back to the same drawable. Exceptions thrown while starting
 * the request are logged only for logged-in users. Each bind also installs a ClickDispatcher built
 * from this adapter and the code 17.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Priority
import kotlin.math.roundToInt
import com.belmelio.app.R
import com.belmelio.app.util.RoundRectCornerImageView

class HotelImageAdapter2(viewpagerInterface: ViewPagerInterface) :
    RecyclerView.Adapter<HotelImageAdapter2.ImageViewHolder>() {
    /**
     * Null means no items, so getItemCount returns 0 and onBindViewHolder does nothing. This
     * property has the default setter, so assigning it does not notify the adapter by itself.
     */
    var imageUrls: List<String>? = null
    val viewPagerInterface: ViewPagerInterface
    var viewHolder: RecyclerView.ViewHolder? = null
    var currentIndex: Int? = null

    init {
        this.viewPagerInterface = viewpagerInterface
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ImageViewHolder {
        val view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.layout_new_hotel_item_adapter, viewGroup, false)
        // Fails at inflate time when the layout has no img_hotel child, and puts the missing
        // resource's name in the NullPointerException.
        if ((ViewBindings.findChildViewById<View>(view, R.id.img_hotel) as RoundRectCornerImageView?) == null) {
            val resourceName = view.getResources().getResourceName(R.id.img_hotel)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ImageViewHolder(LayoutNewHotelItemAdapterBinding(view as ConstraintLayout))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val hotelImageAdapter: ImageViewHolder = holder
        if (this.imageUrls != null) {
            val str: String = this.imageUrls!!.get(position)
            val layoutParams: ViewGroup.LayoutParams =
                hotelImageAdapter.itemView.findViewById<RoundRectCornerImageView>(ViewIds2.img_hotel).layoutParams
            // The height is the screen width divided by 2.25 and rounded, so a 1080 px wide
            // display gives 480 px. It comes from the system display metrics, not from the width
            // of the RecyclerView.
            layoutParams.height =
                (Resources.getSystem().displayMetrics.widthPixels.toDouble() / 2.25).roundToInt()
            val context: Context? = hotelImageAdapter.itemView.getContext()
            val roundRectCornerImageView: RoundRectCornerImageView? =
                hotelImageAdapter.itemView.findViewById<RoundRectCornerImageView>(ViewIds2.img_hotel)
            if (context != null && roundRectCornerImageView != null) {
                try {
                    val drawable1: Drawable? = ContextCompat.getDrawable(context, R.drawable.rd_pdp)
                    // One drawable serves as both the placeholder during loading and the error
                    // image. dontAnimate stops the fade from placeholder to photo.
                    val requestOptions = RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.AUTOMATIC
                    ).dontAnimate().priority(Priority.IMMEDIATE).error(drawable1)
                        .placeholder(drawable1)
                    Glide.with(context)
                        .load(GlideImageLoader.getUpdatedUrl(context, str)).apply(requestOptions).into(
                            roundRectCornerImageView
                        )
                } catch (e: Exception) {
                    // Any exception raised while building or starting the request is swallowed
                    // here. It is logged with the context's class tag only when the user is logged
                    // in.
                    if (AppPreferences.getInstance(context).isLoggedIn) {
                        val tag: String = AppUtil.classTag(context)
                        ErrorLogger2.logError(tag, e.message, e)
                    }
                }
            }
            // The listener is replaced on every bind and is set only when imageUrls is non-null.
            // getRootView returns the topmost view that currently holds itemView.
            hotelImageAdapter.itemView.getRootView()
                .setOnClickListener(ClickDispatcher(this@HotelImageAdapter2, 17))
        }
    }

    override fun getItemCount(): Int {
        return if (imageUrls != null) imageUrls!!.size else 0
    }

    /**
     * Keeps only the binding's root. The image view is looked up by ID again on every bind.
     */
    inner class ImageViewHolder(itemView: LayoutNewHotelItemAdapterBinding) :
        RecyclerView.ViewHolder(itemView.root)
}
