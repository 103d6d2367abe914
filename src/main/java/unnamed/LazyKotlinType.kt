/*
 * Defers building a type until the wrapper's delegate is first read, using a lazy value from the
 * given storage manager.
 */
package unnamed

class LazyKotlinType(
    private val storageManager: StorageManager,
    private val computation: () -> KotlinType
) : WrappedKotlinType() {
    private val lazyValue: NotNullLazyValue<KotlinType> = storageManager.createLazyValue<KotlinType>(computation)

    override val delegate: KotlinType
        get() = lazyValue()

    override val isComputed: Boolean
        get() {
            // The cast assumes the storage manager's lazy values expose their state; otherwise it
            // throws ClassCastException.
            val lazyValueState = lazyValue as StorageManagerImpl.LazyValueState<KotlinType>
            // Reading this never starts the computation, and it stays false while the computation
            // is in progress.
            return lazyValueState.state != StorageManagerImpl.ComputationState.NOT_COMPUTED && lazyValueState.state != StorageManagerImpl.ComputationState.COMPUTING
        }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        // Wraps a new lazy computation that reruns the original one and then refines it, so this
        // instance's cached value is neither forced nor reused.
        return LazyKotlinType(storageManager, {
            computation().refine(
                kotlinTypeRefiner
            )
        })
    }
}
