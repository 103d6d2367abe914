/*
 * Returns the same stored type for every module it is invoked with.
 */
package unnamed

class ConstantValueFunction(private val value: TypeBase) : Function1<ModuleDescriptor, TypeBase> {
    override fun invoke(module: ModuleDescriptor): TypeBase = value
}
