/*
 * Detects, when the class loads, whether the code runs on an Android runtime. isAndroidRuntime is
 * true only when libcore.io.Memory loads and Robolectric does not.
 */
package unnamed;

public final class RuntimeChecks {

    public static final Class<?> memoryClass;

    public static final boolean isRobolectric;

    public static boolean isAndroidRuntime() {
        return memoryClass != null && !isRobolectric;
    }

    static {
        Class<?> cls = null;
        Class<?> cls2 = null;
        // Any Throwable from loading is swallowed and leaves the class null.
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable th) {
        }
        memoryClass = cls;
        try {
            cls2 = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable th) {
        }
        isRobolectric = cls2 != null;
    }
}
