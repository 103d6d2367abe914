package unnamed

/** EventBus event: the breakfast add-on filter was asked for from outside the list (NewHotelListActivity applies it). */
class BreakfastFilterEvent
