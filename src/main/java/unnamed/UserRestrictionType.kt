/*
 * Maps a restriction string to MUTED or BANNED, and from returns null otherwise.
 */
package unnamed

enum class UserRestrictionType(val value: String) {
  MUTED("muted"), BANNED("banned");

  companion object {
    @JvmStatic
    fun from(value: String): UserRestrictionType? = UserRestrictionType.values().firstOrNull { it.value == value }
  }
}
