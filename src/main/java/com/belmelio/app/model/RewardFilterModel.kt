/*
 * One filter option whose isSelected var can be changed in place.
 */
package com.belmelio.app.model

data class RewardFilterModel(
    val title: String?="",
    val value: String?="",
    var isSelected: Boolean? = false
)
