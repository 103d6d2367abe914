/*
 * Holds one member scope per class descriptor, built by a factory from the owner module's type
 * refiner. getScope hands back that same scope whatever refiner is passed in. Instances come only
 * from create, whose named arguments map onto the private constructor.
 */
package unnamed

class LazyModuleScope<T : MemberScope> private constructor(
    private val classDescriptor: ClassDescriptor,
    storageManager: StorageManager,
    private val scopeFactory: (KotlinTypeRefiner) -> T,
    private val kotlinTypeRefiner: KotlinTypeRefiner
) {
    /**
     * Backed by the value storageManager creates, so scopeFactory receives the refiner given at
     * creation, never the one passed to getScope.
     */
    private val scopeForOwnerModule: T by storageManager.createLazyValue {
        scopeFactory(kotlinTypeRefiner)
    }

    fun getScope(kotlinTypeRefiner: KotlinTypeRefiner): T {
        // The result is not used; the scope of the owner module is always returned.
        kotlinTypeRefiner.refine(classDescriptor.module)
        return scopeForOwnerModule
    }

    companion object {
        fun <T : MemberScope> create(
            scopeFactory: (KotlinTypeRefiner) -> T,
            classDescriptor: ClassDescriptor,
            storageManager: StorageManager,
            kotlinTypeRefinerForOwnerModule: KotlinTypeRefiner,
        ): LazyModuleScope<T> = LazyModuleScope(
            classDescriptor = classDescriptor,
            storageManager = storageManager,
            scopeFactory = scopeFactory,
            kotlinTypeRefiner = kotlinTypeRefinerForOwnerModule
        )
    }
}
