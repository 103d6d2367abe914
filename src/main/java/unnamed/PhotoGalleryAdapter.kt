/*
 * Displays a photo gallery in a RecyclerView as a mix of header rows, full-width images,
 * two-column grid images and a blank bottom spacer. getItemViewType turns each PhotoGallery's
 * flags into a type code, onCreateViewHolder inflates the matching row binding, and
 * onBindViewHolder fills it, loading images through the fragment's Glide RequestManager. Image
 * rows report clicks back to this adapter, which acts as their ItemClickListener2, and it passes
 * them to one shared TransitionStarter that opens the photo carousel in PhotoListFragment.
 * TransitionStarter also starts the fragment's postponed enter transition, at most once per
 * instance.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belmelio.app.R
import com.belmelio.app.databinding.RowPhotoGalleryHeaderBinding
import com.belmelio.app.databinding.RowPhotoGalleryImgBinding
import com.belmelio.app.databinding.RowPhotoGalleryTwoGridBinding
import com.belmelio.app.model.PhotoGallery
import com.belmelio.app.ui.fragment.PhotoListFragment
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import androidx.core.content.ContextCompat
class PhotoGalleryAdapter(fragment: Fragment, photoGalleryList: ArrayList<PhotoGallery>, imgListener: PhotoItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemClickListener2 {
    val photoGalleries: ArrayList<PhotoGallery> = photoGalleryList
    /**
     * Glide.with(fragment) ties every image request made by the rows to the fragment's lifecycle.
     */
    val glide: RequestManager = Glide.with(fragment)
    /**
     * One instance is handed to every image holder, so its started flag is shared by the whole
     * adapter.
     */
    val transitionStarter: TransitionStarter = TransitionStarter(fragment, imgListener)

    /**
     * onImageClick casts this listener to PhotoListFragment, so any other implementation ends in
     * that method's catch block.
     */
    interface PhotoItemListener {}

    // 0: header, 99: blank space at the bottom, 2: two-column grid image, 1: single image
    override fun getItemViewType(position: Int): Int {
        // Checks run in order: a header item wins even if mIsBottomBalnkView is also set, gridSize
        // is only read when neither flag is set, and any gridSize other than 2 (for example 0 or
        // 3) gives a single image.
        return if (photoGalleries[position].mIsHeader) {
            0
        } else if (photoGalleries[position].mIsBottomBalnkView) {
            99
        } else if (photoGalleries[position].gridSize == 2) {
            2
        } else {
            1
        }
    }

    override fun onItemImageClick(position: Int, view: View) {
        transitionStarter.onImageClick(position, view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        val callback = transitionStarter
        val requestManager = glide
        viewHolder = if (viewType == 0) {
            val binding = RowPhotoGalleryHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else if (viewType == 1) {
            val binding = RowPhotoGalleryImgBinding.inflate(inflater, parent, false)
            GalleryViewHolder(binding, this, requestManager, callback)
        } else if (viewType == 2) {
            val binding = RowPhotoGalleryTwoGridBinding.inflate(inflater, parent, false)
            PropertyViewHolder(binding, this, requestManager, callback)
        } else if (viewType == 99) {
            // The bottom spacer is 100 pixels tall, since LayoutParams sizes are in pixels.
            val view = View(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            EmptyViewHolder(view)
        } else {
            // getItemViewType only returns 0, 1, 2 or 99, so this 1-pixel fallback is reached only
            // by some other type code.
            val view = View(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            EmptyViewHolder(view)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return photoGalleries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the item, and each branch checks the holder's class,
        // so a holder of the wrong kind is left unbound.
        val viewType = getItemViewType(position)
        val photoGallery = photoGalleries[position]
        if (viewType == 0) {
            if (holder is HeaderViewHolder) {
                val headerText = photoGallery.headerText
                val binding = holder.binding
                // A null or empty header text hides the title and sets it to an empty string.
                binding.headerTitle.setVisible(!headerText.isNullOrEmpty())
                binding.headerTitle.text = headerText ?: ""
            }
        } else if (viewType == 1) {
            if (holder is GalleryViewHolder) {
                val binding = holder.binding
                binding.oneWayImg.setVisible(true)
                // The photoId string becomes the view's transition name, so each photo's image
                // gets its own name for shared-element transitions.
                binding.oneWayImg.transitionName = photoGallery.photoId.toString()
                val originalImage = photoGallery.originalImage
                try {
                    // This one drawable is the placeholder, the error image and the image shown
                    // when the URL is null or empty.
                    val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rd_pdp)
                    if (!originalImage.isNullOrEmpty()) {
                        // Clearing first cancels any load still pending from this recycled row, so
                        // an older image cannot arrive after the new one.
                        holder.requestManager.clear(binding.oneWayImg)
                        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                            .priority(Priority.IMMEDIATE).error(drawable).placeholder(drawable)
                        // The stored URL goes through GlideImageLoader.getUpdatedUrl before
                        // loading, and applySignature then receives the original URL along with
                        // the request.
                        val request = holder.requestManager.load(GlideImageLoader.getUpdatedUrl(binding.root.context, originalImage))
                            .apply(options).listener(ImageLoadListener(holder))
                        DrawableUtils.applySignature(request, binding.root.context, originalImage).into(binding.oneWayImg)
                    } else {
                        holder.requestManager.clear(binding.oneWayImg)
                        binding.oneWayImg.setImageDrawable(drawable)
                    }
                } catch (e: Exception) {
                    // If a drawable lookup or request setup throws, the row shows a plain grey
                    // colour, and the error is logged only when Crashlytics is enabled in
                    // AppPreferences.
                    binding.oneWayImg.setImageResource(R.color.grey_light)
                    binding.root.context?.let {
                        if (AppPreferences.getInstance(it).isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(holder), e.message, e)
                        }
                    }
                }
                // adapterPosition is read when the click happens, not when the row is bound, so
                // the position stays right after items move; it is RecyclerView.NO_POSITION (-1)
                // once the holder is no longer in the adapter.
                binding.root.setOnClickListener { holder.itemClickListener.onItemImageClick(holder.adapterPosition, it) }
            }
        } else if (viewType == 2) {
            if (holder is PropertyViewHolder) {
                val binding = holder.binding
                binding.oneWayImg.setVisible(true)
                binding.oneWayImg.transitionName = photoGallery.photoId.toString()
                val originalImage = photoGallery.originalImage
                try {
                    val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.rd_pdp)
                    if (!originalImage.isNullOrEmpty()) {
                        holder.requestManager.clear(binding.oneWayImg)
                        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                            .priority(Priority.IMMEDIATE).error(drawable).placeholder(drawable)
                        val request = holder.requestManager.load(GlideImageLoader.getUpdatedUrl(binding.root.context, originalImage))
                            .apply(options).listener(ImageLoadCallback(holder))
                        DrawableUtils.applySignature(request, binding.root.context, originalImage).into(binding.oneWayImg)
                    } else {
                        holder.requestManager.clear(binding.oneWayImg)
                        binding.oneWayImg.setImageDrawable(drawable)
                    }
                } catch (e: Exception) {
                    binding.oneWayImg.setImageResource(R.color.grey_light)
                    binding.root.context?.let {
                        if (AppPreferences.getInstance(it).isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(holder), e.message, e)
                        }
                    }
                }
                binding.root.setOnClickListener { holder.itemClickListener.onItemImageClick(holder.adapterPosition, it) }
            }
        }
    }

    interface PostponedTransitionCallback {
        fun startPostponedTransition()
    }

    class TransitionStarter(val fragment: Fragment, val imgListener: PhotoItemListener) :
        PostponedTransitionCallback {
        /**
         * False until the first call to startPostponedTransition sets it.
         */
        val started = AtomicBoolean()

        fun onImageClick(position: Int, view: View) {
            try {
                // Both image row layouts have a view with the id oneWayImg, so the lookup inside
                // the clicked row finds the image that takes part in the transition.
                val transitioningView: ImageView = view.findViewById(R.id.oneWayImg)
                (imgListener as PhotoListFragment).openPhotoCarousel(position, transitioningView)
            } catch (e: Exception) {
                fragment.context?.let {
                    if (AppPreferences.getInstance(it).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }

        // Starts the fragment's postponed enter transition only once
        override fun startPostponedTransition() {
            try {
                // getAndSet returns the old value, so the first call sees false and goes on, while
                // every later call sees true and returns. With three callers, only the first
                // starts the transition.
                if (started.getAndSet(true)) {
                    return
                }
                // Errors here, like those in onImageClick, are logged when Crashlytics is enabled
                // and are not rethrown.
                fragment.startPostponedEnterTransition()
            } catch (e: Exception) {
                fragment.context?.let {
                    if (AppPreferences.getInstance(it).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }
    }

}
