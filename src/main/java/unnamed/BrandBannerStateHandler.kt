/*
 * Turns each state of a brand banner request into changes on a BrandLandingActivity screen.
 * Loading shows the progress view. Error hides it and shows an alert built from the error text.
 * Success hides it, then fills the screen from the BannerModel in order: the banner image with a
 * locale-based fallback, the card image, the description, and finally a HomeOfferFragment built
 * from the JSON banner map that survives filtering. All state lives in the activity (binding,
 * mPref, brandParams, supportFragmentManager), so this class holds nothing of its own.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel
import com.belmelio.app.ui.fragment.HomeOfferFragment

import androidx.core.content.ContextCompat
/**
 * Implemented as a plain function from Resource to Unit so it can be passed wherever a state
 * callback is expected.
 */
class BrandBannerStateHandler(val activity: BrandLandingActivity) :
    Function1<Resource<BannerModel>, Unit> {
    override fun invoke(state: Resource<BannerModel>) {
        // Any Resource subtype other than the three handled here falls through to the empty else
        // branch and changes nothing.
        when (state) {
            is Resource.Loading -> {
                activity.binding.progress.visibility = View.VISIBLE
            }
            is Resource.Error -> {
                activity.binding.progress.visibility = View.GONE
                val error = state.error
                // The alert shows the message from state.error.error and routes its callback
                // through CallbackAdapter2 with the activity and code 9.
                UiUtils.showAlertDialog(
                    activity, "", error.error, false,
                    CallbackAdapter2(activity, 9), false
                )
            }
            is Resource.Success -> {
                val data = state.data
                activity.binding.progress.visibility = View.GONE
                if (data.brandBanner != null) {
                    if (data.brandBanner.bannerUrl != null) {
                        // badgeImageView is nullable here, so when the layout has no such view the
                        // banner load is skipped while the rest of Success still runs.
                        val v: ShapeableImageView? = activity.binding.badgeImageView
                        if (v != null) {
                            // A failure while building or starting the Glide load is caught here;
                            // it is logged only when crashlytics is enabled, and the card image,
                            // description and offers below still run.
                            try {
                                val lang = AppPreferences.getInstance(
                                    activity
                                ).locale
                                var error: Drawable? = null
                                // Only locale "id" picks brand_landing_id as the fallback; every
                                // other value, including null, picks brand_landing_en.
                                if (lang == "id") {
                                    error = ContextCompat.getDrawable(activity, R.drawable.brand_landing_id)
                                } else {
                                    error = ContextCompat.getDrawable(activity, R.drawable.brand_landing_en)
                                }
                                // The fallback drawable is shown if the banner URL fails to load.
                                val requestOptions: RequestOptions = RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .dontAnimate()
                                    .priority(Priority.IMMEDIATE)
                                    .error(error)
                                // The raw bannerUrl is passed through
                                // GlideImageLoader.getUpdatedUrl before loading.
                                val request = Glide.with(activity)
                                    .load(
                                        GlideImageLoader.getUpdatedUrl(
                                            activity, data.brandBanner.bannerUrl
                                        )
                                    )
                                    .apply(requestOptions)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                // The request is wrapped with cross-fade first, then center-crop,
                                // and then sent into the badge view.
                                DrawableUtils.applyCenterCrop(DrawableUtils.applyCrossFade(request))
                                    .into(v)
                            } catch (e: Exception) {
                                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(
                                        AppUtil.classTag(activity),
                                        e.message,
                                        e
                                    )
                                }
                            }
                        }
                    }
                }
                // The card image depends only on cardImage, so it still loads when bannerUrl is
                // null.
                if (data.brandBanner != null && data.brandBanner.cardImage != null) {
                    GlideImageLoader.loadCroppedImage(
                        activity, data.brandBanner.cardImage, activity.binding.aboutIV, false
                    )
                }
                if (data.brandBanner != null) {
                    // brandDescription is assigned even when null, which leaves the title empty.
                    activity.binding.titleView.text = data.brandBanner.brandDescription
                }
                // mBanners is a JSON object; its keys are ignored and only the values are parsed.
                if (data.mBanners != null && data.mBanners.size() > 0) {
                    val banners = ArrayList<Banner>()
                    for ((_, jsonElement) in data.mBanners.entrySet()) {
                        // Each entry has its own try, so a value that is not a JSON object, or one
                        // Gson cannot map, drops that entry alone.
                        try {
                            if (jsonElement.asJsonObject.size() > 0) {
                                val banner = Gson().fromJson(jsonElement, Banner::class.java)
                                // Banners with a null or empty image are dropped.
                                if (banner != null && !banner.mImage.isNullOrEmpty()) {
                                    // Only banners whose userBouquetGroup is "T" can be kept. For
                                    // example, a user in segment "A" keeps a banner for "A" but
                                    // not one for "B". A user with no segment keeps a banner only
                                    // if its segment is null.
                                    if ("T" == banner.userBouquetGroup) {
                                        // Keep bouquet banners for the user's segment, or unsegmented ones when the user has none
                                        if (activity.mPref.getBouquetSegment().equals(banner.userBouquetSegment) ||
                                            (activity.mPref.getBouquetSegment().isNullOrEmpty() &&
                                                banner.userBouquetSegment == null)
                                        ) {
                                            banners.add(banner)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            if (activity.mPref.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    AppUtil.classTag(activity),
                                    e.message,
                                    e
                                )
                            }
                        }
                    }
                    // The fragment is added only when at least one banner passed the filters.
                    // Because add is used rather than replace, each such Success puts one more
                    // HomeOfferFragment into the container.
                    if (!banners.isEmpty()) {
                        val fragmentManager = activity.supportFragmentManager
                        val transaction =
                            MiscUtils.wrapFragmentManager(fragmentManager, fragmentManager)
                        transaction.setReorderingAllowed(true)
                        val args = Bundle()
                        val fragment: Fragment = HomeOfferFragment()
                        if (!banners.isEmpty()) {
                            // The arguments carry the filtered list, the brand slug from
                            // activity.brandParams, and a flag marking that banners are present.
                            args.putParcelableArrayList("extra-banners", banners)
                            args.putString(
                                "extra-brand-slug", activity.brandParams.brandSlug
                            )
                            args.putBoolean("extra-has-banners", true)
                            fragment.arguments = args
                        }
                        // commit schedules the transaction rather than running it at once.
                        transaction.add(R.id.offerFragmentContainer, fragment).commit()
                    }
                }
            }
            else -> {}
        }
    }
}
