package unnamed;

/**
 * Provides read access to a {@link com.google.protobuf.aNgOu9YURb}.
 */
public interface ProtoSource {

    /**
     * Returns {@code true} if a {@link com.google.protobuf.aNgOu9YURb} is available.
     */
    boolean isReady();

    /**
     * Returns the available {@link com.google.protobuf.aNgOu9YURb}.
     *
     * @return The available {@link com.google.protobuf.aNgOu9YURb}.
     */
    com.google.protobuf.aNgOu9YURb getMessage();
}
