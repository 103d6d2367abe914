/*
 * Posts an ActionRunnable2 for the owner's loading view to run after 500 ms.
 */
package unnamed

class LoadingViewDelay(private val owner: ChartViewModel) : Function0<Unit> {
    override operator fun invoke() {
            val loadingView = owner.loadingView
            loadingView.view.postDelayed(ActionRunnable2(loadingView, 10), 500L)
        }
}
