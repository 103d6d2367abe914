/*
 * Adapts a Visibility into Settings2: name is its display name, and normalize converts the
 * delegate's normalized value back.
 */
package unnamed

abstract class DelegatingType(final override val delegate: Visibility) : Settings2() {

    final override val name: String
        get() = delegate.displayName

    final override fun normalize(): Settings2 {
        val newDelegate = DescriptorVisibilityUtils.toDescriptorVisibility(delegate.normalize())
        return newDelegate
    }
}
