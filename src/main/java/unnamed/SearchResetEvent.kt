package unnamed

/**
 * Posted on the EventBus when the stored search state is reset (new search off, areas reloaded).
 */
class SearchResetEvent
