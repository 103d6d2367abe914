/*
 * Shows a gift card banner image. It is visible only when a stored flag is on and the user's
 * domain and currency both appear in comma-separated label lists. onViewCreated registers with
 * EventBus and draws the banner once. Each BannerEvent, delivered on the main thread, redraws it
 * until onDestroyView unregisters. showBanner reads the banner from preferences, loads its image
 * when it has one, and then sets the final visibility from the flag and the two lists.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.belmelio.app.R
import com.belmelio.app.model.Banner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BadFeedbackClickListener
import unnamed.BannerEvent
import unnamed.ViewIds
import unnamed.ViewIds2
import unnamed.GlideImageLoader

class GiftCardBannerFragment : BaseFragment() {
    /**
     * Keeps the last banner read. If preferences is null, the previous value stays.
     */
    private var banner: Banner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_gift_card_banner, container, false)
            ?: throw NullPointerException("rootView")
        val imageView = view as ImageView
        imageView.setOnClickListener(BadFeedbackClickListener(this, 25))
        return imageView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banners may be stored after this (the home's banner request): BannerEvent shows it then.
        EventBus.getDefault().register(this)
        showBanner(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BannerEvent) {
        // No view exists outside the onCreateView to onDestroyView span, so an event in that gap
        // is ignored.
        view?.let { showBanner(it) }
    }

    private fun showBanner(view: View) {
        preferences?.run {
                banner = getGiftCardBanner()
        }

        // A null banner falls to the elvis branch, which hides the image.
        banner?.run {
            val fragmentView = this@GiftCardBannerFragment.view
            if (fragmentView != null) {
                // This branch only decides whether to load the image. The visibility set here is
                // replaced by the flag and list check below whenever the fragment view exists.
                if (!TextUtils.isEmpty(mImage)) {
                    fragmentView.findViewById<ImageView>(ViewIds2.iv_gift_card_banner)?.visibility = View.VISIBLE
                    GlideImageLoader.loadPromoBanner(
                        fragmentView.findViewById<ImageView>(ViewIds2.iv_gift_card_banner)?.context,
                        banner?.mImage,
                        fragmentView.findViewById<ImageView>(ViewIds2.iv_gift_card_banner)
                    )
                } else {
                    fragmentView.findViewById<ImageView>(ViewIds2.iv_gift_card_banner)?.visibility = View.GONE
                }

                // Show the banner only when purchase is enabled for the user's country and currency
                val bannerView = fragmentView.findViewById<ImageView>(ViewIds2.iv_gift_card_banner)!!

                val countrySet: ArrayList<String> =
                    parseList(dbHelper.getLabel("purchase_gift_card_for_domain"))
                val currencySet: ArrayList<String> =
                    parseList(dbHelper.getLabel("purchase_gift_card_for_currency"))

                val userCountry = preferences.getDomainName()
                val userCurrency = preferences.currencyUpper

                // If the flag was never stored, it reads as false and the banner is hidden.
                val isEnabled = preferences.prefs.getBoolean("pref_gift_card_purchase_enabled", false)

                // The trimmed user value must equal a list entry exactly. Entries split from a
                // comma list are trimmed.
                val isCountryAllowed = !userCountry.isNullOrEmpty() && countrySet.contains(userCountry.trim { it <= ' ' })

                val isCurrencyAllowed = !userCurrency.isNullOrEmpty() && currencySet.contains(userCurrency.trim { it <= ' ' })
                // For example, with the flag on, a country list of "ID,SG" and a currency list of
                // "IDR", a user with " SG " and "IDR" sees the banner, while a user with "MY" does
                // not.
                if (isEnabled && isCountryAllowed && isCurrencyAllowed) {
                    bannerView.visibility = View.VISIBLE
                } else {
                    bannerView.visibility = View.GONE
                }
            }
        } ?: run {
            view.findViewById<ImageView>(ViewIds2.iv_gift_card_banner)?.visibility = View.GONE
        }
    }

    /**
     * For example, "ID,SG" gives ["ID", "SG"] with the pieces trimmed, and "ID" gives ["ID"]. An
     * empty string gives [""]. Without a comma, raw must be non-null.
     */
    private fun parseList(raw: String?): ArrayList<String> {
        // Order and duplicates are kept. A trailing comma adds an empty entry, so "ID," gives
        // ["ID", ""].
        val set = ArrayList<String>()
        if (!raw.isNullOrEmpty() && raw.contains(",")) {
            set.addAll(raw.split(",").map { piece -> piece.trim { it <= ' ' } })
        } else {
            set.add(raw!!.trim { it <= ' ' })
        }
        return set
    }
}
