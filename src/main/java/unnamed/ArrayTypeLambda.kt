/*
 * Given a module, chains two calls on it, passing in a value taken from builtIns.
 */
package unnamed

class ArrayTypeLambda(@JvmField val builtIns: mb3) : pd3(1), Function1<ua4, ix6> {
    override fun invoke(module: ua4): ix6 {
        return module.kErDvHR9sT().xgPBpldabL(builtIns.uYAamOe9D4())
    }
}
