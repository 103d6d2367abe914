/*
 * Exposes a constant BEGIN, set to zero by the static begin method.
 */
package unnamed;

public interface BeginConstants {
   int BEGIN = begin();

   static int begin() {
      return 0;
   }
}
