/*
 * Backs a delegated property: setValue stores a new value only if beforeChange returns true, then
 * calls afterChange with the old and new values; by default every change is accepted.
 */
package unnamed

abstract class ObservableProperty<V> (initialValue: V) {

    open fun beforeChange(oldValue: V, newValue: V, property: ValueHolder<*>): Boolean {
        return true
    }

    open fun afterChange(oldValue: V, newValue: V, property: ValueHolder<*>) {
    }

    operator fun getValue (thisRef: Any?, property: ValueHolder<*>) = value

    operator fun setValue (thisRef: Any?, property: ValueHolder<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(oldValue, value, property)) return

        this.value = value
        afterChange(oldValue, value, property)
    }

    /**
     * Writing this field directly skips both hooks.
     */
    @JvmField
    var value = initialValue

}
