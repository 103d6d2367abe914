/*
 * Contract for reporting initialization state and supplying a default aNgOu9YURb instance.
 */
package unnamed;

public interface MessageInfoSource {
    boolean isInitialized();

    com.google.crypto.tink.shaded.protobuf.aNgOu9YURb getDefaultInstance();
}
