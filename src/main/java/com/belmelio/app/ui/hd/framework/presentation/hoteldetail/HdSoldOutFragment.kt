package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.ui.fragment.RdBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HdSoldOutShareAction
import unnamed.LayoutHotelDetailSoldoutBinding
import unnamed.TriInflateFunction
import unnamed.ViewFinder
import unnamed.setOnSingleClickListener
import unnamed.setVisible

@AndroidEntryPoint
class HdSoldOutFragment : RdBaseFragment<LayoutHotelDetailSoldoutBinding>() {

    lateinit var sharedViewModel: HdSharedViewModel

    override fun setupViews() {
        // Views and observers are wired only while attached to a live activity; otherwise
        // sharedViewModel stays uninitialized.
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
            // Scoped to the activity, so this fragment shares one HdSharedViewModel instance with
            // the host and its other fragments.
            sharedViewModel = ViewModelProvider(activity!!)[HdSharedViewModel::class.java]
            binding?.btnModifySearch?.setOnSingleClickListener(1000L, HdSoldOutShareAction(this@HdSoldOutFragment))
            // Bound to viewLifecycleOwner, so these observers are removed when the view is
            // destroyed and do not pile up across view recreations.
            sharedViewModel.priceText.observe(viewLifecycleOwner) { text ->
                binding?.txtSoldOut1?.text = (text)
            }
            sharedViewModel.titleText.observe(viewLifecycleOwner) { text ->
                binding?.txtSoldOut1?.text = (text)
            }
            // The whole card is shown or hidden from the shared flag.
            sharedViewModel.isEnabledFlag.observe(viewLifecycleOwner) {
                binding?.cardSoldOut?.setVisible(it)
            }
        }
    }

    override fun getBindingInflater(): TriInflateFunction<LayoutInflater, ViewGroup?, Boolean, LayoutHotelDetailSoldoutBinding> {
        return SoldOutBindingInflater
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Label lookup runs off the main thread on every visibility change, whether isVisible is
        // true or false.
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

    internal object SoldOutBindingInflater :
        TriInflateFunction<LayoutInflater, ViewGroup?, Boolean, LayoutHotelDetailSoldoutBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bindToParent: Boolean,
        ): LayoutHotelDetailSoldoutBinding {
            // Inflated with attachToRoot false so layout params come from viewGroup, while
            // attaching is left to bindToParent.
            val view = inflater.inflate(
                R.layout.layout_hotel_detail_soldout,
                viewGroup,
                false
            )

            // viewGroup must be non-null whenever bindToParent is true, or this throws.
            if (bindToParent) {
                viewGroup!!.addView(view)
            }

            // The barrier is only checked for presence; no reference to it is kept in the binding.
            ViewFinder.findChildViewById(R.id.barrier8, view) as Barrier?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.barrier8
                    )}"
                )

            // The layout root must be a CardView, otherwise the cast throws ClassCastException.
            val rootView = view as CardView
            // Each required child fails fast with its resource name in the message.
            val btnModifySearch = ViewFinder.findChildViewById(R.id.btn_modify_search, view) as Button?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.btn_modify_search
                    )}"
                )

            val txtSoldOut1 = ViewFinder.findChildViewById(R.id.txt_sold_out1, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.txt_sold_out1
                    )}"
                )

            val txtSoldOut2 = ViewFinder.findChildViewById(R.id.txt_sold_out2, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.txt_sold_out2
                    )}"
                )

            // The root CardView fills both the root slot and the card slot.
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
