/*
 * Looks up the default guest count label, trying the view model first and then the database.
 */
package com.belmelio.app.ui.home

suspend fun defaultGuestCountFetcher(context: NewHomeFragment): String? {
    return context.homeViewModel?.translate("android_rd_default_guest_count") ?: context.dbHelper.getLabel(
        "android_rd_default_guest_count")
}
