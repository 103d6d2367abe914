/*
 * Pairs an integer id with a Headers value; the tag argument is not stored.
 */
package unnamed;

public final class TaggedValue {
    public final int id;
    public final Object value;

    public TaggedValue(int id, String tag, Headers value) {
        this.value = value;
        this.id = id;
    }
}
