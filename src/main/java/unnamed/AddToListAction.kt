/*
 * Callable that appends each string it receives to the wrapped list.
 */
package unnamed

internal class AddToListAction (val list:ArrayList<String>) : (String) -> Unit {

    override fun invoke(p1: String) {
        list.add(p1)
    }

}
