/*
 * A visibility value whose yUlEn2vg80 compares it with another: 0 for itself, null for one
 * specific value, 1 for two others, -1 otherwise.
 */
package unnamed

object ProtectedAndPackageVisibility : u38("protected_and_package", true) {
    override fun F8qdfC7KDZ(): u38 = t38.jlFRFHM5KJ.F8qdfC7KDZ

    override fun vZAIUmffYj() = "protected/*protected and package*/"

    override fun yUlEn2vg80(visibility: u38): Int? {
        if (this == visibility) return 0
        if (visibility === t38.vZAIUmffYj.F8qdfC7KDZ) return null

        return if (visibility === t38.iQYRwilBue.F8qdfC7KDZ || visibility === t38.u8DNSCV9wE.F8qdfC7KDZ) {
            1
        } else {
            -1
        }
    }
}
