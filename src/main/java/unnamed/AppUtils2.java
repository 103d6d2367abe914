package unnamed;

import android.content.Context;

import com.google.firebase.perf.util.Timer;
import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;
import com.belmelio.app.util.DataEncryptionException;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppUtils2 implements EventListeners.Consumer2 {

    // The arguments are not retained.
    public AppUtils2(int count, long timeMs, EventPayload.Builder builder) {
    }

    @Override
    public void invoke(Object listener) {
        ((EventPayload) listener).dispatch();
    }

    /**
     * Maps 1 to 6 to event names; any other value throws a NullPointerException from "throw null".
     */
    public static String eventNameFor(int type) {
        if(type == 1) {
            return "_fstec";
        }
        if(type == 2) {
            return "_fsntc";
        }
        if(type == 3) {
            return "_tsns";
        }
        if(type == 4) {
            return "_fr_tot";
        }
        if(type == 5) {
            return "_fr_slo";
        }
        if(type != 6) {
            throw null;
        }
        return "_fr_fzn";
    }

    /**
     * Capacity only presizes the buffer; the result is the three strings joined as they are.
     */
    public static String concatWithCapacity(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String resolveContextKey(Context context) {
        // The logger instance is discarded at once; only the returned key is used.
        new ErrorLogger2();
        return AppEnums.contextKey(context);
    }

    public static String resolveModelKey(HdSharedViewModel model) {
        new ErrorLogger2();
        return AppEnums.modelKey(model);
    }

    public static String resolveSearchKey(SearchSharedVm searchVm) {
        new ErrorLogger2();
        return AppEnums.searchKey(searchVm);
    }

    public static void reportError(Exception exception, String message) {
        ErrorLogger2.logEncryptionError(message, new DataEncryptionException(exception));
    }

    /**
     * The duration is set on metric, but loggedMetric is the one logged; the two are the same only
     * when the caller passes the same object.
     */
    public static void recordTimer(Timer timer, Metric metric, Metric loggedMetric) {
        metric.setDurationMicros(timer.yUlEn2vg80());
        MetricUtils.logMetric(loggedMetric);
    }

    /**
     * Stores the given list under the boxed key, then returns a new list that holds only value and
     * is sized to capacity.
     */
    public static ArrayList putAndCopyList(int key, HashMap map, ArrayList list, int capacity, String value) {
        map.put(key, list);
        ArrayList result = new ArrayList<>(capacity);
        result.add(value);
        return result;
    }

    public static LoaderHandle buildLoader(Class type, String name, String signature) {
        return LambdaRenderer.createRenderer(new ReflectiveMemberSpec(type, name, signature));
    }

    /**
     * The separator is appended as a character, not its numeric code: "a", '-', "b" gives "a-b".
     */
    public static String join(String first, char separator, String second) {
        return first + separator + second;
    }
}
