/*
 * Shows a sold-out card on the hotel detail screen, driven by an HdSharedViewModel scoped to the
 * host activity. setupViews gets that shared view model, attaches a click action to the
 * modify-search button and observes three LiveData values that fill the first message text and
 * toggle the card's visibility. refreshLabels loads label text for the button and the second
 * message through dbHelper inside doOnIO. SoldOutBindingInflater builds the view binding by hand
 * and throws if a required child view is missing.
 */
package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HdSoldOutShareAction
import unnamed.LayoutHotelDetailSoldoutBinding
import unnamed.setOnSingleClickListener
import unnamed.setVisible

@AndroidEntryPoint
class HdSoldOutFragment : Hilt_HdSoldOutFragment<LayoutHotelDetailSoldoutBinding>() {

    lateinit var hdSharedViewModel: HdSharedViewModel

    override fun setupViews() {
        // Views and observers are wired only while attached to a live activity; otherwise
        // hdSharedViewModel stays uninitialized.
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
            // Scoping to the activity returns the same view model instance the activity and its
            // other fragments use, so values set there reach these observers.
            hdSharedViewModel = ViewModelProvider(activity!!)[HdSharedViewModel::class.java]
            // The listener gets 1000L, and each accepted click builds a new HdSoldOutShareAction
            // bound to this fragment and invokes it at once.
            binding?.btnModifySearch?.setOnSingleClickListener(1000L) { HdSoldOutShareAction(this@HdSoldOutFragment).invoke() }
            // priceText and titleText both write txtSoldOut1, so the text shown comes from
            // whichever of them emitted last.
            hdSharedViewModel.priceText.observe(viewLifecycleOwner) { text ->
                binding?.txtSoldOut1?.text = (text)
            }
            hdSharedViewModel.titleText.observe(viewLifecycleOwner) { text ->
                binding?.txtSoldOut1?.text = (text)
            }
            // The card is shown or hidden to match each emitted isEnabledFlag value.
            hdSharedViewModel.isEnabledFlag.observe(viewLifecycleOwner) {
                binding?.cardSoldOut?.setVisible(it)
            }
        }
    }

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> LayoutHotelDetailSoldoutBinding =
        SoldOutBindingInflater

    override fun refreshLabels(forceRefresh: Boolean) {
        // Label lookup runs off the main thread on every refresh, whether forceRefresh is true or
        // false.
        doOnIO {
            dbHelper.setTextLabel(binding?.btnModifySearch, "bk_modify_search")
            dbHelper.setTextLabel(binding?.txtSoldOut2, "pd_modify_dates_message")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Handed to the base class as the inflate function. It inflates without attaching, then adds
     * the view itself only when bindToParent is true, which requires a non-null viewGroup.
     */
    internal object SoldOutBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> LayoutHotelDetailSoldoutBinding {
        override fun invoke(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bindToParent: Boolean,
        ): LayoutHotelDetailSoldoutBinding {
            val view = inflater.inflate(
                R.layout.layout_hotel_detail_soldout,
                viewGroup,
                false
            )

            if (bindToParent) {
                viewGroup!!.addView(view)
            }

            // barrier8 is checked only for presence and is not kept in the binding. If it is
            // absent, the thrown exception names the resource.
            ViewBindings.findChildViewById(view, R.id.barrier8) as Barrier?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.barrier8
                    )}"
                )

            // The layout root must be a CardView, or this cast throws ClassCastException.
            val rootView = view as CardView
            val btnModifySearch = ViewBindings.findChildViewById(view, R.id.btn_modify_search) as Button?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.btn_modify_search
                    )}"
                )

            val txtSoldOut1 = ViewBindings.findChildViewById(view, R.id.txt_sold_out1) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.txt_sold_out1
                    )}"
                )

            val txtSoldOut2 = ViewBindings.findChildViewById(view, R.id.txt_sold_out2) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.txt_sold_out2
                    )}"
                )

            // The root CardView supplies both of the first two constructor arguments.
            return LayoutHotelDetailSoldoutBinding(
                rootView,
                rootView,
                btnModifySearch,
                txtSoldOut1,
                txtSoldOut2
            )
        }
    }
}
