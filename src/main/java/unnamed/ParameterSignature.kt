/*
 * Holds an optional return type and parameter types; defaults: null, empty.
 */
package unnamed

class ParameterSignature(val returnType: TypeInfo? = null, val parametersInfo: List<TypeInfo> = emptyList())
