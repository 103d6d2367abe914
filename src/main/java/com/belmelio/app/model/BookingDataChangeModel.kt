/*
 * Immutable value holding room and guest counts, check-in and check-out date strings, and a
 * currency.
 */
package com.belmelio.app.model

data class BookingDataChangeModel(val rooms:Int, val guest:Int, val checkInDate:String, val checkOutDate:String, val currency:String)
