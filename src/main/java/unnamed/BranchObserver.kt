/*
 * Wraps a handler as a lifecycle Observer and passes each changed value straight to it. The branch
 * number is stored, but every arm of the when, including else for values outside 0..28, calls the
 * same handler.
 */
package unnamed

import androidx.lifecycle.Observer

class BranchObserver<T>(val handler: (T) -> Unit, val branch: Int) : Observer<T>{
    override fun onChanged(value: T) {
        // For example, branch 3 and branch 99 (which falls to else) both end in handler(value), so
        // branch only picks which arm runs, not what happens.
        when (this.branch) {
            0 -> handler(value)
            1 -> handler(value)
            2 -> handler(value)
            3 -> handler(value)
            4 -> handler(value)
            5 -> handler(value)
            6 -> handler(value)
            7 -> handler(value)
            8 -> handler(value)
            9 -> handler(value)
            10 -> handler(value)
            11 -> handler(value)
            12 -> handler(value)
            13 -> handler(value)
            14 -> handler(value)
            15 -> handler(value)
            16 -> handler(value)
            17 -> handler(value)
            18 -> handler(value)
            19 -> handler(value)
            20 -> handler(value)
            21 -> handler(value)
            22 -> handler(value)
            23 -> handler(value)
            24 -> handler(value)
            25 -> handler(value)
            26 -> handler(value)
            27 -> handler(value)
            28 -> handler(value)
            else -> handler(value)
        }
    }
}
