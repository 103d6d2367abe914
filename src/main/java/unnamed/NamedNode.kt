package unnamed

/** Base class for a named node. */
abstract class NamedNode(
        /** Node name, also returned by [toString]. */
        val name: String,
        val cacheable: Boolean)
{
	
	/** Current parent node. */
	var parent: ParentNode? = null
	
	/** Starts at -1. */
	var cachedTime: Long = -1
	
	/** Computes the node's value. */
	abstract fun computeValue(): Long
	
	/**
	 * Prints only the name, without the parent or cache state.
	 */
	override fun toString(): String{
		return name
	}
}
