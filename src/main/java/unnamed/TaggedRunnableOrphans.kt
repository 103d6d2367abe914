package unnamed

/**
 * Cases of unnamed/TaggedRunnable.kt that nothing in the tree constructs (no TaggedRunnable(x, n) call
 * with these kinds) and whose members exist nowhere (HdRefreshLambda): kept verbatim here, left out of
 * the build (shared2, session 3).
 */
class TaggedRunnableOrphans(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> {
                (target as HdActivity).apply {
                    doOnUI(HdRefreshLambda(this))
                }
            }
        }
    }
}
