/*
 * Function object that returns true only when its argument is null.
 */
package unnamed

internal object NullCheckFunction : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value == null
}
