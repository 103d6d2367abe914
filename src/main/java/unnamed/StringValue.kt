/*
 * Wraps a string constant typed as the module's built-in string type, printed in quotes.
 */
package unnamed

class StringValue(value: String) : ParamRequest<String>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.stringType
    }

    override fun toString(): String {
        return "\"" + value + '"'
    }
}
