/*
 * Holds the state for one subtyping check: equality flags, a type system context, a preparator and
 * a refiner, plus a lazily created supertype stack and set and a depth counter. initialize must
 * run before clear, because clear dereferences both collections with !!. SupertypesPolicy objects
 * choose how a type is mapped when supertypes are walked: lower flexible bound, upper flexible
 * bound, or None, which throws if called. isSubtype returns true for any pair unless a subclass
 * overrides it.
 */
package unnamed

import java.util.ArrayDeque

open class TypeCheckerState(
    val errorTypeEqualsAnything: Boolean,
    val stubTypeEqualsAnything: Boolean,
    val typeSystemContext: TypeSystem,
    val kotlinTypePreparator: ClientBridge,
    val kotlinTypeRefiner: FlagDefinition
) {

    var supertypesSet: CompactSet<SharedContract>? = null
    var supertypeStack: ArrayDeque<SharedContract>? = null
    var depth: Int = 0

    abstract class SupertypesPolicy {
        abstract fun transformType(state: TypeCheckerState, type: Source): SharedContract

        object LowerIfFlexible : SupertypesPolicy() {
            override fun transformType(state: TypeCheckerState, type: Source): SharedContract {
                return with(state.typeSystemContext) {
                    type.lowerBoundIfFlexible()
                }
            }

        }

        object UpperIfFlexible : SupertypesPolicy() {

            override fun transformType(state: TypeCheckerState, type: Source): SharedContract {
                return with(state.typeSystemContext) {
                    type.upperBoundIfFlexible()
                }
            }

        }

        object None : SupertypesPolicy() {

            override fun transformType(state: TypeCheckerState, type: Source): SharedContract {
                throw UnsupportedOperationException("Should not be called")
            }

        }

        abstract class AbstractPolicy : SupertypesPolicy()

    }

    fun prepareType(type: Source): Source = kotlinTypePreparator.newSink(type)

    fun initialize() {
        if (supertypeStack == null)
            // Initial capacity is 4, and each collection is created only when absent, so repeated
            // calls keep existing contents.
            supertypeStack = ArrayDeque<SharedContract>(4)

        if (supertypesSet == null)
            supertypesSet = CompactSet()
    }

    fun clear() {
        supertypeStack!!.clear()
        supertypesSet!!.clear()

    }

    open fun isSubtype(subType: Source, superType: Source): Boolean {
        return true
    }

}
