/*
 * An immutable label for a link that is either an applink or unclassified, with an optional detail
 * string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LinkClassification {
   public final String detail;
   public final boolean applink;

   @Override
   @NotNull
   public final String toString() {
      String label;
      if(this.applink) {
         label = "Applink";
      } else {
         label = "Unclassified";
      }

      // A null detail prints the bare label, e.g. "Applink"; detail "x" with applink false gives
      // "Unclassified(x)".
      return this.detail != null?label + "(" + this.detail + ")":label;
   }

   public LinkClassification(String detail, boolean applink) {
      this.detail = detail;
      this.applink = applink;
   }
}
