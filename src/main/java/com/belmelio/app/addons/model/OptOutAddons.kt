/*
 * Wraps one site add-on id and, unlike the other models here, is not Serializable.
 */
package com.belmelio.app.addons.model

data class OptOutAddons (
    val site_add_on_id: Int
)
