/*
 * Keeps the given resolvers and initializes the storage manager during construction.
 */
package unnamed

class ResolverHolder(
    storageManager: StorageManager,
    samWithReceiverResolvers: DefaultExcludes
) : ResolverContract {
    val resolvers: Iterable<Any> = samWithReceiverResolvers

    init {
        storageManager.initialize()
    }
}
