/*
 * Parses HTML into a Spanned and picks the Html overload that the running API level supports; the
 * nested class forwards calls to the flag-taking overloads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;

public final class HtmlCompat2 {
   @SuppressLint("InlinedApi")
   @NonNull
   public static Spanned fromHtml(@NonNull String source, int flags) {
      // From API 24 the flags reach Html.fromHtml through Api24Html. Below that, the one-argument
      // overload runs and flags is ignored.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         return HtmlCompat2.Api24Html.fromHtml(source, flags);
      } else {
         return Html.fromHtml(source);
      }
   }

   /**
    * Thin pass-throughs to the Html overloads that take flags, which exist only from API 24.
    */
   public static final class Api24Html {
      public static String toHtml(Spanned spanned, int flags) {
         return Html.toHtml(spanned, flags);
      }

      public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
         return Html.fromHtml(source, flags, imageGetter, tagHandler);
      }

      public static Spanned fromHtml(String source, int flags) {
         return Html.fromHtml(source, flags);
      }
   }
}
