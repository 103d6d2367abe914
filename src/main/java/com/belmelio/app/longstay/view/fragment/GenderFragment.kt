/*
 * Fills a band of gender options from the list given to updateGenders, and shows its layout and
 * title only when that list has entries. onViewCreated binds the lateinit views, so updateGenders
 * must run after it. An earlier call throws on the first view access, and the catch block takes
 * it. The list is copied into genderList, and every update builds a new adapter. Any exception is
 * swallowed, and it is logged only when featureFlags reports isCrashlyticsEnabled as true.
 */
package com.belmelio.app.longstay.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.ui.fragment.BaseFragment

import unnamed.AppPreferences
import unnamed.PriceBandAdapter2
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.AppUtil

class GenderFragment : BaseFragment() {
    lateinit var genderBandRv : RecyclerView
    lateinit var genderAdapter: PriceBandAdapter2
    lateinit var genderLayout: ConstraintLayout
    lateinit var genderTitle: TextView
    val viewCache = LinkedHashMap<Int, View>()
    var genderList = mutableListOf<GenderModel>()
    /**
     * Both helpers may be null, so each use goes through a safe call and is skipped when the
     * helper is absent.
     */
    private val translator: DbHelper? = DbHelper.getInstance(BelmeLioApp.appContext)
    private val featureFlags: AppPreferences? = AppPreferences.getInstance(BelmeLioApp.appContext)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_gender_band, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genderBandRv = view.findViewById(R.id.gender_band_rv)
        genderTitle = view.findViewById(R.id.genderBandText)
        genderLayout = view.findViewById(R.id.gender_band_layout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun updateGenders(genderWidgetList: List<GenderModel>) {
        genderList.clear()
        genderList.addAll(genderWidgetList)
        try {
            // Without a host activity no adapter can be built, so the band is hidden.
            if (mainActivity != null) {
                genderAdapter = PriceBandAdapter2(mainActivity!!, genderWidgetList, "koolkost", null, null)
                // An empty list hides the whole band instead of showing a title over no items.
                if (genderWidgetList.isNotEmpty()) {
                    genderLayout.visibility = View.VISIBLE
                    translator?.setTextLabel(genderTitle, "widget_gender_title")
                    genderBandRv.adapter = genderAdapter
                } else {
                    genderLayout.visibility = View.GONE
                    genderAdapter.notifyDataSetChanged()
                }
            } else {
                genderLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            if (featureFlags?.isCrashlyticsEnabled() == true) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }
}
