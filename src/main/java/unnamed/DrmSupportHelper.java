/*
 * Stateless static helpers for building strings, saving a preference, filling a set and mapping
 * small status and variance codes to names.
 */
package unnamed;

import android.content.SharedPreferences;


import java.util.HashSet;

import org.conscrypt.OpenSSLProvider;

public final class DrmSupportHelper {


    public static StringBuilder appendChar(String text, char c) {
        return new StringBuilder().append(text).append(c);
    }

    public static String concat(String text, long value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply writes asynchronously and reports no failure, unlike commit.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Raw HashSet: equal strings collapse, so four equal arguments leave one new entry.
     */
    public static void addAll(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    public static void appendAndPut(StringBuilder builder, String first, String second, OpenSSLProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        // Stores the combined text of builder and both pieces under key in the provider's property
        // table.
        provider.put(key, builder.toString());
    }


    public DrmSupportHelper() {
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        if (status == 3) {
            return "AUTH_ERROR";
        }
        // Codes other than 1 to 3 return the four-letter string "null", not a null reference.
        return "null";
    }

    public static int hashWith(String text, int offset, int multiplier) {
        // For example, offset 1 and multiplier 31 give (hashCode + 1) * 31, and int overflow wraps
        // silently.
        return (text.hashCode() + offset) * multiplier;
    }

    public static String varianceName(int variance) {
        if (variance == 1) {
            return "INVARIANT";
        }
        if (variance == 2) {
            return "IN";
        }
        if (variance == 3) {
            return "OUT";
        }
        return "null";
    }

}
