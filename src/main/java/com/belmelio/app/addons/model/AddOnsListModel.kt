/*
 * Pairs a list of Data entries with a success flag.
 */
package com.belmelio.app.addons.model

import java.util.ArrayList

data class AddOnsListModel(
    val data: ArrayList<Data>,
    val success: Boolean
)
