package unnamed

import java.lang.reflect.Method

// accepts non-synthetic methods; for enums the implicit values() and valueOf(String) are rejected too
class EnumSyntheticMethodFilter(@JvmField val enumChecker: EnumInfo) : (Method) -> Boolean {
  override fun invoke(method: Method): Boolean {
    if (method.isSynthetic) {
      return false
    }
    // Only the exact signatures values() and valueOf(String) are dropped; other valueOf overloads
    // still pass.
    if (enumChecker.isEnum() && (method.name == "values" && method.parameterTypes.isEmpty() ||
          method.name == "valueOf" && method.parameterTypes.contentEquals(arrayOf(String::class.java)))
    ) {
      return false
    }
    return true
  }
}
