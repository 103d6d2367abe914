package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ProtoMessage2 extends com.google.crypto.tink.shaded.protobuf.aNgOu9YURb<ProtoMessage2, ProtoMessage2.Builder> implements MessageLiteOrBuilderMarker {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<ProtoMessage2> PARSER;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.aNgOu9YURb.yUlEn2vg80<ProtoMessage2, ProtoMessage2.Builder> implements MessageLiteOrBuilderMarker {
        public Builder() {
            super(ProtoMessage2.getDefaultInstance());
        }
    }

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        com.google.crypto.tink.shaded.protobuf.aNgOu9YURb.xGfMAYD3kk(ProtoMessage2.class, protoMessage2);
    }

    @Override // com.google.crypto.tink.shaded.protobuf.aNgOu9YURb
    public final Object k1Spc8fWJz(com.google.crypto.tink.shaded.protobuf.aNgOu9YURb.u8DNSCV9wE method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<ProtoMessage2> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtoMessage2.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new com.google.crypto.tink.shaded.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage2 parseFrom(ProtoInputStream protoInputStream, com.google.crypto.tink.shaded.protobuf.REBH49npUj registry) throws InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.aNgOu9YURb.gCVa3kcuVT(DEFAULT_INSTANCE, protoInputStream, registry);
    }
}
