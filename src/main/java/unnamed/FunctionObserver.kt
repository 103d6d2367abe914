/*
 * Observer that hands every changed value to callback, whatever kind holds.
 */
package unnamed

import androidx.lifecycle.Observer

class FunctionObserver(val callback: (Any?) -> Unit, val kind:Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when(kind){

            else->{
                callback(o)
            }
        }
    }

}
