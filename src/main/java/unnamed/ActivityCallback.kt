package unnamed

/**
 * CountDownTimerView's listener: told when the countdown reaches zero (the flash-sale banner's
 * holder hides its clock group; the hotel lists implement it for their sale countdown).
 */
interface ActivityCallback {
    fun onTimeUp()
}
