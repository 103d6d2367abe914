/*
 * A p40 built with a null value. Its yUlEn2vg80 computes the result from module.builtIns through
 * two chained calls, passing true to the second.
 */
package unnamed

class hm4 : p40<Void?>(null) {
    override fun yUlEn2vg80(module: ua4): xb3 = module.builtIns.YbxzrqQE3y().YWIiItcSWH_2(true)
}
