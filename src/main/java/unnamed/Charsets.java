/*
 * Resolves the US-ASCII and UTF-8 charsets once, when the class loads, and exposes them as shared
 * constants.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
   public static final Charset US_ASCII;
   public static final Charset UTF_8;

   static {
      US_ASCII = Charset.forName("US-ASCII");
      UTF_8 = Charset.forName("UTF-8");
      Charset.forName("ISO-8859-1");
   }
}
