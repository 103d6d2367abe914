/*
 * Displays a FAQ list through data binding, using FAQ data cached in preferences or else
 * requesting it. onCreateView binds the layout, sets a divider and keeps the list disabled. If the
 * cached data is non-empty it is bound at once. Otherwise a request keyed by the fragment's tag is
 * launched, and its result goes to a callback adapter that holds this fragment. bindFaqs wraps the
 * model in an adapter and enables the list.
 */
package com.belmelio.app.ui.fragment.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmelio.app.R
import com.belmelio.app.model.help.CommonFaqModel
import com.belmelio.app.ui.fragment.BaseFragment
import unnamed.AppUtilities
import unnamed.AppViewModelFactory
import androidx.databinding.DataBindingUtil
import unnamed.FaqAdapter
import unnamed.FaqRequest
import unnamed.CallbackAdapter2
import unnamed.LineDividerDecoration2
import unnamed.ListItemBinding3
import androidx.lifecycle.ViewModelProvider

class CommonFaqFragment : BaseFragment() {

    lateinit var binding: ListItemBinding3
    /**
     * Calling this before onCreateView assigns binding throws
     * UninitializedPropertyAccessException.
     */
    fun bindFaqs(faqModel: CommonFaqModel) {
        val faqAdapter = FaqAdapter(faqModel)
        binding.item = faqAdapter
        binding.enabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind returns null when the view is not a data-binding layout, and the !! then throws.
        binding = DataBindingUtil.bind(
            inflater.inflate(R.layout.fragment_common_faq, container, false)
        )!!
        binding.viewState = dbHelper
        binding.profile = context?.let { LineDividerDecoration2(it) }
        binding.enabled = false
        if (preferences.redClubTitleData != null && preferences.redClubTitleData!!.size > 0)
            bindFaqs(preferences.redClubTitleData!!)
        else {
            val mViewModel = ViewModelProvider(this).get(
                AppViewModelFactory::class.java
            )
            // With no tag no request is sent, and the list stays disabled.
            tag?.let {
                val paramsMap = HashMap<String, Any>()
                paramsMap["faq_app_type"] = it
                val request = FaqRequest(paramsMap)
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
                AppUtilities.launchWithResult(request)
                    .observe(viewLifecycleOwner, CallbackAdapter2(this, 8))
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
