package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that shows the new tip card with no tip: the empty jar image and its description, as the
 * tip add-on card does when its tip is taken off. It touches views, so it must run on the main thread.
 */
class UnselectedTipImageCoroutine(
    private val holder: AddOnsAdapter.AddOnViewHolder
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.binding.icon.setImageResource(com.belmelio.app.R.drawable.img_tip_jar_empty)
        DbHelper.getInstance(holder.context).setTextLabel(holder.binding.description, "tip_add_on_empty_description")
    }
}
