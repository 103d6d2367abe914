package com.belmelio.app.ui.search

import unnamed.AppUtils

class SearchSessionCoroutine(
    private val activity: SearchBaseActivity,
    private val searchKey: String?
) {

    fun execute() {
        val vm = activity.searchSharedVm
        // Without a search key, build one from the user id (or device id) and the current time
        val keyId = if (searchKey.isNullOrBlank()) {
            if (activity.pref.isLoggedIn) {
                // A logged-in user with no loaded user record still gets a key, with an empty id
                // part, e.g. "-1234".
                StringBuilder().append(activity.pref.loginUser?.id ?: "").append('-')
                    .append(System.currentTimeMillis()).toString()
            } else {
                StringBuilder().append(AppUtils.getAndroidId(activity)).append('-')
                    .append(System.currentTimeMillis()).toString()
            }
        } else {
            // A blank but non-null key is replaced as well; only a non-blank key passes through
            // unchanged.
            searchKey
        }
        vm.preSearchId = keyId
    }
}
