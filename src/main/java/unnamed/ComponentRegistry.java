/*
 * Builds and caches one object per initializer class through a lazily created process-wide
 * singleton. get returns the cached object, or runs doInitialize under LOCK. doInitialize creates
 * the initializer by reflection, initializes each dependency it lists first, then calls create
 * with the application context and caches the result in mInitialized. The set threaded through the
 * recursion holds the classes still being built, which is how cycles are found. discoverComponents
 * collects initializer classes named as Bundle keys and initializes every discovered class.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComponentRegistry {
    /**
     * It is volatile so that the unlocked first check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile ComponentRegistry sInstance;
    public static final Object LOCK = new Object();

    @NonNull
    public final Context mAppContext;
    @NonNull
    public final HashSet mDiscovered;
    @NonNull
    public final HashMap mInitialized;

    public ComponentRegistry(@NonNull Context context) {
        // The application context is what every initializer's create receives.
        this.mAppContext = context.getApplicationContext();
        this.mDiscovered = new HashSet();
        this.mInitialized = new HashMap();
    }

    @NonNull
    public static ComponentRegistry getInstance(@NonNull Context context) {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ComponentRegistry(context);
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public final <T> T get(@NonNull Class<? extends Initializer<T>> clazz) {
        T t;
        synchronized (LOCK) {
            t = (T) this.mInitialized.get(clazz);
            if (t == null) {
                // Each top-level request starts with a fresh empty in-progress set.
                t = (T) doInitialize((Class<?>) clazz, new HashSet());
            }
        }
        return t;
    }

    @NonNull
    public final Object doInitialize(@NonNull Class cls, @NonNull HashSet hashSet) {
        boolean tracing = zi7.yUlEn2vg80();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // A class already in the set is still being built further up the recursion. For
            // example, if A depends on B and B depends on A, then A is added, B is added, and the
            // nested call for A throws here.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            Object obj2;
            if (!this.mInitialized.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // This needs a no-argument constructor. Any failure here is wrapped in
                    // StartupException, including a cycle exception thrown by a nested dependency
                    // call.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> cls2 : dependencies) {
                            // Dependencies that are already cached are skipped. All of the others
                            // are created before this initializer's own create runs.
                            if (!this.mInitialized.containsKey(cls2)) {
                                doInitialize(cls2, hashSet);
                            }
                        }
                    }
                    obj2 = initializer.create(this.mAppContext);
                    // The class leaves the in-progress set only after create succeeds. A later
                    // path that reaches the same class, as in a diamond of dependencies, then
                    // finds it in mInitialized instead of being reported as a cycle.
                    hashSet.remove(cls);
                    this.mInitialized.put(cls, obj2);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj2 = this.mInitialized.get(cls);
            }
            return obj2;
        } finally {
            Trace.endSection();
        }
    }

    public final void discoverComponents(Bundle bundle) {
        String string = this.mAppContext.getString(StartupResources.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    // Only keys whose string value equals the marker resource are loaded as class
                    // names. Other keys, and classes that do not implement Initializer, are
                    // ignored.
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                // This walks every discovered class, including ones added by earlier calls.
                // Classes already built just return their cached object.
                Iterator it = this.mDiscovered.iterator();
                while (it.hasNext()) {
                    doInitialize((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
