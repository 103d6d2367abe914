/*
 * Gson model of one gift card order's status, parties and attachment, made Serializable so it can
 * pass through Java serialization.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing succeeds only if a non-null gcStatusColor is itself Serializable, else
 * NotSerializableException is thrown.
 */
data class CardDetails(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("status_message")
    val statusMessage: String? = null,
    @SerializedName("gift_cards_order_id")
    val gcOrderID: Int? = 0,
    @SerializedName("status_color")
    val gcStatusColor: GcStatusColor? = null,
    @SerializedName("purchased_at")
    val purchasedDate: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("attachment_url")
    val attachmentUrl: String? = null,
    @SerializedName("recepient")
    val recepient: String? = null,
    @SerializedName("sender")
    val sender: String? = null,
    @SerializedName("note")
    val note: String? = null
) : Serializable
