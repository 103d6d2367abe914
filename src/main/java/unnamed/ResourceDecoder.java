package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Decodes a source of type {@code T} into a resource of type {@code Z}.
 *
 * @param <T> The type of the source data.
 * @param <Z> The type of the decoded data.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns whether the given source can be decoded with the given options.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Decodes the source into a resource of the requested width and height.
     */
    public Resource3<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
