/*
 * Describes one purchase history row; property names match snake_case keys directly, and every
 * field is nullable.
 */
package com.belmelio.app.model.gc.purchase

data class GiftCardHistoryModelItem(
    val gift_cards_order_id: Int?,
    val purchased_at: String?,
    val recepient: String?,
    val status: String?,
    val hide_voucher_screen: Boolean? = false,
    val status_color: StatusColor?,
    val title: String?
)
