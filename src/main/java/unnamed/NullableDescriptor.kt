/*
 * Wraps another descriptor, reports itself as nullable, and forwards every indexed lookup and
 * property to the wrapped one, overriding only the name and the nullable flag.
 */
package unnamed

/**
 * A wrapper around a descriptor which marks it as nullable. Two wrappers are equal when
 * their original descriptors are equal.
 */
class NullableDescriptor(
	val original: or6
) : or6 by original, ml {
	/**
	 * Computed once at construction: an original name "X" becomes "?X".
	 */
	val nullableName = "?" + original.yUlEn2vg80()
	override fun yUlEn2vg80(): String = nullableName

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NullableDescriptor) return false

		if (original != other.original) return false

		return true
	}

	override fun hashCode(): Int {
		// Derived only from original, which keeps it consistent with equals.
		return original.hashCode() * 31
	}

	override fun toString(): String {
		return "$original?"
	}

	override fun F8qdfC7KDZ(): Boolean = true

	/**
	 * Computed once here and returned from vZAIUmffYj below, rather than asking original each
	 * time.
	 */
	val elementNames: Set<String> = gk.NoCl2ixJP3(original)
	override fun DAXN0HBf7c(name: String): Int = original.DAXN0HBf7c(name)

	override fun u8DNSCV9wE(index: Int): String = original.u8DNSCV9wE(index)
	override fun mqroZ5Ketj(index: Int): Boolean = original.mqroZ5Ketj(index)
	override fun jlFRFHM5KJ(index: Int): List<Annotation> =
		original.jlFRFHM5KJ(index)

	override fun xgPBpldabL(index: Int): or6 =
		original.xgPBpldabL(index)

	override fun mlvrn4BMyU(): List<Annotation> = original.mlvrn4BMyU()
	override fun REBH49npUj(): vr6 = original.REBH49npUj()
	override fun iQYRwilBue(): Int = original.iQYRwilBue()
	override fun vLskkcEOI2(): Boolean = original.vLskkcEOI2()
	override fun vZAIUmffYj(): Set<String> = elementNames
}
