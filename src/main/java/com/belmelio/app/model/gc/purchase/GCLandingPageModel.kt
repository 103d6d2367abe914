/*
 * Gson-mapped landing page payload in which each section reads a snake_case JSON key into a
 * nullable property.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName

/**
 * viewType has no SerializedName, so Gson matches it by its field name.
 */
data class GCLandingPageModel(
    @SerializedName("header")
    var header: Data?,
    @SerializedName("why_gift_card")
    var whyGiftCard: WhyGiftCard?,
    @SerializedName("create_greeting_cards_steps")
    var createGreetingCardsSteps: CreateGreetingCardsSteps?,
    @SerializedName("frequently_asked_questions")
    var frequentlyAskedQuestions: FrequentlyAskedQuestions?,
    @SerializedName("create_greeting_cards")
    var createGreetingCards: Data?,
    var viewType: String?
    )
