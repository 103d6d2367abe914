package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.Banner

/**
 * The hotel list's horizontal strip of offer banners (BannerViewHolder, the list's banner row).
 * A tap reports the banner and its index to the callbacks (HotelListActivity opens its link).
 */
class BannerListAdapter(val callbacks: BannerListCallbacks?) :
    RecyclerView.Adapter<BannerListAdapter.BannerItemHolder>() {

    /** The banners shown, in order; entries that are not a Banner show an empty placeholder. */
    var banners: List<Any?> = emptyList()

    interface BannerListCallbacks {
        fun onOfferBannerClick(index: Int, banner: Banner?)
    }

    class BannerItemHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_listing_offer_banner, parent, false) as ImageView
        return BannerItemHolder(view)
    }

    override fun onBindViewHolder(holder: BannerItemHolder, position: Int) {
        val banner = banners[position] as? Banner
        GlideImageLoader.loadCroppedBanner(
            banner?.mImage, holder.imageView, R.drawable.ic_deal_page_banner_placeholder
        )
        // Only clickable banners report taps; the index is the banner's position in the strip.
        holder.imageView.setOnClickListener(
            if (banner != null && banner.mIsBannerClickable) {
                android.view.View.OnClickListener {
                    callbacks?.onOfferBannerClick(holder.bindingAdapterPosition, banner)
                }
            } else null
        )
    }

    override fun getItemCount(): Int = banners.size
}
