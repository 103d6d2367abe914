package unnamed

/**
 * Posted on the EventBus when the stored search state is reset (new search off, areas reloaded);
 * the homes take it as their RefreshEvent and redraw the search history.
 */
class SearchResetEvent : RefreshEvent()
