/*
 * Turns declaration descriptors into wrapper objects bound to one container. Properties become one
 * of six property classes, chosen by mutability and accessor count. Functions and several related
 * item kinds become FunctionImpl, and every other kind yields null. Only visitExtension is left
 * open for subclasses to override; all other visits are final.
 */
package unnamed

import kotlin.Unit

open class PropertyDescriptorVisitor(val container: Container2) :
    DeclarationDescriptorVisitor<Any?, Unit> {

    final override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): Any? {
        // Counts the non-null getter and setter, so the value is 0, 1 or 2; a var with only a
        // getter gives 1 and maps to MutablePropertyImpl.
        val visibleAccessorsCount = listOfNotNull(descriptor.getter, descriptor.setter).size
        return when {
            descriptor.isVar -> when (visibleAccessorsCount) {
                0 -> WritableProperty(container, descriptor)
                1 -> MutablePropertyImpl(container, descriptor)
                2 -> MutableProperty(container, descriptor)
                else -> throw InvalidStateError("Unsupported property: $descriptor")
            }
            else -> when (visibleAccessorsCount) {
                0 -> ValueProperty(container, descriptor)
                1 -> ReflectPropertyImpl(container, descriptor)
                2 -> PropertyImpl(container, descriptor)
                else -> throw InvalidStateError("Unsupported property: $descriptor")
            }
        }
    }

    final override fun visitFunction(descriptor: ParentItem, data: Unit): Any? =
        FunctionImpl(container, descriptor)

    final override fun visitConstructor(descriptor: MemberScope, data: Unit): Any? = null

    /**
     * Value parameters, type aliases and extensions reuse visitFunction, so each of them is
     * wrapped as a FunctionImpl.
     */
    final override fun visitValueParameter(descriptor: ValueParameterItem, data: Unit): Any? =
        visitFunction(descriptor, data)

    final override fun visitTypeParameterDescriptor(descriptor: TypeParameterDescriptor, data: Unit): Any? = null

    final override fun visitSource(descriptor: SourceItem, data: Unit): Any? = null

    final override fun visitTypeAlias(descriptor: TypeAliasItem, data: Unit): Any? =
        visitFunction(descriptor, data)

    override fun visitExtension(descriptor: SpecialItem, data: Unit): Any? =
        visitFunction(descriptor, data)

    final override fun visitAnnotation(descriptor: LeafItem, data: Unit): Any? = null

    final override fun visitTypeParameter(descriptor: ModuleDescriptor, data: Unit): Any? = null

    final override fun visitClass(descriptor: ClassProto, data: Unit): Any? = null

    final override fun visitPackage(descriptor: ScheduledTask, data: Unit): Any? = null

    final override fun visitClassDescriptor(descriptor: ClassDescriptor, data: Unit): Any? = null
}
