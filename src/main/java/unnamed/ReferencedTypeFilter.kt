/*
 * True when an item's descriptor is a to7 whose iQYRwilBue_4() is a LeafItem.
 */
package unnamed

val REFERENCED_TYPE_FILTER: (ct7) -> Boolean = {
    val descriptor = it.CkKZSKuIxa().vZAIUmffYj()
    descriptor is to7 && descriptor.iQYRwilBue_4() is LeafItem
}
