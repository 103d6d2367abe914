/*
 * Protocol buffer lite message on Tink's shaded protobuf runtime, with an int key size as field 1
 * and a nested params message as field 2. The runtime calls the dispatch method with an operation
 * ordinal to obtain schema info, new instances, builders, the shared default instance and a lazily
 * built parser. parseFrom hands parsing to the runtime with the default instance as the template.
 * The static block registers that default instance under this class, so it must run before the
 * runtime looks the class up.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeyFormat, KeyFormat.KeyFormatBuilder> implements MessageInfoSource {

    public static final int KEY_SIZE_FIELD_NUMBER = 1;

    public static final int PARAMS_FIELD_NUMBER = 2;

    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();

    /**
     * Built on first request; volatile makes a parser published by one thread visible to the
     * others.
     */
    private static volatile ProtoParser<KeyFormat> PARSER;
    private int keySize_;
    private AO6jtj0rbu params_;

    // Dispatches on the ordinal of the requested protobuf operation.
    @Override
    public final Object k1Spc8fWJz(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // The names must match the backing fields exactly and in field order, since the
                // runtime reaches keySize_ and params_ through them.
                Object[] objArr = {"keySize_", "params_"};
                KeyFormat keyFormat = DEFAULT_INSTANCE;
                return new RawMessageInfo2(keyFormat, "", objArr);
            }
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<KeyFormat> protoParser = PARSER;
                // Checked again under the class lock so that two threads racing here create only
                // one parser.
                if (protoParser == null) {
                    synchronized (KeyFormat.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            default:
                // Any ordinal outside 0 to 6 is unsupported.
                throw new UnsupportedOperationException();
        }
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormat parseFrom(bk input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.gCVa3kcuVT(DEFAULT_INSTANCE, input, registry);
    }

    static {
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final AO6jtj0rbu getParams() {
        AO6jtj0rbu params = this.params_;
        // When params_ was never set, the result comes from AO6jtj0rbu.Z8vx41w3mY() rather than
        // from the null field.
        return params == null ? AO6jtj0rbu.Z8vx41w3mY() : params;
    }

    public static final class KeyFormatBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyFormat, KeyFormatBuilder> implements MessageInfoSource {
        /**
         * The builder is seeded with the shared default instance.
         */
        public KeyFormatBuilder() {
            super(KeyFormat.getDefaultInstance());
        }
    }
}
