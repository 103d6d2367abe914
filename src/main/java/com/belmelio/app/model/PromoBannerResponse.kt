/*
 * Serializable result with a nullable banner key and a status flag.
 */
package com.belmelio.app.model

import java.io.Serializable

data class PromoBannerResponse(val banner_key: String?, val status: Boolean) : Serializable
