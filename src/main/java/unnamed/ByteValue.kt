/*
 * Wraps a Byte constant typed as the module's built-in byte type, printed like "5.toByte()".
 */
package unnamed

class ByteValue(value: Byte) :
    BaseObjectHolder<Byte>(value) {
    override fun getType(module: ModuleDescriptor): TypeBase =
        module.builtIns.getPrimitiveType(KotlinType.BYTE)

    override fun toString(): String = "$value.toByte()"
}
