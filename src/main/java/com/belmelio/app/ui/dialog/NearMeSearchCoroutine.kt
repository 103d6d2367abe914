package com.belmelio.app.ui.dialog

/**
 * Returns the text that dbHelper holds under the key "belmelio_near_me".
 */
suspend fun SearchQueryBottomSheetDialog.nearMeSearch(): String =
    dbHelper.getString("belmelio_near_me")
