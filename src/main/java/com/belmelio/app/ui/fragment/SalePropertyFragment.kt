/*
 * Home-page deal strip built on SalePropertyBaseFragment. onCreate makes an empty mHotelList and a
 * DealOfDayAdapter tagged "DEAL_OF_DAY_HP"; both must exist before bindPromotion clears and
 * refills them. onCreateView inflates fragment_dod. This class keeps its own view cache, and its
 * overriding findCachedView serves every lookup, including those made in the base class.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belmelio.app.R
import com.belmelio.app.model.HotelModel
import me.relex.circleindicator.CircleIndicator
import unnamed.DealOfDayAdapter

class SalePropertyFragment : SalePropertyBaseFragment() {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHotelList = ArrayList<HotelModel>()
        adapter = DealOfDayAdapter(mHotelList, this, "DEAL_OF_DAY_HP")
        if (adapter!!.count <= 1 && this.findCachedView(R.id.dod_indicator) as CircleIndicator? != null) {
            (this.findCachedView(R.id.dod_indicator) as CircleIndicator?)?.visibility = View.GONE
        } else {
            (this.findCachedView(R.id.dod_indicator) as CircleIndicator?)?.visibility = View.VISIBLE
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dod, container, false)
    }

    /**
     * The base onDestroyView also calls this override, so this map is emptied whenever the view is
     * destroyed.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            view?.also { viewCache[id] = it }
        }
        return view
    }
}
