/*
 * Builds a property descriptor whose modality, visibility and default flag come from the getter
 * and whose name comes from overriddenProperty, keeping all three inputs as fields.
 */
package unnamed

/**
 * The sixth base argument is true only when a setter is supplied.
 */
class PropertyAccessorDescriptor(ownerDescriptor: ClassDescriptor, getterMethod: CacheKey, setter: CacheKey?, overriddenProperty: PropertyDescriptor) : BasePropertyDescriptor(ownerDescriptor, Annotations.Companion.EMPTY, getterMethod.modality(), getterMethod.visibility(), setter != null, overriddenProperty.getName(), getterMethod.isDefault(), null, ProtoBuf.CallableKind.DECLARATION, false, null) {
    val getter: CacheKey = getterMethod
    val setter: CacheKey? = setter
    val overriddenProperty: PropertyDescriptor = overriddenProperty
}
