/*
 * Wraps a Long whose type resolves to the module's built-in primitive LONG, printed as
 * "5.toLong()".
 */
package unnamed

class LongConstant(value: Long) : BaseObjectHolder(value) {
    override fun execute(module: ModuleDescriptor): TypeBase =
        module.builtIns.getPrimitiveType(KotlinType.LONG) ?: throw IllegalStateException()

    override fun toString(): String = "${(value as Number).toLong()}.toLong()"
}
