/*
 * A property reference base: owner, name and signature identify it, equality also compares the
 * receiver, and comparisons with other value holders and text output fall back to compute().
 */
package unnamed

abstract class KPropertyBase : ReferenceBase, ValueHolder {
    constructor()
    /**
     * Only the lowest bit of flags is passed on, as a boolean.
     */
    constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
            super(receiver, owner, name, signature, (flags and 1)==1)

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is KPropertyBase) {
            return owner == other.owner && name == other.name && signature == other.signature &&
                    receiver == other.receiver
        }
        // A value holder that is not a property reference is compared with whatever compute()
        // returns.
        return if (other is ValueHolder) other == compute()
        else false
    }

    final override fun hashCode(): Int {
        // The receiver is left out of the hash. This still agrees with equals, because equal
        // references share owner, name and signature.
        var result = owner.hashCode()
        result = result * 31 + name.hashCode()
        return result * 31 + signature.hashCode()
    }

    final override fun toString(): String {
        val k = compute()
        // If compute() yields a different object, that object's text is used.
        return if (k !== this) k.toString() else "property $name (Kotlin reflection is not available)"
    }
}
