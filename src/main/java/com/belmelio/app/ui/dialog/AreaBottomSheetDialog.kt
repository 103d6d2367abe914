package com.belmelio.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import kotlinx.coroutines.launch
import unnamed.DbHelper

/**
 * The area choice of the search-query sheet (written: the class was missing; SearchQueryBottomSheetDialog
 * shows it from its area row in its child fragment manager): the cities of the area database, one row
 * each; a tap makes the city the parent sheet's selectedArea, updates its area label and closes.
 * The search runs only when the parent sheet's search button is pressed.
 */
class AreaBottomSheetDialog : BaseBottomSheetDialog() {

    private var areas: List<ProvinceListEntity> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_area_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DbHelper.getInstance(context).setTextLabel(view.findViewById(R.id.tv_area_sheet_title), "ss_all_cities")
        val list = view.findViewById<RecyclerView>(R.id.rv_area_sheet)
        list.layoutManager = LinearLayoutManager(context)
        val searchVm = ViewModelProvider(requireActivity())[SearchSharedVm::class.java]
        lifecycleScope.launch {
            areas = searchVm.dbRepository.areaDataDbSource.getAllAreaByCategory("city").filterNotNull()
            list.adapter = AreaRowAdapter()
        }
    }

    /** The chosen city goes back to the search-query sheet that opened this one. */
    fun onAreaChosen(area: ProvinceListEntity) {
        (parentFragment as? SearchQueryBottomSheetDialog)?.let {
            it.selectedArea = area
            it.updateAreaLabel()
        }
        dismiss()
    }

    private inner class AreaRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = areas.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val area = areas[position]
            (holder.itemView as TextView).text = area.getHotelAreaName()
            holder.itemView.setOnClickListener { onAreaChosen(area) }
        }
    }
}
