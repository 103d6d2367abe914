/*
 * Runnable that notifies the recycler view's adapter, if one is set, of an item inserted at
 * position.
 */
package unnamed

class InsertNotifier(
    val recyclerView: com.fentavio.storyly.storylypresenter.vZAIUmffYj,
    val position: Int
) : Runnable {
    override fun run() {
        recyclerView.adapter?.notifyItemInserted(position)
    }
}
