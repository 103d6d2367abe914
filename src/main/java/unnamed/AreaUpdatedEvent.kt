package unnamed

/** Posted once the areas from the backend are stored; the popular-area lists reload on it. */
class AreaUpdatedEvent
