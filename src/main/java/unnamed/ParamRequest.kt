/*
 * Base for requests identified by their value: equality, hash and text all delegate to value, and
 * subclasses implement execute.
 */
package unnamed

abstract class ParamRequest<T>(open val value: T) {
    abstract fun execute(moduleDescriptor: ModuleDescriptor2): TypeBase2

    final override fun equals(other: Any?): Boolean {
        return this === other || value == (other as? ParamRequest<*>)?.value
    }

    final override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
