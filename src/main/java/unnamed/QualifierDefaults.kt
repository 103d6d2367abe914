package unnamed

import java.util.EnumMap

/**
 * Holds the default qualifiers by key.
 */
class QualifierDefaults(
    val defaultQualifiers: EnumMap<QualifierKey, QualifierValue>
)
