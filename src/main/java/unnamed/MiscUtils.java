/*
 * Unrelated static helpers: class tags for preferences and view models, string building, a
 * Retrofit builder with a base URL, list and map bookkeeping, a float-based hash step, and a
 * lookup from type to suffix.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Retrofit;

public final class MiscUtils
{

    public static String describePreferences(final AppPreferences pref) {
        final String tag = AppUtil.classTag(pref);
        return tag;
    }

    public static FragmentTransaction wrapFragmentManager(final FragmentManager wrapped, final FragmentManager mgr) {
        // Calling getClass makes a null wrapped throw NullPointerException before any transaction
        // is begun on mgr.
        wrapped.getClass();
        return mgr.beginTransaction();
    }

    public static String describeModel(PnSharedViewModel vm)
    {
        return AppUtil.classTag(vm);
    }

    public static String appendList(StringBuilder sb, ArrayList list, char ch) {
        // The list is appended through its toString, such as [a, b], then ch, and the whole buffer
        // is returned, not just the added part.
        sb.append(list);
        sb.append(ch);
        return sb.toString();
    }
    public static Retrofit.Builder retrofitBuilder(final String baseurl) {
        return new Retrofit.Builder().baseUrl(baseurl);
    }

    public static String concatString(String s1, Object s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    /**
     * Adds e to list and stores obj in map under the boxed curpos, then returns a new empty list
     * whose initial capacity is size, not its length.
     */
    public static ArrayList addAndPut(ArrayList list, String e, int curpos, HashMap map, ArrayList obj, int size) {
        list.add(e);
        map.put(curpos, obj);
        return new ArrayList(size);
    }

    public static int combineHash(float val, int offset, int multiplier) {
        // The float's raw bits plus offset are multiplied, both with int wrap-around; for example,
        // 0.0f has bits 0, so offset 3 and multiplier 31 give 93.
        int floatToIntBits = Float.floatToIntBits(val) + offset;
        return floatToIntBits * multiplier;
    }

    public static String suffixForType(int type) {
        // Types 1 to 6 map to fixed suffixes, and any other value throws NullPointerException
        // through throw null.
        switch(type) {
            case 1:
                return "_as";
            case 2:
                return "_astui";
            case 3:
                return "_astfd";
            case 4:
                return "_asti";
            case 5:
                return "_fs";
            case 6:
                return "_bs";
            default:
                throw null;
        }
    }


}
