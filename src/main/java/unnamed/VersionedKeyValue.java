/*
 * Protobuf-lite message with two fields: an int version (field 1, default 0) and a
 * ProtoInputStream key value (field 2, default ProtoInputStream.EMPTY). Builder and parseFrom both
 * start from DEFAULT_INSTANCE, which the static block creates and registers with
 * GeneratedMessageLite. The library reaches per-message behaviour through k1Spc8fWJz, which
 * switches on the requested operation's ordinal.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue extends
    GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements
    MessageInfoSource {
  public VersionedKeyValue() {
    keyValue_ = ProtoInputStream.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public final int getVersion() {
    return version_;
  }

  public static void clearVersion(VersionedKeyValue message) {
    message.version_ = 0;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ProtoInputStream keyValue_;

  public final ProtoInputStream getKeyValue() {
    return keyValue_;
  }

  public static void setKeyValue(VersionedKeyValue message, ProtoInputStream.Literal value) {
    message.keyValue_ = value;
  }

  public static VersionedKeyValue parseFrom(
      ProtoInputStream data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Parses into a new message derived from the default instance; malformed input raises
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          VersionedKeyValue, Builder> implements
      MessageInfoSource {
    public Builder() {
      super(VersionedKeyValue.getDefaultInstance());
    }
  }

  @Override
  public final Object k1Spc8fWJz(GeneratedMessageLite.MethodToInvoke method) {
    switch (method.ordinal()) {
      case 0: {
        // Cases follow the order of the library's MethodToInvoke constants; returning 1 here and
        // storing nothing in case 1 makes the message always count as initialized.
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          // Names are listed in field-number order and must match the private field names, because
          // the runtime binds them by name together with the info string.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          return new RawMessageInfo2(
              DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new VersionedKeyValue();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<VersionedKeyValue> parser = PARSER;
        // Double-checked locking on the volatile PARSER creates one shared parser lazily; the
        // second null check inside the lock stops two threads from both creating one.
        if (parser == null) {
          synchronized (VersionedKeyValue.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedKeyValue>(
                      DEFAULT_INSTANCE);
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

  private static final VersionedKeyValue DEFAULT_INSTANCE;
  static {
    // Created and registered before any use, because the builder and the parser both start from
    // it.
    VersionedKeyValue defaultInstance = new VersionedKeyValue();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        VersionedKeyValue.class, defaultInstance);
  }

  public static VersionedKeyValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile ProtoParser<VersionedKeyValue> PARSER;

}
