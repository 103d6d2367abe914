/*
 * Formats a room count, e.g. 1 becomes "1 " plus the rooms text.
 */
package com.belmelio.app.ui.dialog

suspend fun SearchQueryBottomSheetDialog.roomInfo(count: Int): String =
    "$count ${dbHelper.getString("sh_rooms")}"
