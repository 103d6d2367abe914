/*
 * Exposes one shared default TextFilter, created when the interface initializes.
 */
package unnamed;

public interface PlaceholderSource {
    TextFilter DEFAULT = new TextFilter();
}
