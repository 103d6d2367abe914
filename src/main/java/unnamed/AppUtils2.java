/*
 * Static helpers that build strings, turn a context or view model into a key through
 * AppUtil.classTag, pass a wrapped exception to ErrorLogger2.logEncryptionError and store a list
 * in a map. The methods share no state and need no call order.
 */
package unnamed;

import android.content.Context;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;
import com.belmelio.app.util.DataEncryptionException;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppUtils2 {

    /**
     * The capacity only presizes the builder, which grows past it if needed; a null part is
     * appended as the text "null".
     */
    public static String concatWithCapacity(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String resolveContextKey(Context context) {
        new ErrorLogger2();
        return AppUtil.classTag(context);
    }

    public static String resolveModelKey(HdSharedViewModel model) {
        new ErrorLogger2();
        return AppUtil.classTag(model);
    }

    public static String resolveSearchKey(SearchSharedVm searchVm) {
        new ErrorLogger2();
        return AppUtil.classTag(searchVm);
    }

    public static void reportError(Exception exception, String message) {
        ErrorLogger2.logEncryptionError(message, new DataEncryptionException(exception));
    }

    /**
     * Puts list under the boxed key, replacing any earlier entry, then returns a new list that
     * holds only value and does not copy list; a negative capacity makes ArrayList throw
     * IllegalArgumentException.
     */
    public static ArrayList putAndCopyList(int key, HashMap map, ArrayList list, int capacity, String value) {
        map.put(key, list);
        ArrayList result = new ArrayList<>(capacity);
        result.add(value);
        return result;
    }

    public static String join(String first, char separator, String second) {
        return first + separator + second;
    }
}
