/*
 * Base for simple types that routes nullability and annotation changes to abstract copy methods
 * returning the same kind of type, and renders each type as its annotations, name, type arguments
 * and a trailing question mark when marked nullable.
 */
package unnamed

/**
 * Abstract base for simple types.
 */
abstract class AbstractSimpleType : UnwrappedType(), SharedContract, Flexibility {

    override fun makeNullable(nullable: Boolean): UnwrappedType = withNullability(nullable)

    abstract fun withNullability(nullable: Boolean): AbstractSimpleType

    override fun makeAnnotated(annotations: Annotations): UnwrappedType = withAnnotations(annotations)

    abstract fun withAnnotations(annotations: Annotations): AbstractSimpleType

    /**
     *  Renders annotations, name, type arguments and nullability, like  [A] Foo<T>?
     */
    override fun toString(): String = buildString {
        for (string in annotations) {
            append("[").append(RendererPresets.LONG_RENDERER.renderClassifier(string, null)).append("] ")
        }
        append(renderName())
        // Angle brackets are written only when there is at least one argument, so a type with no
        // arguments renders as Foo rather than Foo<>.
        if (arguments().isNotEmpty()) {
            arguments().joinTo(this, ", ", "<", ">")
        }
        if (isMarkedNullable()) append("?")
    }
}
