/*
 * Describes one property-category filter option; imagePositive has no default, so every
 * constructor call must pass it.
 */
package com.belmelio.app.bl.data.cache.model.filter

import androidx.annotation.NonNull

data class PropertyCategoryFilterEntity(

    @NonNull
    val codeName: String = "",

    val displayName: String? = "",

    val imagePositive: String?,

    val isLongStay: Boolean? = false
)
