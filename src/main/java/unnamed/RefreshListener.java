/*
 * Callback with one method and no arguments, onRefresh, called to ask for a refresh.
 */
package unnamed;

public abstract interface RefreshListener {
    void onRefresh();
}
