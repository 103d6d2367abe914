/*
 * Function object that ignores its ParentItem argument and always returns null.
 */
package unnamed

object NullReceiverLambda : (ParentItem) -> Any? {
    override fun invoke(value: ParentItem): Nothing? = null
}
