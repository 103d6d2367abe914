/*
 * Matches a data class and a wanted resource class against registered transcoder entries by
 * assignability, scanning in list order. If the data class already fits the resource type, no
 * entry is consulted. Both lookups run while holding the registry's monitor.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
   /**
    * Raw list of Entry objects; the scan order decides which transcoder wins.
    */
   public final ArrayList entries = new ArrayList();

   /**
    * Lists the distinct resource classes reachable from dataClass that are subtypes of
    * resourceClass. For example, Integer to Number short-circuits to a one-element list holding
    * Number.
    */
   @NonNull
   public final synchronized ArrayList getResourceClasses(@NonNull Class dataClass, @NonNull Class resourceClass) {
      ArrayList resourceClasses = new ArrayList();
      if (resourceClass.isAssignableFrom(dataClass)) {

         resourceClasses.add(resourceClass);
         return resourceClasses;
      } else {
         Iterator iterator = this.entries.iterator();

         while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            // An entry fits if it accepts a supertype of dataClass and outputs a subtype of
            // resourceClass. The contains check keeps repeated resource classes out of the result.
            if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !resourceClasses.contains(entry.resourceClass)) {
               resourceClasses.add(entry.resourceClass);
            }
         }

         return resourceClasses;
      }
   }

   /**
    * Returns the first fitting entry's transcoder, so earlier entries shadow later ones. If
    * nothing fits, it throws IllegalArgumentException naming both classes.
    */
   @NonNull
   public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
      if (resourceClass.isAssignableFrom(dataClass)) {
         return AppUtilities.secondaryInstance;
      } else {
         Iterator iterator = this.entries.iterator();

         while (true) {
            while (iterator.hasNext()) {
               Entry entry = (Entry) iterator.next();
               if (!entry.dataClass.isAssignableFrom(dataClass) || !resourceClass.isAssignableFrom(entry.resourceClass)) {
                  continue;
               }

               ResourceTranscoder transcoder = entry.transcoder;
               return transcoder;
            }

            throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + " to " + resourceClass);
         }
      }

   }

   public static final class Entry<Z, R> {
      public final Class<Z> dataClass;
      public final ResourceTranscoder<Z, R> transcoder;
      public final Class<R> resourceClass;

      public Entry(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
         this.dataClass = dataClass;
         this.resourceClass = resourceClass;
         this.transcoder = transcoder;
      }
   }
}
