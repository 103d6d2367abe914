/*
 * Unrelated static helpers: StringBuilder shortcuts, four SQL statements run in sequence, lookups
 * from small int codes to constant names, an int-and-double Parcel write, and a one-property
 * analytics event.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import java.util.HashMap;

public final class ConfigUtils {

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Returns the whole builder content, not just the appended part. For example, a builder
     * holding "a" with 3 and ',' gives "a3,".
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i).append(c);
        return sb.toString();
    }

    /**
     * Statements run strictly in argument order, and no transaction is begun here; if one throws,
     * the later ones are not run.
     */
    public static void execAll(SQLiteDatabase db, String sql1, String sql2, String sql3, String sql4) {
        db.execSQL(sql1); db.execSQL(sql2); db.execSQL(sql3); db.execSQL(sql4);
    }

    public static void appendClassName(Class<?> c, StringBuilder sb, String suffix) {
        sb.append(c.getName());
        sb.append(suffix);
    }

    /**
     * Codes 1 to 10 map to names, so jsonTokenName(7) gives "NUMBER". Any other id, including 0,
     * returns the four-letter string "null" rather than a null reference.
     */
    public static String jsonTokenName(int id) {
        switch (id) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /**
     * Only 1 and 2 are named; every other id yields the string "null".
     */
    public static String directionName(int id) {
        switch (id) {
            case 1: return "SENT";
            case 2: return "RECV";
            default: return "null";
        }
    }

    /**
     * Same pattern as directionName: ids other than 1 and 2 give the string "null".
     */
    public static String workRequestName(int id) {
        switch (id) {
            case 1: return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
            case 2: return "DROP_WORK_REQUEST";
            default: return "null";
        }
    }

    /**
     * doubleVal is a boxed Double that is unboxed for writeDouble, so a null argument throws
     * NullPointerException after the int has already been written.
     */
    public static void writeIntDouble(Parcel dst, int intVal, Double doubleVal) {
        dst.writeInt(intVal);
        dst.writeDouble(doubleVal);
    }

    /**
     * Appends the decimal form of the int, so concatInt("id", 5) gives "id5".
     */
    public static String concatInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static void putAndSend(String key, String value, String event) {
        // A fresh single-entry map is built on each call and passed with the event name.
        HashMap properties = new HashMap<>();
        properties.put(key, value);
        AnalyticsUtils3.trackCleverTapEvent(event, properties);
    }

    /**
     * The result is the entire builder content after the label is appended, not the label alone.
     */
    public static String appendLabel(DbHelper db, String s, StringBuilder sb) {
        sb.append(db.getLabel(s));
        return sb.toString();
    }

}
