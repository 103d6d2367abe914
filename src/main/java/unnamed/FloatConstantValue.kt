/*
 * Wraps a Float constant whose type resolves to the module's built-in float type.
 */
package unnamed

class FloatConstantValue(value: Float) : ConstantValue<Float>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.floatType
    }

    override fun toString(): String = "$value.toFloat()"
}
