/*
 * Pairs a name with a boolean value; data class equality compares both.
 */
package unnamed

data class GateKeeper(val name: String, val value: Boolean)
