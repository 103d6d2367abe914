/*
 * Holds the fields of an error. Each is nullable with a default, so any subset can be given.
 */
package com.belmelio.app.ui.hd.framework.datasource.network

data class ErrorModel(
    var error: String? = "",
    var error_id: Int? = 0,
    var bank_error: Boolean? = false,
    var tracking_message: String? = "",
    var show_change_search_option: Boolean? = false,
    var error_code:String? = "",
    var status:String? = "",
)
