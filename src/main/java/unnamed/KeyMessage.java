/*
 * Protobuf-lite message with three fields: an int version (field 1), a KeyParams params (field 2)
 * and a key value held as a ProtoInputStream (field 3). The static setters change the given
 * instance in place. k1Spc8fWJz answers the runtime's requests for schema, instances, builders and
 * the shared parser, all of which are built around DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Message with a version, key parameters and a key value.
 */
public final class KeyMessage extends GeneratedMessageLite<KeyMessage, KeyMessage.KeyMessageBuilder> implements MessageLiteOrBuilderMarker {
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public int getVersion() {
    return version_;
  }

  public static void clearVersion(KeyMessage message) {
    message.version_ = 0;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  /**
   * Starts as ProtoInputStream.EMPTY, so getKeyValue returns EMPTY until a value is set.
   */
  private ProtoInputStream keyValue_ = ProtoInputStream.EMPTY;

  public ProtoInputStream getKeyValue() {
    return keyValue_;
  }

  public static void setKeyValue(KeyMessage message, ProtoInputStream.Literal keyValue) {
    message.keyValue_ = keyValue;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  /**
   * Null means the field is unset; getParams substitutes the default instance instead.
   */
  private KeyParams params_;

  /**
   * Returns the key parameters, or their default instance when unset.
   */
  public KeyParams getParams() {
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }

  public static void setParams(KeyMessage message, KeyParams params) {
    // rejects null
    params.getClass();
    message.params_ = params;
  }

  public static KeyMessage parseFrom(
      ProtoInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Parses against DEFAULT_INSTANCE, which supplies the schema. Malformed input throws
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static KeyMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static KeyMessageBuilder newBuilder() {
    return (KeyMessageBuilder) DEFAULT_INSTANCE.vLskkcEOI2();
  }

  public static final class KeyMessageBuilder extends
      GeneratedMessageLite.Builder<
            KeyMessage, KeyMessageBuilder> implements
      MessageLiteOrBuilderMarker {
    public KeyMessageBuilder() {
      super(KeyMessage.getDefaultInstance());
    }

  }

  private static volatile ProtoParser<KeyMessage> PARSER;

  @Override
  public final Object k1Spc8fWJz(
      GeneratedMessageLite.MethodToInvoke method) {
    // Dispatches on MethodToInvoke's ordinal. 0 reports the message as initialized (1), and 1
    // returns null. 2 builds schema info naming the three fields. 3 and 4 create an empty message
    // and an empty builder. 5 returns the default instance, and 6 returns the parser.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        // These names must match the private field names exactly, because the runtime resolves the
        // fields reflectively.
        Object[] objects = {"version_", "params_", "keyValue_"};
        KeyMessage message = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(message, "", objects);
      }
      case 3: {
        return new KeyMessage();
      }
      case 4: {
        return new KeyMessageBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<KeyMessage> parser = PARSER;
        // Double-checked locking: reading the volatile PARSER lets later calls skip the lock, and
        // re-reading it inside the lock ensures only one parser is ever stored.
        if (parser == null) {    synchronized (KeyMessage.class) {
          parser = PARSER;
          if (parser == null) {
            parser =
                new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final KeyMessage DEFAULT_INSTANCE;
  static {
    // Registering lets GeneratedMessageLite look up this default instance by its class.
    DEFAULT_INSTANCE = new KeyMessage();
    GeneratedMessageLite.registerDefaultInstance(
      KeyMessage.class, DEFAULT_INSTANCE);
  }
}
