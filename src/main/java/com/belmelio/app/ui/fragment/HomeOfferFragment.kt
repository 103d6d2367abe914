/*
 * Shows a paged, auto-scrolling carousel of offer banners on the home screen, one OfferFragment
 * per Banner. The arguments read in onCreate pick the source. A flagged, non-empty banner list is
 * shown at once in setupViews. Otherwise HomeBannerListLoader is launched, and each BannerEvent
 * relaunches it while no banners were passed. setupBannerPager installs the adapter and calls
 * startAutoScroll, whose job is cancelled on touch-down and restarted on touch-up. EventBus
 * registration lasts from onCreate to onDestroy, so events can arrive when the fragment has no
 * view.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.CompositePageTransformer
import com.belmelio.app.R
import com.belmelio.app.databinding.FragmentHomeOfferBinding
import com.belmelio.app.model.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BannerEvent
import unnamed.DbHelper
import unnamed.HomeBannerListLoader
import unnamed.SideItemsPageTransformer

class HomeOfferFragment : RdBaseFragment<FragmentHomeOfferBinding>() {

    /**
     * Read from the "Long Stay" argument; it hides the see-all link and is passed on to each
     * banner page.
     */
    var isLongStay: Boolean = false
    /**
     * When false, banners come from HomeBannerListLoader, both in setupViews and on each
     * BannerEvent.
     */
    private var hasBanners: Boolean = false
    /**
     * BannerPagerAdapter reads this field on each call, so its count and pages follow whatever
     * list is assigned here.
     */
    var banners: ArrayList<Banner>? = ArrayList()
    /**
     * startAutoScroll cancels the previous job before starting a new one, so at most one scroll
     * loop runs through it.
     */
    private var autoScrollJob: Job? = null
    /** The running banner load: a newer one (BannerEvent) cancels it, so an older list can't land last. */
    private var bannerLoadJob: Job? = null
    /**
     * Passed to each page as listing_brand_type; it is null if the argument is absent.
     */
    private var brandSlug: String? = ""

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeOfferBinding = FragmentHomeOfferBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistered only in onDestroy, so onEvent can run before setupViews or after the view
        // is destroyed.
        EventBus.getDefault().register(this)
        val extra = arguments
        extra?.let {
            isLongStay = it.getBoolean("Long Stay")
            hasBanners = extra.getBoolean("extra-has-banners")
            banners = it.getParcelableArrayList<Banner>("extra-banners")
            brandSlug = it.getString("extra-brand-slug")
            // When no banners were passed, the banner list is removed from the arguments, so a
            // recreated fragment reads it at its default.
            if (!hasBanners)
                it.remove("extra-banners")
        }
    }

    override fun setupViews() {
        binding?.let { viewBinding ->
            viewBinding.txtSeeAll.apply {
                if (isLongStay)
                    visibility = View.GONE
            }
            // Clipping is turned off and three off-screen pages are kept, so neighbouring pages
            // stay laid out for the page transformer.
            binding?.pageOffer?.apply {
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3
                setPageTransformer(CompositePageTransformer().also { it.addTransformer(SideItemsPageTransformer(this)) })
                // Pause auto scrolling while the user touches the pager
                getChildAt(0).setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN ->
                            autoScrollJob?.cancel()
                        // Restarting reads currentItem afresh, so scrolling resumes from the page
                        // the user left it on.
                        MotionEvent.ACTION_UP ->
                            startAutoScroll()
                    }
                    // Returning false leaves the event unconsumed, so the pager's inner
                    // RecyclerView still handles the swipe.
                    false
                }
            }

            // Passed banners are used only when the flag is set and the list is non-empty; a flag
            // with an empty list still triggers a load.
            if (hasBanners && !(banners.isNullOrEmpty())) {
                viewBinding.txtSeeAll.visibility = View.GONE
                setupBannerPager()
            } else {
                // Stored so that a later BannerEvent can cancel this load before it starts its
                // own.
                bannerLoadJob = lifecycleScope.launch {
                    HomeBannerListLoader(this@HomeOfferFragment, "setupViews").loadBanners()
                }
            }
        }

        // Adds a full OfferFragment over R.id.container with an empty banner list. It goes on the
        // back stack, so Back returns here.
        binding?.txtSeeAll?.setOnClickListener {
            val fragment = OfferFragment()
            val args = Bundle()
            val list = ArrayList<Banner>()
            args.putParcelableArrayList("extra-banners", list)
            fragment.arguments = args
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.container, fragment, OfferFragment::class.java.name)
            transaction.addToBackStack(OfferFragment::class.java.name)
            transaction.setCustomAnimations(
                R.anim.slide_in_up, R.anim.stay_in_place, R.anim.stay_in_place,
                R.anim.slide_out_down
            )
            transaction.commit()
        }
    }

    /**
     * Does nothing when the fragment has no view. A null or empty list hides the whole section
     * instead of showing an empty pager.
     */
    fun setupBannerPager() {
        if (view != null) {
            binding?.let {
                if (banners.isNullOrEmpty()) {
                    it.root.visibility = View.GONE
                } else {
                    it.root.visibility = View.VISIBLE
                    it.pageOffer.apply {
                        // A new adapter is created on each call, so calling again after the list
                        // changes rebuilds every page.
                        adapter = BannerPagerAdapter(this@HomeOfferFragment)
                        // With two or more banners the pager opens on index 1 without animation; a
                        // single banner stays at index 0.
                        if (banners!!.size > 1) {
                            setCurrentItem(1, false)
                        }
                        startAutoScroll()
                    }
                }
            }
        }
    }

    /**
     * Builds each page from the banner at its position, falling back to "" or false for missing
     * fields. The banner key is added only when it is non-empty.
     */
    inner class BannerPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = banners?.size ?: 0
        override fun createFragment(pos: Int): Fragment {
            val banner = banners?.get(pos)
            val bannerKey = banner?.mBannerKey
            val bundle = Bundle()
            bundle.putString("extra_offer_image_url", banner?.mImage ?: "")
            bundle.putBoolean("extra_offer_clickable", banner?.mIsBannerClickable ?: false)
            bundle.putString("extra_offer_target_url", banner?.mTargetLink ?: "")
            bundle.putInt("extra_offer_position", pos)
            bundle.putString("listing_brand_type", brandSlug)
            bundle.putBoolean("is_coming_from_longstay", isLongStay)
            if (!TextUtils.isEmpty(bannerKey)) {
                bundle.putString("extra_banner_key", bannerKey)
            }
            val offerFragment = OfferFragment()
            offerFragment.arguments = bundle
            return offerFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BannerEvent) {
        if (!hasBanners) {
            bannerLoadJob?.cancel()
            bannerLoadJob = lifecycleScope.launch {
                HomeBannerListLoader(this@HomeOfferFragment, "onEvent").loadBanners()
            }
        }
    }

    /**
     * Every 3500 ms this moves one page forward with animation, and after the last page it jumps
     * back to 0 without animation. With 3 banners starting at index 1, it goes 1→2, then jumps to
     * 0, then 0→1→2 and so on. position is re-read from currentItem after each step. The loop runs
     * in the pager's view-tree lifecycle scope, and autoScrollJob becomes null when no pager or
     * owner exists.
     */
    fun startAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = binding?.pageOffer?.let { pager ->
            pager.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val interval = 3500L
                var position = pager.currentItem
                while (true) {
                    delay(interval)
                    // The count is read on each tick. With 0 or 1 items, position >= count − 1
                    // always holds, so the pager is simply set to 0.
                    val totalItemCount = pager.adapter?.itemCount ?: 0
                    pager.run {
                        if (position >= totalItemCount - 1) {
                            position = 0
                            setCurrentItem(position, false)
                        } else {
                            setCurrentItem(++position, true)
                        }
                        position = currentItem
                    }
                }
            }
        }
    }

    /**
     * Sets the promos heading from the hm_promos_offers label; isDueToLanguageChange is not used.
     */
    override fun refreshLabels(isDueToLanguageChange: Boolean) {
        dbHelper.setTextLabel(binding?.txtPromos, "hm_promos_offers")
    }
}
