/*
 * Holds the shared JSON key options for a font entry.
 */
package unnamed;

public final class FontKeys  {
    public static final JsonWriterBase.Options keys = JsonWriterBase.Options.of("fFamily", "fName", "fStyle", "ascent");
}
