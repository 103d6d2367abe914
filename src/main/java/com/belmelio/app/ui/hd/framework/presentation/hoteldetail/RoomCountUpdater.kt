/*
 * Invokable action that shows HdActivity's available-room-type view and writes roomCount as text,
 * e.g. 3 becomes "3".
 */
package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import unnamed.setVisible

class RoomCountUpdater (val activity: HdActivity, val roomCount: Int) : () -> Unit {
    override fun invoke() {
        with(activity) {
            hdMainContentBinding.tvAvailableRoomType.setVisible(true)
            dateRoomViewBinding.roomCountText.text = roomCount.toString()
        }
    }
}
