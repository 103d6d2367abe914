package unnamed

/**
 * Converts a type name to its JVM descriptor representation.
 */
private val ToDescriptorFunction = { typeName: String ->
    if (typeName.length > 1) "L${typeName};" else typeName
}
