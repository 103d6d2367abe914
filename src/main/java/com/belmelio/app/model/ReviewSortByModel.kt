/*
 * Wraps a nullable list of sort options that starts empty by default.
 */
package com.belmelio.app.model

import java.util.ArrayList

data class ReviewSortByModel(val sort_by: ArrayList<SortByModel>? = ArrayList())
