package unnamed

/**
 * A view's click handed on to [delegate] (ClickActionHandler kind 20). Nothing builds one.
 */
class ClickForwarder(val delegate: ClickDelegate) {
    interface ClickDelegate {
        fun handleClick()
    }
}
