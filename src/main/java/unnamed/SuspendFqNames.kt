/*
 * Holds the fully qualified name kotlin.suspend as a shared constant.
 */
package unnamed

object SuspendFqNames {
    @JvmField
    val suspendFqName: FqName = FqName("kotlin.suspend")

    init {
        MemberId(BuiltInNames.PACKAGE_FQ_NAME, Name.identifier("suspend"))
    }
}
