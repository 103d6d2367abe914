/*
 * A ViewPager that shows a swipeable set of large images, fed either by a list of Photo entries or
 * by a list of ApartmentSteps. Setting meetSteps installs a new PhotoAdapter built from the steps,
 * while the photo constructor takes a photo list and two display flags. For each page the adapter
 * inflates an item layout, picks the URL, captions and arrow visibility for that position, loads a
 * secondary image through the host activity and loads the main image through Glide. The main
 * image's Glide listener starts the activity's postponed enter transition once it finishes or
 * fails.
 */
package com.belmelio.app.ui.widget

import unnamed.ErrorLogger2
import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.belmelio.app.R
import com.belmelio.app.model.Photo
import com.belmelio.app.model.apartment.ApartmentSteps
import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity
import com.belmelio.app.util.ZoomClass
import unnamed.AppPreferences
import unnamed.AppUtil
import com.bumptech.glide.request.target.Target
import unnamed.DbHelper
import unnamed.Logger3
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.GlideImageLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.Priority
import unnamed.PhotoLoadListener
import unnamed.ProgressImageListener
import com.bumptech.glide.request.RequestOptions

import android.view.LayoutInflater
open class PhotoCarousal(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Host activity; while it is null the secondary image view is never loaded and the Glide
     * callbacks skip starting the postponed enter transition.
     */
    var activity: HotelPhotoCarousalActivity? = null
    var meetSteps: ArrayList<ApartmentSteps>? = null
        get() = field
        set(value) {
            field = value
            // Every assignment swaps in a fresh adapter, so the pager rebuilds its pages;
            // assigning null gives an adapter whose count is zero.
            this.adapter = PhotoAdapter(value)
        }

    /**
     * Holds either photos or steps; whenever photos is non-null it takes precedence. As an inner
     * class it reads the pager's context, activity and currentItem directly.
     */
    inner class PhotoAdapter : PagerAdapter, View.OnClickListener {
        var photos: MutableList<Photo>? = null
        var meetSteps: ArrayList<ApartmentSteps>? = null
        var useOriginalImage: Boolean = false
        var alternateStyle: Boolean = false

        /**
         * Photo mode: useOriginalImage selects originalImage over mImage, and alternateStyle
         * selects the placeholder drawable used for the secondary view.
         */
        constructor(
            photos: MutableList<Photo>?,
            useOriginalImage: Boolean,
            alternateStyle: Boolean
        ) {
            this.photos = photos
            this.useOriginalImage = useOriginalImage
            this.alternateStyle = alternateStyle
            DbHelper.getInstance(this@PhotoCarousal.context).getLabel("pdp_page_num")
        }

        /**
         * Step mode leaves useOriginalImage and alternateStyle false, so the secondary view always
         * uses the rd_pdp placeholder.
         */
        constructor(meetSteps: ArrayList<ApartmentSteps>?) {
            this.meetSteps = meetSteps
        }

        /**
         * Pending Glide requests on both image views are cancelled before the page leaves the
         * container, so no request keeps targeting a removed view.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            val image = view.findViewById<ZoomClass>(R.id.img_hotel)
            val tempImage = view.findViewById<ZoomClass>(R.id.temp_img_hotel)
            GlideImageLoader.cancelLoading(image)
            GlideImageLoader.cancelLoading(tempImage)
            container.removeView(view)
        }

        /**
         * A non-null but empty photos list returns 0 even when steps exist; for example photos =
         * [] with three steps still gives a count of 0.
         */
        override fun getCount(): Int {
            if (photos != null) {
                return photos!!.size
            }
            return if (meetSteps != null) {
                meetSteps!!.size
            } else 0
        }

        /**
         * Each arrow moves the pager by one page with smooth scrolling; they are hidden on the
         * first and last pages respectively.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.leftBtn -> setCurrentItem(currentItem - 1, true)
                R.id.rightBtn -> setCurrentItem(currentItem + 1, true)
            }
        }

        /**
         * Builds one page: read views, set arrows, resolve the URL and captions, load both image
         * views, then attach arrow listeners and add the page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val view = LayoutInflater.from(container.context).inflate(R.layout.layout_photo_carousal_item, container, false)
            val image = view.findViewById<ZoomClass>(R.id.img_hotel)
            val tempImage = view.findViewById<ZoomClass>(R.id.temp_img_hotel)

            val tagName = view.findViewById<TextView>(R.id.tagNameTv)
            val pageText = view.findViewById<TextView>(R.id.pageTv)

            val leftBtn = view.findViewById<AppCompatImageView>(R.id.leftBtn)
            val rightBtn = view.findViewById<AppCompatImageView>(R.id.rightBtn)
            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)

            // Only the left arrow depends on position alone; the right arrow is set inside each
            // mode below because the last index comes from whichever list is active.
            if (position == 0) {
                leftBtn.visibility = View.GONE
            } else {
                leftBtn.visibility = View.VISIBLE
            }
            // Without an img_hotel view nothing is loaded and no arrow listeners are attached,
            // though the page is still added and returned.
            if (image != null) {
                image.reset()
                var largeImageUrl: String? = null
                // Any exception here, such as a !! on a null pdp_page_num label, is caught and
                // logged when Crashlytics is enabled; largeImageUrl keeps whatever it held, so a
                // throw before it is set leaves the grey fallback.
                try {
                    if (photos != null && !photos!!.isEmpty()) {
                        if (useOriginalImage) {
                            largeImageUrl = photos!![position].originalImage
                        } else {
                            largeImageUrl = photos!![position].mImage
                        }
                        tagName.text = photos!![position].mTagName

                        // The transition name ties this image to a shared-element transition; it
                        // is the photoId when present, otherwise the page index as text.
                        if (photos!![position].photoId != null) {
                            image.transitionName = photos!![position].photoId.toString()
                        } else {
                            image.transitionName = position.toString()
                        }
                        // In the label, "#" becomes the 1-based page number and "$" the total, so
                        // a label such as "# / $" at position 2 of 5 photos reads "3 / 5".
                        pageText.text = DbHelper.getInstance(this@PhotoCarousal.context).getLabel("pdp_page_num")!!.replace("#", (position+1).toString()).replace("$", photos!!.size.toString())
                        pageText.setTextColor(
                            ContextCompat.getColor(
                                this@PhotoCarousal.context,
                                R.color.white
                            )
                        )
                        tagName.setTextColor(
                            ContextCompat.getColor(
                                this@PhotoCarousal.context,
                                R.color.white
                            )
                        )
                        // The right arrow disappears on the last photo; with four photos that is
                        // position 3.
                        if (position == photos!!.size - 1) {
                            rightBtn.visibility = View.GONE
                        } else {
                            rightBtn.visibility = View.VISIBLE
                        }
                    } else if (meetSteps != null && !meetSteps!!.isEmpty()) {
                        val images = meetSteps!![position].images
                        // A step with no images keeps the URL null and skips the transition name,
                        // page text and colours, but the right arrow is still set below.
                        if (images == null || images.isEmpty()) {
                            largeImageUrl = null
                        } else {
                            // The second image is the large one; a step with one image shows that one.
                            largeImageUrl = (images.getOrNull(1) ?: images[0]) as String?
                            image.transitionName = meetSteps!![position].title
                            // Same page label as photo mode but counted over steps, and the
                            // captions are drawn in manrope_black instead of white.
                            pageText.text = DbHelper.getInstance(this@PhotoCarousal.context).getLabel("pdp_page_num")!!.replace("#", (position+1).toString()).replace("$", meetSteps!!.size.toString())
                            pageText.setTextColor(
                                ContextCompat.getColor(
                                    this@PhotoCarousal.context,
                                    R.color.manrope_black
                                )
                            )
                            tagName.setTextColor(
                                ContextCompat.getColor(
                                    this@PhotoCarousal.context,
                                    R.color.manrope_black
                                )
                            )
                        }
                        if (position == meetSteps!!.size - 1) {
                            rightBtn.visibility = View.GONE
                        } else {
                            rightBtn.visibility = View.VISIBLE
                        }
                    } else largeImageUrl = null
                } catch (e: Exception) {
                    if (this@PhotoCarousal.context != null && AppPreferences.getInstance(this@PhotoCarousal.context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }


                // Null becomes "", so the checks below see a missing URL and an empty one alike.
                if (TextUtils.isEmpty(largeImageUrl)) {
                    largeImageUrl = ""
                }
                val act = this@PhotoCarousal.activity
                // The secondary view is loaded in the activity's Glide scope; an empty URL leaves
                // it grey with the progress bar hidden.
                if (act != null && tempImage != null) {
                    try {
                        if (TextUtils.isEmpty(largeImageUrl)) {
                            Glide.with(act).clear(tempImage)
                            tempImage.setImageResource(R.color.grey_light)
                            progressBar?.visibility = View.GONE
                        } else {
                            // alternateStyle picks kk_pdp, otherwise rd_pdp; the same drawable
                            // serves as placeholder and error image.
                            val placeHolder = if (alternateStyle) {
                                ContextCompat.getDrawable(act, R.drawable.kk_pdp)
                            } else {
                                ContextCompat.getDrawable(act, R.drawable.rd_pdp)
                            }
                            // Clearing first drops any earlier request still bound to this view
                            // before the new one starts.
                            Glide.with(act).clear(tempImage)
                            val requestOptions1 = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .priority(Priority.IMMEDIATE)
                                .dontAnimate()
                                .placeholder(placeHolder)
                                .error(placeHolder)
                            // Loads the URL rewritten by GlideImageLoader.getUpdatedUrl with full
                            // disk caching, immediate priority and no animation, reporting to
                            // ProgressImageListener with the progress bar.
                            val builder1: RequestBuilder<Drawable> =
                                Glide.with(act).load(
                                    GlideImageLoader.getUpdatedUrl(
                                        act,
                                        largeImageUrl
                                    )
                                )
                                    .apply(requestOptions1)
                                    .listener(ProgressImageListener(progressBar, act))
                            // If the rewritten URL fails, Glide falls back to the unmodified URL
                            // for the same view.
                            builder1.error(Glide.with(act).load(largeImageUrl)).into(tempImage)
                        }
                    } catch (e: Exception) {
                        // A failure while building the request leaves the secondary view grey and
                        // hides the progress bar.
                        Logger3.debug("PicassoUtils", e.message)
                        tempImage.setImageResource(R.color.grey_light)
                        progressBar?.visibility = View.GONE
                    }
                }

                // Both callbacks start the activity's postponed enter transition and hide the
                // progress bar; returning false lets Glide set the loaded or error drawable
                // itself.
                Glide.with(container.context).load(largeImageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (activity != null) {
                                activity!!.startPostponedEnterTransition()
                            }
                            progressBar.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            if (activity != null) {
                                activity!!.startPostponedEnterTransition()
                            }
                            progressBar.visibility = View.GONE
                            return false
                        }
                    })
                    .into(image)
                // loadImage then starts its own request for the same URL and view, with the rd_pdp
                // placeholder and a PhotoLoadListener.
                loadImage(this@PhotoCarousal, container, largeImageUrl, image, progressBar)
                // Both arrows share the adapter as listener, and onClick tells them apart by view
                // id.
                leftBtn.setOnClickListener(this)
                rightBtn.setOnClickListener(this)
            }

            // The inflated root is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    companion object {
        /**
         * Loads a URL into a ZoomClass view with rd_pdp as placeholder and error image, reporting
         * to a PhotoLoadListener bound to the carousel and progress bar. The drawable is resolved
         * from the carousel's context while the request runs in the container's context.
         */
        @JvmStatic
        fun loadImage(
            photoCarousal: PhotoCarousal,
            container: ViewGroup,
            thumnailImageUrl: String?,
            imageView: ZoomClass,
            progressBar: ProgressBar?
        ) {
            try {
                if (!thumnailImageUrl.isNullOrEmpty()) {
                    val placeHolder = ContextCompat.getDrawable(
                        photoCarousal.context,
                        R.drawable.rd_pdp
                    )

                    Glide.with(container.context).load(thumnailImageUrl)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .listener(PhotoLoadListener(photoCarousal, progressBar)).into(imageView)
                } else {
                    // A null or empty URL clears the view, paints it grey and hides the progress
                    // bar without starting a request.
                    Glide.with(photoCarousal.context).clear(imageView)
                    imageView.setImageResource(R.color.grey_light)
                    progressBar?.visibility = View.GONE
                }
            } catch (e: Exception) {
                // On any exception the view is painted grey and the progress bar hidden before the
                // error is logged, which happens only when Crashlytics is enabled.
                imageView.setImageResource(R.color.grey_light)
                progressBar?.visibility = View.GONE
                if (photoCarousal.getContext() != null && AppPreferences.getInstance(photoCarousal.getContext()).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(photoCarousal),
                        e.message,
                        e
                    )
                }
            }
        }
    }
}
