package unnamed

/**
 * Case 13 of unnamed/CallbackDispatcher2.kt's onActivityResult (the add-ons PDP result on HdActivity):
 * its only constructor call is in OpenAddonsPdpAction, which nothing in the tree constructs, and its
 * HdSharedViewModel.launchTask / RoomDataLoader exist nowhere. Kept verbatim here, left out of the
 * build (shared2, session 3).
 */
class CallbackDispatcher2Orphans(private val owner: Any?, private val kind: Int) {
    fun onActivityResult(result: Any?) {
        when (kind) {
            13 -> {
                val activity = owner as HdActivity
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK; any other result code skips reloading the room data.
                if (activityResult.resultCode == -1) {
                    val intent = activityResult.data
                    intent?.let {
                        val hdSharedViewModel = activity.hdSharedViewModel
                        try {
                            // A JSONException raised while starting the room-data load is logged
                            // for logged-in users and otherwise swallowed.
                            hdSharedViewModel.launchTask(RoomDataLoader(intent, hdSharedViewModel))
                        } catch (e: JSONException) {
                            val preferences = hdSharedViewModel.pref
                            if (preferences != null && preferences.isLoggedIn) {
                                ErrorLogger2.logToCrashlytics(
                                    AppUtil.classTag(hdSharedViewModel),
                                    e.message.orEmpty(),
                                    e,
                                )
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
