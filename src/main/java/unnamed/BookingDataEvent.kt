package unnamed

import com.belmelio.app.model.CheckInModel

/**
 * The EventBus event PopupObserver (kind 0) posts with the home check-in answer when the user may
 * extend a long-stay booking (no subscriber of it is in the tree).
 */
class BookingDataEvent(@JvmField val checkInModel: CheckInModel)
