package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

/** Decodes event messages from metadata buffers. */
public final class EventMessageDecoder extends MetadataDecoder {

  /**
   * Decodes event message.
   *
   * @param emsgData The emsg data to decode.
   * @return The decoded event message.
   */
  public static EventMessage decode(ByteReader emsgData) {
    // prefixed: schemeIdUri
    String schemeIdUri = Objects.requireNonNull(emsgData.readString());

    // prefixed: value
    String value = Objects.requireNonNull(emsgData.readString());

    // Fields are read in a fixed order: scheme, value, timescale, delta. A missing string throws
    // NullPointerException.
    long timescale = emsgData.readLong();
    long presentationTimeDelta = emsgData.readLong();
    // Everything left from position to limit becomes the message data, which may be empty.
    byte[] messageData =
        Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit);

    return new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, messageData);
  }

  @Override
  public final Metadata decode(DecoderInput inputBuffer, ByteBuffer buffer) {
    // array() needs an array-backed buffer; only bytes up to limit are used.
    ByteReader emsgData = new ByteReader(buffer.array(), buffer.limit());
    return new Metadata(decode(emsgData));
  }
}
