/*
 * Describes a reflected method parameter by its type, annotations, optional name and vararg flag,
 * delegating annotation lookup to BoxingUtils and building a Name only when a name was given.
 */
package unnamed

class ReflectValueParameter(
    /** The type of this value parameter. */
    override val type: TypeKeyedDescriptor,
    private val reflectAnnotations: Array<Annotation>,
    private val name: String?,
    private val isVararg: Boolean
) : JavaElement(), PropertyDescriptor2 {
    override fun getAnnotation(fqName: FqName): JavaAnnotation? {
        return BoxingUtils.findAnnotation(reflectAnnotations, fqName)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        ClassNameFormatter.appendClassName(ReflectValueParameter::class.java, builder, ": ")
        // Writes the vararg marker only for vararg parameters, then the name and the type after
        // the class part.
        builder.append(if (isVararg) "vararg " else "")
            .append(getName())
            .append(": ")
        builder.append(type)
        return builder.toString()
    }

    override fun getName(): Name? {
        // An absent name stays null instead of becoming an identifier.
        return if (name != null) Name.identifier(name) else null
    }

    /** @returns the annotations present on this element.
     */
    override fun getAnnotations(): Collection<JavaAnnotation> {
        return BoxingUtils.getAnnotations(reflectAnnotations)
    }

    /** @returns true if this value parameter is a vararg argument
     */
    override fun isRequired(): Boolean {
        return isVararg
    }

    override fun onLoaded() {}
}
