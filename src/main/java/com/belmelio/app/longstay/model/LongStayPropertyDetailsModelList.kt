/*
 * Data class wrapping a list of LongStayPropertyDetailsModel entries under residencies.
 */
package com.belmelio.app.longstay.model

data class LongStayPropertyDetailsModelList(val residencies: List<LongStayPropertyDetailsModel>)
