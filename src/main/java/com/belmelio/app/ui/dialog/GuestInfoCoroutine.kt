/*
 * Formats a guest count, e.g. 2 becomes "2 " plus the guests text.
 */
package com.belmelio.app.ui.dialog

suspend fun SearchQueryBottomSheetDialog.guestInfo(count: Int): String =
    "$count ${dbHelper.getString("guests")}"
