package unnamed

/**
 * The online check-in form's "done" callback that ListenerDelegate implements (was missing):
 * finishWithResult closes the form with RESULT_OK.
 */
interface FormCompletion {
    interface Listener {
        fun finishWithResult()
    }
}
