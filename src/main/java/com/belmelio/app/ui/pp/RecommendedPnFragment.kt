/*
 * Sets up the Most Used header once the fragment is attached. It binds three shared view model
 * LiveData streams to handlers built around this fragment, loads the section icon with Glide, and
 * sets the title text from the most_used label key. Nothing is done when the fragment has no
 * activity or is detached or being removed.
 */
package com.belmelio.app.ui.pp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belmelio.app.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ApplyPnSelectionAction
import unnamed.CallbackDispatcher
import unnamed.CategoryAction
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.inflateRecommendedPn
import unnamed.AppUtil
import unnamed.AppPreferences
import unnamed.ErrorLogger2
import unnamed.HotelListBinding2
import unnamed.ObserverAdapter
import com.bumptech.glide.Priority
import unnamed.PromoAction
import unnamed.SwitchObserver
import unnamed.ViewCacheHelper

import unnamed.DrawableUtils
/**
 * Fragment of the "Most Used" section, showing its icon and label and observing the shared
 * view model's data.
 */
@AndroidEntryPoint
class RecommendedPnFragment : Hilt_RecommendedPnFragment<HotelListBinding2>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HotelListBinding2
        get() = ::inflateRecommendedPn

    override fun setupViews() {
        // Returning early also skips initSharedViewModel, so no observers are registered for a
        // fragment that is leaving.
        if (activity == null || !isAdded || isDetached || isRemoving || activity == null) return; 
        // This must run before the observe calls, which reach sharedViewModel through ?. and would
        // register nothing if it were still null.
        initSharedViewModel()
        sharedViewModel?.pnListData?.observe(
            this,
            ObserverAdapter(CategoryAction(this), 4)
        )
        sharedViewModel?.mostUsedUnselectLiveData?.observe(
            this,
            androidx.lifecycle.Observer(ApplyPnSelectionAction(this))
        )
        sharedViewModel?.promoItemsLiveData?.observe(
            this,
            CallbackDispatcher(PromoAction(this), 8)
        )
        val placeholder: Int? = R.drawable.ic_most_used
        val imageView: ImageView? = binding?.headerImage
        if (imageView != null && imageView.context != null) {
            // Glide failures are caught so that a failed image load does not stop the title label
            // from being set below.
            try {
                DrawableUtils.applySignature(DrawableUtils.applyCrossFade(Glide.with(imageView.context)
                            .load(placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .fitCenter()
                            .priority(Priority.IMMEDIATE)), imageView.context, placeholder ?: R.drawable.ic_most_used).into(imageView)
            } catch (e: Exception) {
                // Errors are reported only when crash reporting is enabled in AppPreferences, and
                // otherwise they are dropped.
                if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
        dbHelper.setTextLabel(binding?.titleText, "most_used")
    }
}
