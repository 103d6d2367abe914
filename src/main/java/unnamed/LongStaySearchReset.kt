package unnamed

import com.belmelio.app.longstay.session.LongStaySession

/**
 * LongStaySession.resetLongStaySearchResults (written: the member was missing; DatePickerBottomSheetDialog
 * reopens an abandoned long-stay booking from now with 30 nights): the stay takes the new length and
 * the search is marked changed, so the long-stay list searches again instead of showing its old
 * results (as RoomNumberPickerFragment marks a changed room count).
 */
fun LongStaySession.resetLongStaySearchResults(nights: Int) {
    mNumOfDays = nights
    mIsSearchChanged = true
}
