/*
 * Reads the nights label text that dbHelper holds under "cal_nights".
 */
package com.belmelio.app.ui.dialog

suspend fun SearchQueryBottomSheetDialog.nightsLookup(): String =
    dbHelper.getString("cal_nights")
