/*
 * Typed reads of one stored value; the boolean, double and long getters declare
 * IllegalArgumentException, and getString returns non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface PreferenceValue {
    boolean getBoolean() throws IllegalArgumentException;

    @NonNull
    String getString();

    int getInt();

    double getDouble() throws IllegalArgumentException;

    long getLong() throws IllegalArgumentException;

}
