/*
 * Singleton function that converts each JavaMember2 into a Priced through its toPriced call.
 */
package unnamed

object FilterItemMapper : TypedCallback<JavaMember2>(1), (JavaMember2) -> Priced {
    override fun invoke(item: JavaMember2): Priced {
        return item.toPriced()
    }
}
