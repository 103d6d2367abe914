/*
 * Wraps TypeSubtypeChecker.equalTypes as a two-argument function object. invoke casts the stored
 * rFzCvy14g3 to TypeSubtypeChecker and passes both TypeBase arguments to it, while getName and
 * iQYRwilBue report the method's name and JVM signature.
 */
package unnamed

import kotlin.jvm.functions.Function2

class EqualTypesFunctionReference(receiver: TypeSubtypeChecker) : hq1(2, receiver),
    Function2<TypeBase, TypeBase, Boolean> {
    override fun DAXN0HBf7c(): l63 {
        return x66.yUlEn2vg80(TypeSubtypeChecker::class.java)
    }

    override fun getName(): String {
        return "equalTypes"
    }

    override fun iQYRwilBue(): String {
        return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
    }

    override operator fun invoke(p1: TypeBase, p2: TypeBase): Boolean {
        return (rFzCvy14g3 as TypeSubtypeChecker).equalTypes(p1, p2)
    }
}
