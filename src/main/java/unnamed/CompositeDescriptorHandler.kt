/*
 * Combines several DescriptorHandler instances into one by calling each of them in list order. The
 * two methods that return lists build a fresh list and pass each handler's result to addAllTo with
 * that list. The three methods that take a result list pass the same list to every handler in
 * turn. With no handlers, the returned lists are empty and the result list is left untouched.
 */
package unnamed

import java.util.ArrayList

class CompositeDescriptorHandler(inner: DescriptorHandlerList) : DescriptorHandler {

    val handlers: List<DescriptorHandler> = inner

    override fun vZAIUmffYj(thisDescriptor: vt): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (bc in handlers) {
            bc.vZAIUmffYj(thisDescriptor).addAllTo(result)
        }
        return result
    }

    override fun yUlEn2vg80(thisDescriptor: ClassNode): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (bc in handlers) {
            bc.yUlEn2vg80(thisDescriptor).addAllTo(result)
        }
        return result
    }

    override fun DAXN0HBf7c(
        thisDescriptor: vt,
        result: ArrayList<Any?>
    ) {
        for (bc in handlers) {
            bc.DAXN0HBf7c(thisDescriptor, result)
        }
    }

    override fun F8qdfC7KDZ(
        thisDescriptor: ClassNode,
        name: bf4,
        result: ArrayList<Any?>
    ) {
        for (bc in handlers) {
            bc.F8qdfC7KDZ(thisDescriptor, name, result)
        }
    }

    override fun iQYRwilBue(
        thisDescriptor: vt,
        name: bf4,
        result: ArrayList<Any?>
    ) {
        for (bc in handlers) {
            bc.iQYRwilBue(thisDescriptor, name, result)
        }
    }
}
