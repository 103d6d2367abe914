package unnamed

/**
 * Passes each action on to the given parent handler.
 */
class ItemClickForwarder(private val parent: ActionHandler) : Function1<Action, Any?> {
    /**
     * Returns whatever ActionHandler.forward gives back for the parent and item.
     */
    override fun invoke(item: Action): Any? {
        return ActionHandler.forward(parent, item)
    }
}
