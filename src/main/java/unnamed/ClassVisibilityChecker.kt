/*
 * Hierarchy visitor that builds each visited class's JVM name from fqName. It checks that name
 * against the hidden, visible and drop lists, in that order, and stores the first match in the
 * shared result reference. result() falls back to NOT_CONSIDERED when no list matched.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ClassVisibilityChecker(
    private val fqName: String,
    private val result: Ref.ObjectRef<Visibility?>
) : ClassHierarchy.Visitor() {
    override fun visit(javaClassDescriptor: ClassDescriptor): Boolean {
        val jvmFqName = javaClassDescriptor.getJvmFqName(fqName)
        when {
            VisibilityLists.hidden.contains(jvmFqName) ->
                result.element = Visibility.HIDDEN
            VisibilityLists.visible.contains(jvmFqName) ->
                result.element = Visibility.VISIBLE
            VisibilityLists.drop.contains(jvmFqName) ->
                result.element = Visibility.DROP
        }
        // Keep visiting only while no visibility has been decided
        return result.element == null
    }

    override fun result(): Visibility {
        return result.element ?: Visibility.NOT_CONSIDERED
    }
}
