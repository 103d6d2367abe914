/*
 * One page of a travel-stories pager. onCreateView reads a serialized TravelStoriesBlogModel and
 * an index from the arguments, binds the model to a data-binding layout and wires the action
 * button. setUserVisibleHint then fills the posted-on line, the blog image and the category text.
 * It does nothing while blogModel is null.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belmelio.app.R
import com.belmelio.app.model.TravelStoriesBlogModel
import unnamed.AppPreferences
import unnamed.AppUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.ClickDispatcher13
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.LabelLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import unnamed.TranslationCallback
import unnamed.TravelStoriesPagerBinding

import androidx.core.content.ContextCompat
import unnamed.DateUtils
open class TravelStoriesPagerFragment : BaseFragment() {

    var blogModel: TravelStoriesBlogModel? = null

    /**
     * Bundle.getInt returns 0 when the index key is absent.
     */
    var index = 0

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TravelStoriesPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TravelStoriesPagerBinding.bind(
            inflater.inflate(R.layout.fragment_travel_stories_pager, container, false))
        val args = arguments
        // Arguments are cleared after reading, so a recreated view will not read them again. The
        // blogModel and index fields keep the values read here.
        if (args != null && args.containsKey("travel_model")) {
            // A missing key yields null. A value of another serializable type would throw
            // ClassCastException at this cast.
            blogModel = args.getSerializable("travel_model") as TravelStoriesBlogModel?
            index = args.getInt("index_value")
            args.clear()
        }
        if (blogModel != null) {
            binding.model = blogModel
            // The listener is attached only when a model exists.
            binding.actionButton.setOnClickListener(ClickDispatcher13(this, 2))
        }
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (blogModel == null) return
        val activity = hostActivity
        if (activity != null) {
            // The label is fetched under the key travel_posted_on. When it arrives, the text
            // becomes "label : date", with the date reformatted from the yyyy-MM-dd pattern to the
            // dd MMM, yyyy pattern. Nothing is written if either the label or the date is null.
            LabelLoader.fetchLabel(activity, "travel_posted_on", object : TranslationCallback {
                override fun onTranslationsLoaded(languageKeys: HashMap<String, String>) {}
                override fun onTranslated(postedLabel: String?) {
                    val date = blogModel!!.date
                    if (date != null && postedLabel != null) {
                        binding.postedOnText.text = String.format("%s : %s", postedLabel, DateUtils.formatDate(date, "yyyy-MM-dd", "dd MMM, yyyy"))
                    }
                }
            })
        }
        if (getActivity() != null) {
            val currentActivity = getActivity()
            val imageUrl = blogModel!!.imageUrl
            val imageView = binding.blogImage
            if (currentActivity != null && imageView != null) {
                try {
                    val placeHolderDrawable = ContextCompat.getDrawable(currentActivity, R.drawable.thumbnail_travel_stories)
                    // The same drawable serves as both placeholder and error image. Results are
                    // cached on disk, loaded at immediate priority without animation, and
                    // centre-cropped.
                    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .priority(Priority.IMMEDIATE)
                            .placeholder(placeHolderDrawable)
                            .error(placeHolderDrawable)
                            .transform(CenterCrop())
                    Glide.with(currentActivity)
                            .load(GlideImageLoader.getUpdatedUrl(currentActivity, imageUrl))
                            .apply(options)
                            .into(imageView)
                } catch (e: Exception) {
                    // A load failure is logged only when the crash-reporting preference is on;
                    // otherwise it is swallowed.
                    if (AppPreferences.getInstance(currentActivity).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(currentActivity), e.message, e)
                    }
                }
            }
            val categoryName = blogModel!!.category
            // Html.fromHtml decodes markup and entities, and toString then drops the styling
            // spans, leaving plain text.
            binding.categoryText.text = Html.fromHtml(categoryName).toString();
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getActivity() != null && isAdded) {
            // The banner placeholder is shown as soon as the view exists, before any image is
            // loaded into blogImage.
            binding.blogImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_home_page_banner_placeholder))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
