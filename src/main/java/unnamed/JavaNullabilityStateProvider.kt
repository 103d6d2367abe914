package unnamed

/**
 * Results are memoized per package name. A package with no entry for itself or its direct parent
 * gets null.
 */
class JavaNullabilityStateProvider<T : Any>(
    val states: Map<QualifiedName, T>,
) : NullabilityStateProvider<T> {
    // Picks the entry for the package itself or its direct parent, preferring the closest name
    val cachedValue =
        MemoStorage("Java nullability annotation states").createNullableMemo { packageFqName: QualifiedName ->
            states.entries
                .filter { (fqName, _) ->
                    fqName == packageFqName || (!packageFqName.isRoot && packageFqName.parent() == fqName)
                }.minByOrNull { (fqName, _) -> relativeName(fqName, packageFqName).asString().length }
                ?.value
        }
}
