/*
 * Shows or hides a single spotlight banner image, based on the banners read from preferences.
 * updateSpotlight takes newBelmelioSpotlight when it passes the validity check, loads its image
 * through GlideImageLoader, and sets content and image visibility together. The binding comes from
 * SpotLightFragmentBindingInflater, and the cache map is emptied whenever the view is destroyed.
 */
package com.belmelio.app.ui.home

import unnamed.setVisible
import unnamed.AppPreferences
import android.view.LayoutInflater
import android.view.ViewGroup

import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.LinkedHashMap

import unnamed.GlideImageLoader
import unnamed.RoundImageCardBinding

@AndroidEntryPoint
class SpotLightFragment : ThemeFragment<RoundImageCardBinding>() {
    @JvmField
    val cache: LinkedHashMap<Any, Any> = LinkedHashMap()

    /**
     * Shows the spotlight only when the fragment is attached, stored banners exist and
     * newBelmelioSpotlight passes isValidBanner. Otherwise it hides both the container and the
     * image. While detached or being removed, it returns without changing anything.
     */
    override fun updateSpotlight() {
        if (activity == null || !isAdded || isDetached || isRemoving || activity == null) return
        // The !! throws if preferences is null here. A null banners value is allowed and leads to
        // the hidden branch.
        val banners: BannerModel.Banners? = preferences!!.banners
        var s: Banner? = null
        if (banners != null) {
            s = if (AppPreferences.isBannerValid(banners.newBelmelioSpotlight))
                banners.newBelmelioSpotlight
            else null
        }
        if (s != null) {
            binding?.content?.let { it.setVisible(true) }
            binding?.image?.let { it.setVisible(true) }
            GlideImageLoader.loadImageWithTransform(
                binding?.image, s.mImage
            )
        } else {
            binding?.content?.let { it.setVisible(false) }
            binding?.image?.let { it.setVisible(false) }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RoundImageCardBinding?
        get() = SpotLightFragmentBindingInflater

    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so the map holds nothing once the view is torn down and
        // a recreated view starts empty.
        clearCache()
    }
}
