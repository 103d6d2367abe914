/*
 * Two load states, Default and Loading, that carry no extra data.
 */
package unnamed;

public enum LoadState {
  Default,
  Loading;

  private LoadState() {
  }
}
