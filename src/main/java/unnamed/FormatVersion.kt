/*
 * Version number for a format that decides compatibility against CURRENT_VERSION.
 */
package unnamed

class FormatVersion : VersionNumber {

  constructor(vararg numbers: Int) : this(numbers, false)

  /**
   * The caller's array is copied before being passed to the superclass.
   */
  constructor(versionArray: IntArray, experimental: Boolean) : super(*versionArray.copyOf()) {
    this.experimental = experimental
  }

  @JvmField
  val experimental :Boolean

  /**
   * With current version 1.6, a non-experimental 1.7 is compatible but 1.8 and 2.0 are not;
   * version 1.0 is rejected first, even when experimental.
   */
  val isCompatible
    get() = when {
      major == 1 && minor == 0 -> false
      experimental -> isCompatibleWith(CURRENT_VERSION)
      else -> major == CURRENT_VERSION.major && minor <= CURRENT_VERSION.minor + 1
    }

  companion object {
    @JvmField
    val CURRENT_VERSION = FormatVersion(1, 6, 0)

    init {
      // An empty version is created here and not kept.
      FormatVersion()
    }
  }
}
