/*
 * Empty implementation of RootViewHolder with no members of its own.
 */
package unnamed;

public final class NoOpViewClickListener implements RootViewHolder {
}
