/*
 * Wraps a mutable ArrayList of reward filter options in one object.
 */
package com.belmelio.app.model

import java.util.ArrayList

data class RewardFilterData(
    val filter: ArrayList<RewardFilterModel>
)
