/*
 * Groups nullable detail, icon and title strings into one serializable value.
 */
package com.belmelio.app.model

import java.io.Serializable

data class DetailedBenefitX(
	val detail: String?,
	val icon: String?,
	val title: String?
):Serializable
