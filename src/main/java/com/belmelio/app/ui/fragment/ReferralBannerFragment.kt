/*
 * Shows the referral booking banner stored in preferences and tells a host Context that implements
 * ReferralListener whether a banner was set up or was absent. The long-stay flag is decided in
 * onCreate from the host and picks the placeholder drawable. In onViewCreated, a fragment tagged
 * "profilepage" builds its Glide request inline, while any other tag goes through
 * GlideImageLoader.loadFragmentImage; both paths then attach the click handler. Views are found
 * through a per-view cache that onDestroyView empties.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.GlideImageLoader

import androidx.core.content.ContextCompat
import unnamed.DrawableUtils
import unnamed.ClickDispatcher2
class ReferralBannerFragment : BaseFragment() {

    private var isLongStay: Boolean = false

    /**
     * Set only when the host Context implements the interface. Otherwise it stays null and both
     * callbacks are skipped.
     */
    private var listener: ReferralListener? = null
    /**
     * Maps view ids to views found in the current view; cleared in onDestroyView so views from an
     * old hierarchy are not returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    interface ReferralListener {
        fun onBannerLoaded()

        fun onBannerEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReferralListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a MoreFragment host the value comes from its fromLongstay; otherwise it is true
        // only inside LongStayDetailPageActivity.
        isLongStay = if (activity is MoreFragment) {
            (context as MoreFragment).fromLongstay
        } else {
            context is LongStayDetailPageActivity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_referral_banner, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val banners = preferences.banners
        // No stored banners, or a referral entry that fails isBannerValid, gives null and leads to
        // onBannerEmpty.
        val referralBanner = if (null != banners && AppPreferences.isBannerValid(banners.referral_booking_banner)) {
            banners.referral_booking_banner
        } else null
        // When this check fails, neither listener callback fires.
        if (activity != null && isAdded && !isDetached && !isRemoving) {
            if (null != referralBanner) {
                val tag = tag
                if (tag != null && tag == "profilepage") {
                    val context = (findViewCached(R.id.imBanner) as ImageView).context
                    val imageUrl = referralBanner.mImage
                    val imageView = findViewCached(R.id.imBanner) as ImageView?
                    val isLongStay = this.isLongStay
                    if (context != null && imageView != null) {
                        try {
                            // A destroyed activity cannot host a Glide request
                            if (context !is Activity || !context.isDestroyed) {
                                val drawable = if (isLongStay) {
                                    ContextCompat.getDrawable(context, R.drawable.kk_refer_banner)
                                } else {
                                    ContextCompat.getDrawable(context, R.drawable.rd_refer_banner)
                                }
                                val request = Glide.with(context)
                                    .load(GlideImageLoader.getUpdatedUrl(context, imageUrl))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontAnimate()
                                    .priority(Priority.IMMEDIATE)
                                // The same brand drawable is used as both the placeholder and the
                                // error image.
                                val placeholderRequest = DrawableUtils.applyCrossFade(request).placeholder(drawable)
                                DrawableUtils.applyCenterCrop(placeholderRequest).error(drawable).into(imageView)
                            }
                        } catch (exception: Exception) {
                            // Load errors are swallowed, and the listener still gets
                            // onBannerLoaded below.
                            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(GlideImageLoader), exception.message, exception)
                            }
                        }
                    }
                } else {
                    GlideImageLoader.loadFragmentImage(
                        this,
                        referralBanner.mImage,
                        findViewCached(R.id.imBanner) as ImageView,
                        isLongStay
                    )
                }
                // Attached in both branches, after the image load has been started.
                findViewCached(R.id.imBanner)?.setOnClickListener {
                    ClickDispatcher2(7, referralBanner, this@ReferralBannerFragment).onClick(it)
                }
                // Fires once the load has been started, not when the image has arrived.
                listener?.let {
                    it.onBannerLoaded()
                }
            } else {
                listener?.let {
                    it.onBannerEmpty()
                }
            }
        }
    }

    /**
     * On a miss the id is looked up in the current view. A result that is not found, or no view
     * yet, returns null and is not cached, so the next call tries again.
     */
    private fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view != null) return view

        view = this.view?.findViewById<View>(id)
        view?.let { viewCache[id] = it }
        return view
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
