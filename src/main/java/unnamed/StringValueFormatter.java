/*
 * Base type whose subclasses turn a Float and a String into a String.
 */
package unnamed;

public abstract class StringValueFormatter {

    public abstract String formatValue(final Float f, final String s);
}
