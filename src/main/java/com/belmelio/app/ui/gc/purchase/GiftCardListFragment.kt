/*
 * Shows gift card templates passed in as a serialized argument, as a horizontal popular list and a
 * two-column grid of all templates, and turns a tapped template into a details request. The
 * activity-scoped purchase view model fetches the details by the template's slug. The observer
 * registered in onCreate then hands the converted details, together with this fragment's template,
 * to the hosting activity. The redirect listener is held only between onStart and onStop, so
 * details that arrive outside that window are not forwarded.
 */
package com.belmelio.app.ui.gc.purchase

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.GcTemplateModel
import com.belmelio.app.model.gc.purchase.GiftCardDetailsModel
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.model.gc.purchase.TemplatesData
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
import unnamed.Resource
import unnamed.FragmentGiftCardListBinding
import unnamed.GcTemplateAdapter
import unnamed.TemplateSelector as GiftCardSelectListener
import unnamed.SpacingItemDecoration
import androidx.lifecycle.ViewModelProvider

import unnamed.AnalyticsUtils3
class GiftCardListFragment : BaseFragment(), GiftCardSelectListener {

    /**
     * Null when no argument was given; then neither list gets an adapter and no redirect is ever
     * sent.
     */
    private var giftCardTemplate: GcTemplateModel? = null
    private var purchaseViewModel: GcPurchaseViewModel? = null
    private var sharedViewModel: GcSharedViewModel? = null
    private lateinit var fragmentGiftCardListBinding: FragmentGiftCardListBinding
    private var redirectListener: IRedirectListener? = null


    /**
     * The hosting activity must implement this, since onStart casts the activity to it and a
     * non-implementing activity throws ClassCastException there.
     */
    interface IRedirectListener {
        fun onRedirect(
            details: GiftCardDetailsModel,
            template: GcTemplateModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            giftCardTemplate = it.getSerializable("gift_card_template_data") as GcTemplateModel?
        }

        // Both view models are obtained from the activity's provider, so every fragment of the
        // same activity sees the same instances and the state kept in them.
        purchaseViewModel = activity?.let { ViewModelProvider(it).get(GcPurchaseViewModel::class.java) }
        sharedViewModel = activity?.let { ViewModelProvider(it).get(GcSharedViewModel::class.java) }

        // Forward loaded gift card details to the hosting activity
        activity?.let { ourActivity ->
            purchaseViewModel?.giftCardDetailsData?.observe(ourActivity) { details ->
                // The details arrive as the encrypted `data` payload; only a loaded answer is handed on.
                val response = (details as? Resource.Success)?.data
                // A state other than Resource.Success, or a null conversion result, leaves model
                // null and nothing is forwarded.
                val model = response?.let { purchaseViewModel?.convertResponse(ourActivity, it, GiftCardDetailsModel::class.java) as GiftCardDetailsModel? }
                // The observer is bound to the activity's lifecycle, not this fragment's, so it
                // can fire while redirectListener is null after onStop; such deliveries are
                // dropped.
                if (model != null) giftCardTemplate?.let { template -> redirectListener?.onRedirect(model, template) }
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentGiftCardListBinding = FragmentGiftCardListBinding.inflate(inflater)
        return fragmentGiftCardListBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Set here rather than in onCreate so that it is only non-null while the fragment is
        // started.
        redirectListener = activity as IRedirectListener
    }

    override fun onStop() {
        super.onStop()
        redirectListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rccLayoutManager = LinearLayoutManager(activity)
        rccLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        // getDimension returns pixels as a float and toInt truncates it; the grid below uses the
        // decoration's no-argument spacing instead.
        val spacingInPixels: Int = resources.getDimension(R.dimen.dimen_8).toInt()
        fragmentGiftCardListBinding.rcvPopularGc.addItemDecoration(SpacingItemDecoration(spacingInPixels))
        fragmentGiftCardListBinding.rcvPopularGc.layoutManager = rccLayoutManager

        val rccLayoutManager1 = GridLayoutManager(activity, 2)
        fragmentGiftCardListBinding.rcvAllGc.addItemDecoration(SpacingItemDecoration())
        fragmentGiftCardListBinding.rcvAllGc.layoutManager = rccLayoutManager1

        // A null or empty list leaves the RecyclerView without an adapter, so that section shows
        // no items.
        if (giftCardTemplate?.popular != null && giftCardTemplate?.popular?.isNotEmpty() == true) {
            val popularGcAdapter = GcTemplateAdapter(giftCardTemplate?.popular!!, 4, this)
            fragmentGiftCardListBinding.rcvPopularGc.adapter = popularGcAdapter
        }

        if (giftCardTemplate?.all != null && giftCardTemplate?.all?.isNotEmpty() == true) {
            val allGcAdapter = GcTemplateAdapter(giftCardTemplate?.all!!, 5, this)
            fragmentGiftCardListBinding.rcvAllGc.adapter = allGcAdapter
        }

        sharedViewModel?.let {
            fragmentGiftCardListBinding.txtPopularGcTitle.text = it.translations?.get("lbl_popular_gc")
            fragmentGiftCardListBinding.txtAllGcTitle.text = it.translations?.get("lbl_all_gc")
        }

    }

    /**
     * Called when a template is tapped; a template with a null or empty slug is ignored before any
     * shared state is touched.
     */
    override fun onTemplateSelected(data: TemplatesData) {
        purchaseViewModel?.let { ourViewModel ->
            if (TextUtils.isEmpty(data.slug)) return
            sharedViewModel?.let{pViewModel ->
                pViewModel.purchaseModel = GiftCardPurchaseModel()
                pViewModel.placeholderText = null
            }
            sharedViewModel?.purchaseModel?.giftCardID = data.id
            // The answer arrives through giftCardDetailsData, which onCreate observes and forwards
            // to the activity.
            ourViewModel.fetchDataFromApi("gift_card_details", data.slug ?: "", null)
            val hashMap = HashMap<String, String>()
            hashMap["type"] = AnalyticsUtils3.valueOrNullString(data.title)
            AnalyticsUtils3.trackCleverTapEvent("giftcard selected", hashMap)

        }

    }

    companion object {
        const val defaultCode = 0
    }
}
