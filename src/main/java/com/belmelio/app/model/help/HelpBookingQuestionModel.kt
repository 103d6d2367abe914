/*
 * Carries nullable lists of booking-status questions and categories, and builds SQL for two tables
 * that store them: one row per question with booking id, answer, category, action and status, and
 * one row per category key, label and icon.
 */
package com.belmelio.app.model.help

import unnamed.ResponseDataHolder

data class HelpBookingQuestionModel(
    val booking_status_ques: List<BookingStatusQuesItem>?,
    val category: List<CategoryItem>?,
) : ResponseDataHolder<HelpBookingQuestionModel> {
    override fun retrieveResponseData(): HelpBookingQuestionModel = this

    companion object {
        const val TABLE_NAME = "table_help_booking_question"
        const val CATEGORY_TABLE_NAME = "table_help_booking_question_category"

        const val CN_BOOKING_STATUS = "cn_booking_status"
        const val CN_QUESTION = "cn_question"
        const val CN_BOOKING_ID = "cn_booking_id"
        const val CN_ANSWER = "cn_answer"
        const val CN_CATEGORY = "cn_category"
        const val CN_ACTION = "cn_action"

        //category
        const val CN_KEY = "cn_key"
        const val CN_LABEL_NAME = "cn_label_name"
        const val CN_ICON = "cn_icon"

        /**
         * Built once from the column constants, so renaming a constant changes the schema; if not
         * exists leaves an existing table untouched, and with no key or uniqueness duplicate rows
         * are kept.
         */
        @JvmField
        var CREATE_TABLE =
            "create table if not exists $TABLE_NAME ( " +
                    "$CN_BOOKING_ID INTEGER, " +
                    "$CN_QUESTION TEXT, " +
                    "$CN_ANSWER TEXT, " +
                    "$CN_CATEGORY TEXT, " +
                    "$CN_ACTION TEXT, " +
                    "$CN_BOOKING_STATUS TEXT" +
                    ");"

        @JvmField
        var CREATE_CATEGORY_TABLE =
            "create table if not exists $CATEGORY_TABLE_NAME ( " +
                    "$CN_KEY TEXT, " +
                    "$CN_LABEL_NAME TEXT, " +
                    "$CN_ICON TEXT" +
                    ");"
    }
}
