/*
 * Declares a factory that builds a v01 from ex4 options.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LoaderFactory<T> extends c11<hb6<T>> {

    @NonNull
    v01 build(@NonNull ex4 options);
}
