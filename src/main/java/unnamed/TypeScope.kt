/*
 * Pairs a type with its enclosing scope; a null parent ends the chain.
 */
package unnamed

class TypeScope(val type: TypeBase, val parent: TypeScope?)
