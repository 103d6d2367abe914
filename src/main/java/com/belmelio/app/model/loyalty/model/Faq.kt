/*
 * Gson-mapped question and answer pair, nullable and Java-serializable.
 */
package com.belmelio.app.model.loyalty.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Faq(
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("question")
    val question: String?
) : Serializable
