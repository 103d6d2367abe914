/*
 * Login options, each carrying a numeric flag; allOptions holds every constant.
 */
package unnamed

import java.util.EnumSet

enum class SmartLoginOption(@JvmField val flag: Long) {
    None(0),
    Enabled(1),
    RequireConfirm(2);

    companion object {
        @JvmField
		val allOptions = EnumSet.allOf(
            SmartLoginOption::class.java
        )
    }
}
