/*
 * Holds check-in and check-out date strings plus guest and room counts in mutable fields.
 */
package com.belmelio.app.model

data class HdLocalData(

  // Date
  var screenCheckInDate: String? = "",
  var screenCheckOutDate: String? = "",

  // guest & Room
  var screenGuestCount: Int? = 0,
  var screenRoomCount: Int? = 0
)
