/*
 * Supplies one ViewPager page per image URL, inflating an image layout and loading the URL into it
 * through GlideImageLoader or Glide. The play button is shown only on the first page, and only
 * when hasVideo is set. That page's image is loaded as a bitmap with a placeholder when its URL
 * equals videoUrl. Other pages hide the play button and record an analytics event before passing
 * photo clicks on. Each page's root view serves as its key object, so isViewFromObject and
 * destroyItem work on that view directly.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class HotelImagePagerAdapter : PagerAdapter {
    val context: Context
    val inflater: LayoutInflater
    val imageUrls: ArrayList<String>
    val hotelName: String
    val propertyType: String?
    var playClickListener: OnPlayClickListener? = null
    /**
     * videoUrl and hasVideo are read only when the page at position 0 is built, so they must be
     * set before that page is instantiated.
     */
    var videoUrl = ""
    var thumbnailUrl = ""
    var hasVideo = false

    constructor(
        context: LongStayDetailPageActivity,
        imageUrls: ArrayList<String>,
        hotelName: String,
        propertyType: String?
    ) {
        this.context = context
        inflater = LayoutInflater.from(context)
        this.imageUrls = imageUrls
        this.hotelName = hotelName
        this.propertyType = propertyType
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated layout itself, so identity with the view decides
        // the match.
        return view == `object`
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false)
        val imageView = imageLayout!!.findViewById<View>(R.id.image) as ImageView
        // Event properties for the photo click; hotel name and property type are added only when
        // non-empty.
        val map = hashMapOf("Category" to "KOOLKOST")
        if (!TextUtils.isEmpty(hotelName)) {
            map["Hotel name"] = hotelName
        }
        if (!TextUtils.isEmpty(propertyType)) {
            map["Property Type"] = propertyType ?: ""
        }
        map["photo_gallery_abtest"] = "B"
        // Example: with hasVideo true, position 0 gets the play button, while position 1 takes the
        // else branch, as every page does when hasVideo is false.
        if (position == 0 && hasVideo) {
            imageLayout.findViewById<ImageView>(ViewIds.play).visibility = View.VISIBLE
            // A first URL that differs from videoUrl is loaded as an ordinary cropped image.
            if(imageUrls[position] != videoUrl){
            GlideImageLoader.loadActivityPdpImageCropped(
                context as Activity,
                imageUrls[position],
                imageLayout.findViewById(ViewIds2.image),
                true
            );
            } else{
                val activity = context as Activity
                val url = imageUrls[position]
                val thumbnailView = imageLayout.findViewById<ImageView>(ViewIds2.image)
                if (thumbnailView != null) {
                    try {
                        // Video thumbnail with the default placeholder as fallback
                        val drawable = ContextCompat.getDrawable(activity, R.drawable.kk_pdp)
                        // The same drawable serves as placeholder and error image, and CenterCrop
                        // fills the view.
                        val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().priority(Priority.IMMEDIATE)
                            .error(drawable).placeholder(drawable).transform(CenterCrop())
                        Glide.get(activity).requestManagerRetriever.get(activity).asBitmap()
                            .load(GlideImageLoader.getUpdatedUrl(activity, url)).apply(options)
                            .into(thumbnailView)
                    } catch (e: Exception) {
                        // Load failures are logged only when isCrashlyticsEnabled returns true;
                        // otherwise they are dropped.
                        if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                        }
                    }
                }
            }
            imageLayout.findViewById<ImageView>(ViewIds.play)
                .setOnClickListener(TaggedClickListener(this, 10))
        } else {
            imageLayout.findViewById<ImageView>(ViewIds.play).visibility = View.GONE
            GlideImageLoader.loadActivityPdpImageCropped(
                context as Activity,
                imageUrls[position],
                imageView,
                true
            )
            val photoClickListener = ClickDispatcher11(this, 13)
            // The analytics event is sent before the click is handed to photoClickListener.
            imageView.setOnClickListener {
                AnalyticsUtils3.trackCleverTapEvent("hotelpage_photo_clicked", map)
                photoClickListener.onClick(it)
            }
        }
        // The page is inserted at child index 0 of the container.
        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        // The "states" entry of the superclass bundle is set to null, and restoreState ignores
        // what it receives, so page state is not carried across a save and restore.
        val bundle = super.saveState() as Bundle?
        if (bundle != null) {
            bundle.putParcelableArray("states", null)
        }
        return bundle
    }

    interface OnPlayClickListener {
        fun onPlayClick()
    }
}
