/*
 * Shows the refer-and-earn banner on the home screen, picking the koolkost or belmelio entry from
 * stored preferences by home screen state. Each resume registers with EventBus, resolves the
 * brand, then loads the image or hides the container. A BannerEvent delivered while registered
 * repeats the lookup and load, and onPause unregisters. Glide loads the image with a
 * brand-specific drawable as both placeholder and error image, and failures are logged only when
 * Crashlytics is enabled.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belmelio.app.R
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppPreferences
import unnamed.BannerEvent
import unnamed.GlideImageLoader
import unnamed.AppUtil

import androidx.core.content.ContextCompat
import unnamed.DrawableUtils
import unnamed.ClickDispatcher8
open class ReferAndEarnBannerFragment : BaseFragment() {

    private var mBannerContainer: LinearLayout? = null
    private var mBannerImage: ImageView? = null
    private var mLabelView: TextView? = null
    var banner: Banner? = null
    /**
     * Set in onResume. A value equal to "koolkost", ignoring case, selects the kk banner, and
     * anything else selects the default one.
     */
    private var brand = "belmelio"
    /**
     * Kept in step with brand by updateBanner; loadBanner passes it on to pick the placeholder
     * drawable.
     */
    private var isKoolkost = false

    /**
     * banner becomes null when no banners are stored or the chosen entry fails isBannerValid.
     */
    private fun updateBanner() {
        if (brand.equals("koolkost", ignoreCase = true)) {
            isKoolkost = true
            val banners: BannerModel.Banners? = preferences.banners
            banner = if (null != banners && AppPreferences.isBannerValid(banners.kkHomeReferAndEarn)) {
                banners.kkHomeReferAndEarn
            } else null
        } else {
            isKoolkost = false
            val banners: BannerModel.Banners? = preferences.banners
            banner = if (null != banners && AppPreferences.isBannerValid(banners.homeReferAndEarn)) {
                banners.homeReferAndEarn
            } else null
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_refer_earn, container, false)
        mLabelView = view.findViewById(R.id.tvReferAndEarnLabel)
        mBannerImage = view.findViewById(R.id.ivReferAndEarnBanner)
        mBannerContainer = view.findViewById(R.id.llReferAndEarnBanner)
        mBannerImage!!.setOnClickListener(ClickDispatcher8(this, 2))
        return view
    }

    /**
     * Delivered on the main thread, so the views can be touched; events arrive only between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BannerEvent?) {
        updateBanner()
        loadBanner("handleMessage")
    }

    final override fun onPause() {
        super.onPause()
        // Pairs with register in onResume, since EventBus throws when the same subscriber
        // registers twice.
        EventBus.getDefault().unregister(this)
    }

    final override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        var appType = AppPreferences.getInstance(context).getHomeScreenState()
        // App type 1 switches this instance to the koolkost brand. Any other type switches it back.
        if (appType == 1) {
            brand = "koolkost"
        } else {
            brand = "belmelio"
        }
        updateBanner()
        // A null banner hides the container here. An event still calls loadBanner, which also
        // hides it.
        if (null != banner) {
            loadBanner("onResume")
        } else {
            mBannerContainer?.visibility = View.GONE
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadBanner(called: String) {
        val view = view
        // Returns before touching views when none exist, for example if an event arrives after the
        // view was destroyed.
        if (null == view) {
            return
        }
        // A banner whose image string is empty is handled like a missing banner and hides the
        // container.
        if (null != banner && !TextUtils.isEmpty(banner!!.mImage)) {
            mBannerContainer!!.visibility = View.VISIBLE
            val context = mBannerImage!!.context

            // Captures context and the brand flag, and rechecks mBannerImage when called.
            fun loadImage(imageName: String?, isKoolkost: Boolean) {
                if (null == context || null == mBannerImage) {
                    return
                }
                try {
                    val drawable = if (isKoolkost) ContextCompat.getDrawable(context, R.drawable.kk_placeholder_80) else ContextCompat.getDrawable(context, R.drawable.thumbnail_sale_banner)
                    val requestOptions = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .priority(Priority.IMMEDIATE)
                            .error(drawable)
                            .placeholder(drawable)
                    val request = Glide.with(context)
                            .load(GlideImageLoader.getUpdatedUrl(context, imageName))
                            .apply(requestOptions)
                    // The request passes through DrawableUtils' cross-fade, center-crop and
                    // signature helpers in that order. A null image name is given as an empty
                    // string to the signature step.
                    DrawableUtils.applySignature(DrawableUtils.applyCenterCrop(DrawableUtils.applyCrossFade(request)), context, imageName
                            ?: "").into(mBannerImage!!)
                } catch (exception: Exception) {
                    // The exception is swallowed either way, and the container stays visible.
                    if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(context), exception.message, exception)
                    }
                }
            }
            loadImage(banner!!.mImage, isKoolkost)
        } else {
            mBannerContainer!!.visibility = View.GONE
        }
    }

    /**
     * The flag is not read, and the label is always set from dbHelper under the key "rf_and_earn".
     */
    final override fun refreshLabels(locale_languageChangeOnly: Boolean) {
        var langKey = "rf_and_earn"
        dbHelper.setTextLabel(mLabelView, langKey)
    }
}
