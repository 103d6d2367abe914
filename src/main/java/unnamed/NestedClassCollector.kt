/*
 * Walks the classifiers contributed by a member scope and adds each class whose direct supertypes
 * match the given parent context to an insertion-ordered result set. When findInheritors is set,
 * it also recurses into each class's inner-class scope.
 */
package unnamed

import java.util.LinkedHashSet

class NestedClassCollector : AbstractClassMemberProcessor() {
    companion object {
        @JvmStatic
        fun collectNestedClasses(
            parentClass: ProcContext,
            result: LinkedHashSet<ClassDescriptor>,
            scope: MemberScope,
            findInheritors: Boolean
        ) {
            for (item in scope.getContributedDescriptors(
                kindFilter = DescriptorKindFilter.CLASSIFIERS
            )) {
                val nestedClass = when (item) {
                    // expect classes are replaced by the classifier the scope resolves for their name
                    is ClassDescriptor -> when {
                        item.isExpect -> scope.getContributedClassifier(
                            item.name,
                            NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
                        ).let {
                            // A LeafItem contributes its refinedDescriptor, while any other
                            // result, including null, yields null so that the continue below skips
                            // the entry.
                            when (it) {
                                is ClassDescriptor -> it
                                is LeafItem -> it.refinedDescriptor
                                else -> null
                            }
                        }

                        else -> item
                    }

                    else -> null
                } ?: continue
                val mode = SupertypeMatcher.mode
                // Only direct supertypes are tested here. Because the result is a set, a class
                // reached twice is kept once, at its first position.
                if (nestedClass.typeConstructor.supertypes.any { SupertypeMatcher.matches(it, parentClass) }) {
                    result.add(nestedClass)
                }
                if (findInheritors) {
                    // The recursion runs whether or not this class matched, so inheritors nested
                    // inside non-matching classes are still found.
                    collectNestedClasses(
                        parentClass,
                        result,
                        nestedClass.unsubstitutedInnerClassesScope,
                        findInheritors
                    )
                }
            }
        }
    }
}
