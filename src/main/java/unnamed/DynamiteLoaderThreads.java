/*
 * Finds or starts one helper thread named GmsDynamite in a dynamiteLoader thread group under the
 * main thread's group, then reads that thread's context class loader. The thread and the loader
 * are cached in static volatile fields. getClassLoader calls getThreadContextClassLoader, which
 * calls findOrCreateLoaderThread only while no thread is cached, and all three methods are
 * synchronized on the class. A null result is never cached, so the next call tries again.
 */
package unnamed;

import android.os.Looper;

public final class DynamiteLoaderThreads {
   public static volatile Thread loaderThread;
   public static volatile ClassLoader classLoader;

   // Finds the "GmsDynamite" thread in the "dynamiteLoader" group, creating and starting it when it is missing.
   public static synchronized Thread findOrCreateLoaderThread() {
      // Without a main thread group no thread can be found or created, so null is returned.
      ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
      if (mainGroup == null) {
         return null;
      }

      Thread thread = null;
      synchronized(Void.class) {
         try {
            int groupCount = mainGroup.activeGroupCount();
            ThreadGroup[] groups = new ThreadGroup[groupCount];
            // enumerate also walks nested groups, so a dynamiteLoader group at any depth below the
            // main group matches.
            mainGroup.enumerate(groups);
            ThreadGroup loaderGroup = null;

            for (int index = 0; index < groupCount; index++) {
               ThreadGroup group = groups[index];
               if ("dynamiteLoader".equals(group.getName())) {
                  loaderGroup = group;
                  break;
               }
            }

            if (loaderGroup == null) {
               loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
            }

            int threadCount = loaderGroup.activeCount();
            Thread[] threads = new Thread[threadCount];
            loaderGroup.enumerate(threads);

            for (int index = 0; index < threadCount; index++) {
               Thread candidate = threads[index];
               if ("GmsDynamite".equals(candidate.getName())) {
                  thread = candidate;
                  break;
               }
            }

            // The context class loader is cleared after construction and before start, so any
            // loader read from this thread later was set after it started.
            if (thread == null) {
               thread = new DynamiteThread(loaderGroup);
               thread.setContextClassLoader(null);
               thread.start();
            }
         } catch (SecurityException e) {
            e.getMessage();
         }
      }

      return thread;
   }

   public static synchronized ClassLoader getThreadContextClassLoader() {
      if (loaderThread == null) {
         loaderThread = findOrCreateLoaderThread();
         if (loaderThread == null) {
            return null;
         }
      }

      ClassLoader loader = null;
      synchronized(loaderThread) {
         try {
            loader = loaderThread.getContextClassLoader();
         } catch (SecurityException e) {
            e.getMessage();
         }
      }
      return loader;
   }

   public static synchronized ClassLoader getClassLoader() {
      if (classLoader == null) {
         classLoader = getThreadContextClassLoader();
      }

      return classLoader;
   }
}
