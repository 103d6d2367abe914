/*
 * Abstract generic base that passes 2 to the TypedResult constructor and adds nothing else.
 */
package unnamed;

public abstract class KeyValueBase<K, V> extends TypedResult {
    public KeyValueBase() {
        super(2);
    }
}
