/*
 * Loads the breakfast translation off the main thread, replaces each ### with parent.position,
 * then sets the label after returning to the caller's dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RatePlanSetTextCoroutine(
    private val holder: PromoViewHolder2,
    private val parent: PromoViewHolder2,
) {
    suspend fun run() {
        val breakfastText = withContext(Dispatchers.IO) {
            parent.helper.getTranslation("rp_breakfast_included_for").replace("###", parent.position.toString())
        }

        holder.binding.breakfastType.text = breakfastText
    }
}
