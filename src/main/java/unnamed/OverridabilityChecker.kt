/*
 * Overridability condition for pairs of same-named properties. It treats the pair as overridable
 * when both are Java-declared and incompatible when exactly one is. Every other pair, including
 * callables that are not properties, is left unknown, and the condition applies in both
 * directions.
 */
package unnamed

/**
 * Decides overridability of same-named properties by whether they are Java-declared.
 */
class OverridabilityChecker : OverridabilityCondition {
    override fun getContractKind(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor, subClassDescriptor: ClassDescriptor?): OverridabilityCondition.Result {
        return if (subDescriptor is PropertyDescriptor &&
            superDescriptor is PropertyDescriptor &&
            subDescriptor.name == superDescriptor.name
        ) {
            val isSubJavaDeclared = ApiUrlResolver.isJavaDeclared(subDescriptor)
            val isSuperJavaDeclared = ApiUrlResolver.isJavaDeclared(superDescriptor)

            if (isSubJavaDeclared && isSuperJavaDeclared) {
                OverridabilityCondition.Result.OVERRIDABLE
            } else if (isSubJavaDeclared != isSuperJavaDeclared) {
                // Mixed origin, such as a Java-declared super property with a non-Java sub
                // property, is rejected outright.
                OverridabilityCondition.Result.INCOMPATIBLE
            } else {
                OverridabilityCondition.Result.UNKNOWN
            }
        } else {
            OverridabilityCondition.Result.UNKNOWN
        }
    }

    override fun getVisibilityScope(): OverridabilityCondition.Direction {
        return OverridabilityCondition.Direction.BOTH
    }
}
