/*
 * Wraps the banner layout, whose root must be a FragmentContainerView, as a ViewBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** HomeFragment's widget binding of res/layout/layout_gift_card_banner_home.xml: the gift-card banner container. */
class GiftCardContainerBinding(val rootView: FragmentContainerView) : ViewBinding {
    override fun getRoot(): FragmentContainerView = rootView

    companion object {
        /**
         * The view is inflated without being attached, so the caller adds the root to parent; any
         * other root type throws ClassCastException.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): GiftCardContainerBinding =
            GiftCardContainerBinding(inflater.inflate(R.layout.layout_gift_card_banner_home, parent, false) as FragmentContainerView)
    }
}
