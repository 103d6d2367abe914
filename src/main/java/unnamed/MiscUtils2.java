/*
 * Static helpers with no shared state. describeActivity and logException both take their tag from
 * AppUtil.classTag of the object passed in.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.exoplayer2.util.ListenerSet;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.ui.activity.BookingSummaryActivity;

import java.util.HashMap;

/**
 * Small static helpers (string joins, a preference write, map puts, error logging, type names).
 */
public final class MiscUtils2 {
   public static String concat(String s, String s2) {
      return s + s2;
   }

   public static String describeActivity(BookingSummaryActivity instance) {
      new ErrorLogger2();
      return AppUtil.classTag(instance);
   }

   public static void saveString(SharedPreferences prefs, String key, String value) {
      // apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
      // failed write is not reported to the caller.
      prefs.edit().putString(key, value).apply();
   }

   public static String appendAll(StringBuilder builder, String first, String second, String third) {
      return builder.append(first).append(second).append(third).toString();
   }

   /**
    * The ints are autoboxed into the map. A repeated key keeps the later value, so if firstKey
    * equals fourthKey, fourthValue remains.
    */
   public static void putAllIntEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
      map.put(thirdKey, thirdValue);
      map.put(fourthKey, fourthValue);
   }

   public static void logException(AppPreferences instance, String method, Exception e) {
      new ErrorLogger2();
      ErrorLogger2.logError(AppUtil.classTag(instance), method, e);
   }

   public static void throwClassCast(Object o) {
      if (o != null) {
         throw new ClassCastException();
      }
   }

   /**
    * Maps 1 through 8 to constraint-type names in order. Any other value, including 0, returns the
    * literal string "null", not a null reference.
    */
   public static String describeConstraintType(int type) {
      String name;
      if (type == 1) {
         name = "UNKNOWN";
      } else if (type == 2) {
         name = "HORIZONTAL_DIMENSION";
      } else if (type == 3) {
         name = "VERTICAL_DIMENSION";
      } else if (type == 4) {
         name = "LEFT";
      } else if (type == 5) {
         name = "RIGHT";
      } else if (type == 6) {
         name = "TOP";
      } else if (type == 7) {
         name = "BOTTOM";
      } else {
         if (type != 8) {
            return "null";
         }

         name = "BASELINE";
      }

      return name;
   }

   public static void throwNull(int first, int second, Class type) {
      throw null;
   }

   /**
    * Multiplies before dividing, and int division truncates toward zero. For example, value 10,
    * multiplier 3, divisor 4 and offset 1 give 30 / 4 = 7, plus 1 is 8. A divisor of 0 throws
    * ArithmeticException.
    */
   public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
      return value * multiplier / divisor + offset;
   }
}
