/*
 * Keeps one process-wide list of Tree instances, and Forest.plant adds to it while holding that
 * list's own lock, so concurrent calls do not corrupt it.
 */
package unnamed

class Logger4 {

    companion object {
        @JvmField
        val trees: ArrayList<Tree> = ArrayList()

        @JvmField
        val ROOT : Forest = Forest(0)
    }

    class Forest(@Suppress("UNUSED_PARAMETER") unused:Int): Tree() {

        fun plant(tree: ErrorLogger2) {
            // Refuses to add a forest to its own list.
            kotlin.require(tree !== this) { "Cannot plant Timber into itself." }
            synchronized(trees) {
                trees.add(tree)
                val treeArray = trees.toTypedArray<Tree>()
            }
        }
    }

    abstract class Tree {

        private val explicitTag: ThreadLocal<String> = ThreadLocal()

    }


}
