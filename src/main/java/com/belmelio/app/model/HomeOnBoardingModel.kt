/*
 * Holds page strings, defaulting to an empty ArrayList, though null is still allowed.
 */
package com.belmelio.app.model

data class HomeOnBoardingModel(
	val pages: ArrayList<String>? = ArrayList()
)
