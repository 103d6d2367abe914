/*
 * Declares no members, so its implicit constructor just calls PlaceholderBase's no-argument one.
 */
package unnamed;

public class PlaceholderSubclass extends PlaceholderBase {

}
