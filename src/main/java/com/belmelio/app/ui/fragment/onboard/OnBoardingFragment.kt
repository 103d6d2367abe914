/*
 * Renders one onboarding page. Its position, read from the arguments in onCreate, selects both the
 * image and the label keys. setupViews applies custom fonts when they are enabled and loads one of
 * three images through Glide. refreshLabels fetches the title and description in the background
 * and sets them on the UI thread. inflateBinding builds the view binding by hand and fails at once
 * if a required child view is missing. A position of -1 means no page was chosen, so neither
 * labels nor image are loaded.
 */
package com.belmelio.app.ui.fragment.onboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.belmelio.app.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ErrorLogger2
import androidx.core.content.res.ResourcesCompat
import unnamed.FragmentOnboardBinding
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import unnamed.DrawableUtils

import androidx.viewbinding.ViewBindings
@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment<FragmentOnboardBinding>() {

    var position = -1

    // Loads the page's title and description labels in the background and shows them on the UI thread.
    override fun refreshLabels(forceRefresh: Boolean) {
        position.takeIf { it > -1 }?.apply {
            try {
                // Label keys start at 1: position 0 reads onboarding_title_1 and
                // onboarding_description_1.
                val pos = this + 1
                doOnIO {
                    val title = dbHelper.getLabel("onboarding_title_$pos")
                    val description = dbHelper.getLabel("onboarding_description_$pos")
                    doOnUI {
                        // Binding is reached through ?., so if binding is null when this block
                        // runs, nothing is set.
                        binding?.tvOnBoardingTitle?.apply { text = title }
                        binding?.tvOnBoardingDetail?.apply { text = description }
                    }
                }
            } catch (e: Exception) {
                val appPreferences = preferences
                if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    // Inside apply, this is the Int position, so the fragment is named explicitly
                    // for the tag.
                    ErrorLogger2.logError(AppUtil.classTag(this@OnBoardingFragment), e.message, e)
                }
            }
        }
    }

    override fun setupViews() {
        context?.takeIf { pref.isCustomFontEnabled() }?.run {
            binding?.apply {
                // requireContext cannot throw here because the context was just checked non-null.
                tvOnBoardingTitle.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.manrope_bold))
                tvOnBoardingDetail.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.manrope_regular))
            }
        }
        // Positions 0 to 2 map to the three drawables, so 1 gives ic_on_board_2; any other value
        // gives -1 and skips the image.
        val imageRes = when (position) {
            0 -> R.drawable.ic_on_board_1
            1 -> R.drawable.ic_on_board_2
            2 -> R.drawable.ic_on_board_3
            else -> -1
        }
        if (imageRes != -1) {
            binding?.onBoardingImg?.apply {
                if (context != null) {
                    try {
                        // The grey colour shows while the image loads and stays if the load fails.
                        val requestOptions: RequestOptions = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate().placeholder(R.color.grey_light)
                            .error(
                                R.color.grey_light
                            )
                        val requestBuilder: RequestBuilder<Drawable> =
                            Glide.with(this).load(imageRes).apply(requestOptions)
                        // The builder passes through applyCrossFade, applyCenterCrop and then
                        // applySignature with the context and imageRes, and into(this) then loads
                        // it into this image view.
                        DrawableUtils.applySignature(DrawableUtils.applyCenterCrop(DrawableUtils.applyCrossFade(requestBuilder)),
                            context, imageRes).into(this)
                    } catch (e: Exception) {
                        if (context != null && pref.isCrashlyticsEnabled())
                            ErrorLogger2.logError(AppUtil.classTag(this.context), e.message, e)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getInt returns 0 when ARG_POSITION is absent, so arguments without that key show the
            // first page.
            position = requireArguments().getInt("ARG_POSITION")
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When a pager marks this page visible after it has already resumed, onResume is run again
        // by hand.
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    // Inflates the layout and binds its required child views.
    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardBinding {
        return inflate@{ inflater, parent, attachToRoot ->
            val view = inflater.inflate(R.layout.fragment_onboard, parent, false)
            if (attachToRoot) {
                parent!!.addView(view)
            }
            // id always holds the view being checked, so the exception names the first missing
            // one: with llAnimation present but onBoardingImg absent, it names onBoardingImg.
            var id = R.id.llAnimation
            if (ViewBindings.findChildViewById(view, R.id.llAnimation) as LinearLayout? != null) {
                id = R.id.onBoardingImg
                val image = ViewBindings.findChildViewById(view, R.id.onBoardingImg) as ImageView?
                if (image != null) {
                    id = R.id.tvOnBoardingDetail
                    val detail = ViewBindings.findChildViewById(view, R.id.tvOnBoardingDetail) as TextView?
                    if (detail != null) {
                        id = R.id.tvOnBoardingTitle
                        val title = ViewBindings.findChildViewById(view, R.id.tvOnBoardingTitle) as TextView?
                        if (title != null) {
                            // The root view is cast to LinearLayout, and llAnimation is checked
                            // but not stored in the binding.
                            return@inflate FragmentOnboardBinding(view as LinearLayout, image, detail, title)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }
}
