/*
 * Decides how lifecycle events should reach each observer class, and memoizes the answer.
 * getCallType returns 2 when a generated adapter constructor exists for the class or can be
 * gathered from its observer supertypes, and stores those constructors in constructorCache.
 * Otherwise it returns 1. Every result goes into resolvedTypeCache, so repeat calls are a map
 * lookup. Supertypes are resolved recursively before their constructor lists are copied, so those
 * lists are already cached when read.
 */
package unnamed;

import androidx.lifecycle.ClassesInfoCache;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ObserverInfoCache {
   /**
    * Both maps are keyed by observer class: resolvedTypeCache holds the call type, and
    * constructorCache holds the adapter constructor list for classes of type 2.
    */
   public final static HashMap resolvedTypeCache;
   public final static HashMap constructorCache;

   public ObserverInfoCache() {
   }

   /**
    * For example "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter", so nested classes map to
    * one flat adapter name.
    */
   public static String adapterClassName(String className) {
      return className.replace(".", "_") + "_LifecycleAdapter";
   }

   /**
    * Each of the three reflective failures is rethrown unchecked, with the original exception as
    * the cause.
    */
   public static GeneratedAdapter newAdapter(Constructor<? extends GeneratedAdapter> constructor, Object o) {
      try {
         return constructor.newInstance(o);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InstantiationException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException(e);
      }
   }

   static {
      resolvedTypeCache = new HashMap();
      constructorCache = new HashMap();
   }

   public static int getCallType(Class<?> klass) {
      Integer type = (Integer)resolvedTypeCache.get(klass);
      if (type != null) {
         return type;
      } else {
         // Starts at 1. Only a found adapter or collected supertype constructors raise it to 2.
         // Classes without a canonical name, such as anonymous or local ones, skip every lookup
         // and stay at 1.
         int callType = 1;
         String canonicalName = klass.getCanonicalName();
         if (canonicalName != null) {
            // Look for an adapter class generated for this observer
            Constructor constructor;
            try {
               Package pkg = klass.getPackage();
               String fullPackage = pkg != null ? pkg.getName() : "";
               String fullName = klass.getCanonicalName();
               // The adapter is sought in the observer's own package under the package-relative
               // name. For com.app.Outer.Inner the class tried is
               // com.app.Outer_Inner_LifecycleAdapter. In the default package the bare adapter
               // name is used.
               String name = fullPackage.isEmpty() ? fullName : fullName.substring(fullPackage.length() + 1);
               String adapterName = adapterClassName(name);
               String realName = fullPackage.isEmpty() ? adapterName : fullPackage + "." + adapterName;
               Class aClass = Class.forName(realName);
               // The adapter must declare a constructor taking the observer type. An adapter class
               // without one is an error, not a fallback.
               constructor = aClass.getDeclaredConstructor(klass);
               if (!constructor.isAccessible()) {
                  constructor.setAccessible(true);
               }
            } catch (ClassNotFoundException e) {
               // A missing adapter class is the ordinary case and falls through to the search for
               // annotated methods.
               constructor = null;
            } catch (NoSuchMethodException e) {
               throw new RuntimeException(e);
            }

            if (constructor != null) {
               constructorCache.put(klass, Collections.singletonList(constructor));
               callType = 2;
            } else {
               ClassesInfoCache info = ClassesInfoCache.sInstance;
               HashMap handlerMethods = info.mHasLifecycleMethods;
               Boolean hasLifecycleMethods = (Boolean)handlerMethods.get(klass);
               Method[] methods;
               // A null entry means this class has not been scanned yet. A stored false skips the
               // scan.
               if (hasLifecycleMethods == null) {
                  try {
                     methods = klass.getDeclaredMethods();
                  } catch (NoClassDefFoundError e) {
                     throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                  }

                  Method[] declared = methods;
                  int methodCount = methods.length;

                  for(int i = 0; i < methodCount; ++i) {
                     Method mth = declared[i];
                     OnLifecycleEvent onLifecycle = (OnLifecycleEvent)mth.getAnnotation(OnLifecycleEvent.class);
                     if (onLifecycle != null) {
                        hasLifecycleMethods = true;
                        // One annotated method is enough: createInfo receives all declared
                        // methods, and the loop stops. Only a negative result is written to the
                        // map here.
                        info.createInfo(klass, methods);
                        break;
                     }
                  }

                  if (hasLifecycleMethods == null) {
                     hasLifecycleMethods = false;
                     handlerMethods.put(klass, false);
                  }
               }

               // A class with its own annotated methods keeps type 1. Otherwise adapter
               // constructors are gathered from its observer superclass and interfaces. If any of
               // those supertypes resolves to 1, the class is cached as 1 and returns at once.
               if (!hasLifecycleMethods) {
                  Class superclass = klass.getSuperclass();
                  List handlerConstructors = null;
                  Class intrface;
                  if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                     if (getCallType(superclass) == 1) {
                        resolvedTypeCache.put(klass, callType);
                        return callType;
                     }

                     // Copied into a new list, so adding interface constructors later leaves the
                     // superclass's cached list unchanged.
                     handlerConstructors = new ArrayList((Collection)constructorCache.get(superclass));
                  }

                  Class[] interfaces = klass.getInterfaces();
                  int interfaceCount = interfaces.length;

                  for(int j = 0; j < interfaceCount; ++j) {
                     intrface = interfaces[j];
                     if (intrface != null && LifecycleObserver.class.isAssignableFrom(intrface)) {
                        if (getCallType(intrface) == 1) {
                           resolvedTypeCache.put(klass, callType);
                           return callType;
                        }

                        if (handlerConstructors == null) {
                           handlerConstructors = new ArrayList();
                        }

                        handlerConstructors.addAll((Collection)constructorCache.get(intrface));
                     }
                  }

                  // Still null when no supertype is an observer, which leaves type 1.
                  if (handlerConstructors != null) {
                     constructorCache.put(klass, handlerConstructors);
                     callType = 2;
                  }
               }
            }
         }

         resolvedTypeCache.put(klass, callType);
         return callType;
      }
   }

}
