package unnamed

/**
 * Every kind value reaches the callback unchanged, so kind has no effect on dispatch.
 */
class FunctionObserver(val callback: (Any?) -> Unit, val kind:Int) : Observer2 {
    override fun onChanged(o: Any?) {
        when(kind){

            else->{
                callback(o)
            }
        }
    }

}
