/*
 * Builds an empty hotel list and a DealOfDayAdapter over it when the fragment is created, then
 * inflates FragmentNewDodLytBinding and returns its root as the fragment's view.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmelio.app.databinding.FragmentNewDodLytBinding
import unnamed.DealOfDayAdapter

class SalePropertyListFragment : SalePropertyBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list must exist before the adapter is built, because the adapter is handed this same
        // list reference rather than a copy.
        mHotelList = ArrayList()
        adapter = DealOfDayAdapter(mHotelList, this, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentNewDodLytBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
