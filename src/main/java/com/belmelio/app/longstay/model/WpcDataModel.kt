/*
 * Holds a mutable list of WpcContent entries in a single data class.
 */
package com.belmelio.app.longstay.model

import java.util.ArrayList

data class WpcDataModel(
    var w_c_p_content: ArrayList<WpcContent>,
)
