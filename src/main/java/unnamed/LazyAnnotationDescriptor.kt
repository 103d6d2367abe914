/*
 * Describes a Java annotation under the target name whose value arguments are built lazily through
 * the storage manager. The first argument, either an element container or a single enum value, is
 * mapped to targets stored under the target argument name.
 */
package unnamed

import kotlin.Pair

class LazyAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: JavaResolverContext
) :
    LazyAnnotationDescriptor2(
        c,
        annotation,
        AnnotationSource.FqNames.target
    ) {
    override val allValueArguments: Map<Name, ParamRequest<*>> by c.components.storageManager.createLazyValue {
        val argument = firstArgument
        val targets =
            if (argument is ElementContainer) {
                AnnotationTargetMapper.mapTargetArguments(argument.getElements())
            } else if (argument is JavaEnumValueArgument) {
                AnnotationTargetMapper.mapTargetArguments(
                    ListUtils.singletonList(
                        argument
                    )
                )
            } else {
                // Any other argument kind, or no argument, gives an empty map.
                null
            }
        (if (targets != null) MapUtils.mapOf(Pair(JavaAnnotationNames.targetArgument, targets)) else null)
            ?: Defaults.emptyMap()
    }
}
