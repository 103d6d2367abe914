/*
 * Sets the add-on holder's search input hint to the stored text when run as a coroutine body.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AddOnHintUpdateCoroutine(
    private val holder: AddOnsAdapter.AddOnViewHolder,
    private val hint: String
): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.binding.searchInput.hint = hint
    }
}
