/*
 * Maps a Gson payload, where JSON "province" fills provinceList and "cut_off_times" fills
 * mCutOffTimes; either may be null when the key is absent.
 */
package com.belmelio.app.model.apparea

import com.google.gson.annotations.SerializedName
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.CutOffTimeModel

data class RdAppAreaModel(
    @SerializedName("province")
    val provinceList: List<ProvinceListEntity>?,
    @SerializedName("cut_off_times")
    val mCutOffTimes: CutOffTimeModel? = null
)
