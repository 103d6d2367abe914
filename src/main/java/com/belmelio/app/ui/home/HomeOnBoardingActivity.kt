package com.belmelio.app.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belmelio.app.databinding.ActivityHomeOnBoardingBinding
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.AppPreferences
import unnamed.DispatchingClickListener

/**
 * Home onboarding: a pager over the stored onboarding images (AppPreferences.getHomeOnBoarding),
 * started once from the home screen. Its button pages on or closes the screen
 * (DispatchingClickListener, case 2).
 */
class HomeOnBoardingActivity : BaseActivity() {

    lateinit var viewBinding: ActivityHomeOnBoardingBinding

    /** The image URLs of the onboarding pages, in order. */
    var pages: List<String> = emptyList()

    private val autoScrollHandler = Handler(Looper.getMainLooper())

    private val autoScroll = object : Runnable {
        override fun run() {
            if (pages.isNotEmpty()) {
                viewBinding.viewPager.setCurrentItem((viewBinding.viewPager.currentItem + 1) % pages.size, true)
                autoScrollHandler.postDelayed(this, AUTO_SCROLL_DELAY)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHomeOnBoardingBinding.inflate(layoutInflater, null)
        setContentView(viewBinding.root)
        val pref = AppPreferences.getInstance(this)
        pages = pref.getHomeOnBoarding() ?: emptyList()
        // Shown once: the home screen opens this screen only while the flag is set.
        pref.prefs.edit().putBoolean("pref_show_home_on_boarding", false).apply()
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = HomeOnBoardingImageFragment().apply {
                arguments = Bundle().apply { putInt("ARG_URL", position) }
            }
        }
        viewBinding.nextButton.setOnClickListener(DispatchingClickListener(this, 2))
    }

    /** Pages on by itself every few seconds, wrapping round to the first page. */
    fun startAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScroll)
        autoScrollHandler.postDelayed(autoScroll, AUTO_SCROLL_DELAY)
    }

    override fun onDestroy() {
        autoScrollHandler.removeCallbacks(autoScroll)
        super.onDestroy()
    }

    companion object {
        private const val AUTO_SCROLL_DELAY = 3000L
    }
}
