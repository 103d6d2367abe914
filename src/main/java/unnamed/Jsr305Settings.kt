/*
 * Holds a global and an optional migration report level and compares, hashes and prints instances
 * by those levels plus a per-annotation map.
 */
package unnamed

class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    /**
     * Always empty, yet part of equals, hashCode and toString.
     */
    val userDefinedLevelForSpecificAnnotation: Map<QualifiedName, ReportLevel> = emptyMap()

    init {
        lazy(SettingsLazyInitializer(this))
    }

    /**
     * True only when both levels are IGNORE; a null migration level gives false.
     */
    val isDefault: Boolean = (globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false
        if (globalLevel != other.globalLevel) return false
        if (migrationLevel != other.migrationLevel) return false
        if (userDefinedLevelForSpecificAnnotation != other.userDefinedLevelForSpecificAnnotation) return false
        return true
    }

    override fun hashCode(): Int {
        val result = globalLevel.hashCode() * 31
        // A null migration level hashes as 0, so the result is (g*31 + m)*31 + mapHash.
        val withMigration = (result + (migrationLevel?.hashCode() ?: 0)) * 31
        return userDefinedLevelForSpecificAnnotation.hashCode() + withMigration
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=" + globalLevel + ", migrationLevel=" + migrationLevel +
                ", userDefinedLevelForSpecificAnnotation=" + userDefinedLevelForSpecificAnnotation + ")"
    }
}
