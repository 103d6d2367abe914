/*
 * Function value turning a TypeBase into its toString() text.
 */
package unnamed

object ToStringFunction2 : Function1<TypeBase, String> {
    override fun invoke(value: TypeBase) = value.toString()        // toString() called here
}
