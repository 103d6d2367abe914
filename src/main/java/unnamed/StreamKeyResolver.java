package unnamed;

import com.fentavio.storyly.exoplayer2.common.offline.StreamKey;

import java.util.List;

public interface StreamKeyResolver<T> {
    /**
     * Builds a T from the stream keys. Handling of empty or null lists is up to each
     * implementation.
     */
    T resolve(List<StreamKey> list);
}
