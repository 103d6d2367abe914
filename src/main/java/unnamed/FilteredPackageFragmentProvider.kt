/*
 * Wraps another Annotations view and hides every annotation whose FqName fails the supplied
 * predicate, checking the predicate before any lookup reaches the delegate.
 */
package unnamed

class FilteredPackageFragmentProvider(
    private val delegate: Annotations,
    private val fqNameFilter: (FqName) -> Boolean
) : Annotations {
    override fun hasAnnotation(fqName: FqName): Boolean {
        return fqNameFilter(fqName) && delegate.hasAnnotation(fqName)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Annotations with a null fqName are dropped, because the comparison with true then fails.
        return delegate
            .filter { it.fqName?.let(fqNameFilter) == true }
            .iterator()
    }

    // Reports true when at least one delegate annotation passes the filter
    override fun isEmpty(): Boolean {
        return delegate.any { it.fqName?.let(fqNameFilter) == true }
    }
}
