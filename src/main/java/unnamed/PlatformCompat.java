/*
 * Static wrappers that create an empty Person builder and make an ImageDecoder allocate decoded
 * bitmaps in software memory.
 */
package unnamed;

import android.app.Person;
import android.graphics.ImageDecoder;

public final class PlatformCompat {
    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    public static void configureAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
