package unnamed

/**
 * Base class for handlers that are invoked with an [Action].
 */
abstract class ActionHandler<T, R> {

    /**
     * parameters is Unit and carries no data, so handlers act on the action alone.
     */
    abstract fun handle(parameters: Unit, action: Action)
}
