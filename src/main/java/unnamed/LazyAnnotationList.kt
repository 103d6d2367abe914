/*
 * Wraps a lazily computed list of annotation arguments, so emptiness checks and iteration compute
 * it through the storage manager on first access.
 */
package unnamed

import kotlin.collections.Iterator

open class LazyAnnotationList(storageManager: StorageManager, compute: () -> List<AnnotationArgument>) : Annotations {
    private val annotations by storageManager.createLazyValue(compute)

    override fun isEmpty() = annotations.isEmpty()

    final override fun iterator(): Iterator<AnnotationArgument> = annotations.iterator()

    /**
     * These final overrides keep the Annotations interface's default behaviour, and subclasses
     * cannot replace it.
     */
    final override fun CFAq8fysR1(fqName: FqName): Boolean = super.CFAq8fysR1(fqName)

    final override fun aNgOu9YURb(fqName: FqName): AnnotationArgument? = super.aNgOu9YURb(fqName)
}
