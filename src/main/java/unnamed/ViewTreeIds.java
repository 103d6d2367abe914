/*
 * Holds one int constant, assigned once in the static initializer.
 */
package unnamed;

public final class ViewTreeIds {
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131366783;
    }
}
