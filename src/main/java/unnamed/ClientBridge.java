/*
 * Abstract class declaring seven operations with no fields or shared state, so a subclass supplies
 * every behaviour. Callers of writeFrame must handle an IOException, and callers of readHeaders an
 * SSLPeerUnverifiedException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.jetbrains.annotations.NotNull;

public abstract class ClientBridge {

    public abstract DeserializationStrategy newCall(String message, @NotNull KClass request);
    public abstract TypedCallback execute(@NotNull KClass kClass, @NotNull List typeParams);
    @NotNull
    public abstract UnwrappedType newSink(@NotNull TypeArgumentType typeParam);
    public abstract void addSuppressed(Throwable targetException, Throwable suppressedException);
    public abstract void dispatch(@NotNull SerializersModuleCollector collector);
    public abstract void writeFrame(int writeCount, int i2, byte[] payload) throws IOException;
    public abstract List readHeaders(String exists, List defaultVal) throws SSLPeerUnverifiedException;

}
