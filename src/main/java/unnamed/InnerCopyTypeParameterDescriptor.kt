/*
 * Presents an existing type parameter under another containing declaration and delegates
 * everything else to it. Only the owner, index, original, annotations, captured flag and text are
 * overridden, and it always reports being captured from an outer declaration.
 */
package unnamed

class InnerCopyTypeParameterDescriptor(
        private val originalDescriptor: TypeParameterDescriptor,
        private val declarationDescriptor: DeclarationDescriptor,
        private val indexOffset: Int) : TypeParameterDescriptor by originalDescriptor {

    override fun getOriginal(): TypeParameterDescriptor {
        return originalDescriptor.original
    }

    override fun getContainingDeclaration(): DeclarationDescriptor {
        return declarationDescriptor
    }

    override fun getAnnotations(): Annotations {
        return originalDescriptor.annotations
    }

    /**
     * Shifts the position, so index 1 with an offset of 2 reports 3.
     */
    override fun getIndex(): Int {
        return originalDescriptor.index + indexOffset
    }

    override fun isCapturedFromOuterDeclaration(): Boolean {
        return true
    }

    override fun toString(): String {
        return originalDescriptor.toString() + "[inner-copy]"
    }
}
