/*
 * Selects descriptor kinds with a bit mask: each kind owns one bit, and a filter accepts a kind
 * whose bits overlap its mask once the exclusions' bits are removed. The companion hands out bits
 * in declaration order through the shared nextBit counter, combines them into wider masks, and
 * builds preset filters. It then reads its own public static fields by reflection to build the
 * name tables that toString uses, so those tables must stay declared after the masks and presets.
 */
package unnamed

import java.lang.reflect.Modifier

class DescriptorKindFilter(kindMask: Int, val excludes: List<DescriptorKindExclusion>) {
    val kindMask: Int

    init {
        var mask = kindMask
        excludes.forEach {
            // Each exclusion strips its bits, so a kindMask of 63 with an exclusion mask of 8
            // becomes 55; equals and hashCode then compare this reduced mask.
            mask = mask and it.mask.inv()
        }
        this.kindMask = mask
    }

    constructor(kindMask: Int) : this(kindMask, emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DescriptorKindFilter

        if (excludes != other.excludes) return false
        if (kindMask != other.kindMask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = excludes.hashCode()
        result = 31 * result + kindMask
        return result
    }

    override fun toString(): String {
        // Uses a preset's field name when its mask equals kindMask exactly; otherwise it joins the
        // names of each single-bit field the filter accepts, so a mask of 5 lists CLASSIFIERS_MASK
        // and FUNCTIONS_MASK separated by a bar.
        val name = NAMED_STATIC_FILTERS.firstOrNull { it.mask == kindMask }
            ?.name ?: NAMED_SINGLE_BIT_FILTERS
            .filter { accepts(it.mask) }
            .joinToString(separator = " | ") { it.name }

        return "DescriptorKindFilter($name, " +
                "$excludes" +
                ")"
    }

    /**
     * Parsed as (kind and kindMask) != 0, so a kind passes if it shares any bit with the mask.
     */
    fun accepts(kind: Int): Boolean = kind and kindMask != 0

    companion object {
        // Public fields, so that the reflective name tables below can find them
        @JvmField
        var nextBit = 1

        /**
         * Each mask takes the current nextBit and then doubles it, so the six kinds get 1, 2, 4,
         * 8, 16 and 32 in declaration order.
         */
        @JvmField
        val CLASSIFIERS_MASK = (nextBit).also { nextBit = it shl 1 }
        @JvmField
        val PACKAGES_MASK = (nextBit).also { nextBit = it shl 1 }
        @JvmField
        val FUNCTIONS_MASK = (nextBit).also { nextBit = it shl 1 }
        @JvmField
        val VARIABLES_MASK = (nextBit).also { nextBit = it shl 1 }
        @JvmField
        val SINGLETON_CLASSIFIERS_MASK = (nextBit).also { nextBit = it shl 1 }
        @JvmField
        val NON_SINGLETON_CLASSIFIERS_MASK = (nextBit).also { nextBit = it shl 1 }
        /**
         * Takes 64 from nextBit and subtracts one, giving 63, which covers every bit assigned
         * above.
         */
        @JvmField
        val ALL_KINDS_MASK = (nextBit).also { nextBit = it shl 1 } - 1

        @JvmField
        val BASIC_KINDS_MASK: Int = CLASSIFIERS_MASK or PACKAGES_MASK or FUNCTIONS_MASK

        @JvmField
        val ALL = DescriptorKindFilter(ALL_KINDS_MASK)

        @JvmField
        val CLASSIFIERS = DescriptorKindFilter(SINGLETON_CLASSIFIERS_MASK or NON_SINGLETON_CLASSIFIERS_MASK)

        init {
            DescriptorKindFilter(CLASSIFIERS_MASK)
            DescriptorKindFilter(PACKAGES_MASK)
            DescriptorKindFilter(FUNCTIONS_MASK)
        }

        @JvmField
        val BASIC = DescriptorKindFilter(BASIC_KINDS_MASK)

        init {
            DescriptorKindFilter(VARIABLES_MASK)
        }

        @JvmField
        val SINGLETON_CLASSIFIERS = DescriptorKindFilter(SINGLETON_CLASSIFIERS_MASK)

        @JvmField
        val NON_SINGLETON_CLASSIFIERS = DescriptorKindFilter(NON_SINGLETON_CLASSIFIERS_MASK)

        init {
            DescriptorKindFilter(PACKAGES_MASK or SINGLETON_CLASSIFIERS_MASK or NON_SINGLETON_CLASSIFIERS_MASK)
        }

        /**
         * Built after the preset filters so that reflection sees their values; fields that are not
         * yet set or do not hold a filter give null and are skipped.
         */
        @JvmField
        val NAMED_STATIC_FILTERS =
            DescriptorKindFilter::class.java.fields.filter { Modifier.isStatic(it.modifiers) }
                .mapNotNull {
                    NamedKind(
                        (it.get(null) as? DescriptorKindFilter)?.kindMask ?: return@mapNotNull null,
                        it.name
                    )
                }

        // Static int fields holding exactly one bit
        @JvmField
        val NAMED_SINGLE_BIT_FILTERS =
            DescriptorKindFilter::class.java.fields
                .filter { Modifier.isStatic(it.modifiers) }
                .filter { it.type == Int::class.javaPrimitiveType }
                .mapNotNull {
                    (it.get(null) as Int)
                        .let { kindMask ->
                            NamedKind(
                                kindMask.takeIf { it == (-it and it) }
                                    ?: return@mapNotNull null,
                                it.name
                            )
                        }
                }

        /**
         * Pairs a mask with the name of the static field it was read from, for use in toString.
         */
        class NamedKind(val mask: Int, val name: String)
    }
}
