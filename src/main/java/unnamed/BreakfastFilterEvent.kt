package unnamed

/** EventBus event: the breakfast add-on filter was asked for from outside the list (HotelListActivity and NewHotelListActivity apply it). */
class BreakfastFilterEvent
