package unnamed

/**
 * Describes a field by its name and type.
 */
open class FieldDescriptor(open val field: String, val type: PlaceholderType)
