/*
 * Resolves a key through mp7 only when it is in the given keys list, otherwise returns null.
 */
package unnamed

class TypeParameterLookup(keys: ArrayList<bo7>) : eo7() {

    private val keys: List<bo7> = keys

    override fun xgPBpldabL(key: bo7): ap7? {
        return if (keys.contains(key)) {
            mp7.k1Spc8fWJz(key.vZAIUmffYj() as to7)
        } else {
            null
        }
    }
}
