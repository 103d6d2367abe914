/*
 * Supplies the built-ins Any type from the mapper's module descriptor whenever invoked.
 */
package unnamed

class AnyTypeLambda(private val mapper: ClassNodeMapper) : Function0<SimpleType> {
    override fun invoke(): SimpleType = mapper.moduleDescriptor.builtIns.anyType
}
