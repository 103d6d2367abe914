/*
 * Answers name lookups for one Java class's methods, fields and record components, keeping only
 * members the memberFilter accepts. Methods also pass methodFilter. The lookup maps are built once
 * at construction, while the field and method name sets re-run the filters on each call.
 */
package unnamed

class JavaClassMemberScope2(
    c: JavaResolverContext,
    val jClass: JavaClass,
    val memberFilter: (JavaMember2) -> Boolean
) : JavaClassMemberScope(c) {

    // Leaves out equals/hashCode/toString of java.lang.Object when they are declared in an interface
    val methodFilter: (JavaMethod) -> Boolean = { method ->
        memberFilter(method) && !(method.containingClass.isInterface && when (method.name.asString()) {
            "equals" -> ((method.valueParameters.singleOrNull()?.type as? JavaClassifierType)
                ?.classifier as? JavaClass)
                ?.fqName?.asString() == "java.lang.Object"
            "hashCode", "toString" -> method.valueParameters.isEmpty()
            else -> false
        })
    }

    /**
     * Overloads share a name, so each name maps to a list in declaration order.
     */
    val methodsByName = jClass.methods
        .filter(methodFilter)
        .groupBy { it.name }

    /**
     * associateBy keeps the last field when two share a name.
     */
    val fieldsByName = jClass.fields
        .filter(memberFilter)
        .associateBy { it.name }

    val recordComponentsByName = jClass.recordComponents
        .filter(memberFilter)
        .associateBy { it.name }

    override fun findFieldByName(name: Name): FieldAccessor? = fieldsByName[name]

    /**
     * An unknown name yields an empty collection rather than null.
     */
    override fun findMethodsByName(name: Name): Collection<JavaMethod> = methodsByName[name].orEmpty()

    override fun getFieldNames(): Set<Name> = jClass.fields.filter(memberFilter).mapTo(LinkedHashSet()) { it.name }

    override fun findRecordComponentByName(name: Name): JavaRecordComponent? = recordComponentsByName[name]

    override fun getMethodNames(): Set<Name> = jClass.methods.filter(methodFilter).mapTo(LinkedHashSet()) { it.name }

    override fun getRecordComponentNames(): Set<Name> = recordComponentsByName.keys
}
