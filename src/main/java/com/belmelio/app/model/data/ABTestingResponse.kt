/*
 * Pairs an expiry and group with optional user and search segment data.
 */
package com.belmelio.app.model.data

data class ABTestingResponse(
    var expiry : String,
    var group : String,
    var user: SearchAbGroup?,
    val search : ArrayList<SearchAbGroup>?
)
