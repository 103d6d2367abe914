/*
 * Holds one nudge entry's prices, currency symbol, next rate plan code and texts as an immutable,
 * Serializable record.
 */
package com.belmelio.app.model

import java.io.Serializable

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class NudgeArr(val actual_price: kotlin.Double?
                    ,val currency_symbol: kotlin.String?
                    , val discounted_actual_price:Double?
                    , val difference_value: kotlin.Double?
                    , val next_rate_plan_code: kotlin.String?
                    , val nudge_body_text: kotlin.String?
                    , val nudge_head_text: kotlin.String?) : Serializable
