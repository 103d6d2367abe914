/*
 * Implements three callbacks as one function object, where kind selects the behavior and target is
 * cast to the type that behavior needs. Kind 0 tests whether two story entries share an id, kind 1
 * applies parsed user data to a StoryDataLoader, and any other kind stores a cart.
 */
package unnamed

import com.fentavio.storyly.data.managers.product.STRCart

// One class serves three callbacks; kind picks which one runs on the target.
class StorylyActionHandler(private val target: Any, private val kind: Int) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val entry = value as StoryEntry
                return entry.id == (target as StoryEntry).id
            }
            1 -> {
                // A null result reports failure and leaves the loader untouched. Otherwise the
                // data is stored, processed, passed to the listener, and loading is cleared last.
                val userData = value as ParsedUserData?
                if (userData == null) {
                    (target as StoryDataLoader).onLoadFailed("Storyly data parse failed for user data failed!")
                } else {
                    val loader = target as StoryDataLoader
                    loader.userData = userData
                    loader.dataProcessor()
                        .process(userData.payload, loader.initSettings().config.product)
                    loader.listener().onDataLoaded(userData.payload)
                    loader.setLoading(false)
                }
                return Unit
            }
            else -> {
                val cart = value as STRCart?
                (target as CartHolder).cart = cart
                return Unit
            }
        }
    }
}
