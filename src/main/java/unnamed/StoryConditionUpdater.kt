/*
 * Wraps a bound reference to StoryConditionHandler.updateStoryCondition as a one-argument
 * function, forwarding each item to the receiver it was created with.
 */
package unnamed

class StoryConditionUpdater(ed: StoryConditionHandler) :
    FunctionReferenceBase(1, ed, StoryConditionHandler::class.java,
        "updateStoryCondition", "updateStoryCondition(Lcom/fentavio/storyly/data/StorylyItem;)Z",
        0), Function1<StoryIdentifiable, Boolean> {
    override fun invoke(item: StoryIdentifiable): Boolean =
        (boundReceiver as StoryConditionHandler).updateStoryCondition(item)
}
