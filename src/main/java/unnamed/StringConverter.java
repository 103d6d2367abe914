/*
 * Concrete BaseConverter subclass that adds nothing and inherits all of its behaviour.
 */
package unnamed;

public class StringConverter extends BaseConverter {
}
