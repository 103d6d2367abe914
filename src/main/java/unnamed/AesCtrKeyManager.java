/*
 * Manages AES-CTR keys held as protocol buffer messages. It checks key and key-format messages,
 * creates fresh keys from a format, parses both from serialized bytes, and turns a stored key into
 * an AesCtrCipher. keyFormat supplies the path that makes new keys, and the factory passed to the
 * superclass supplies the path that uses them.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class AesCtrKeyManager extends KeyManagerBase {
    public AesCtrKeyManager() {
        super(AesCtrKeyProto.class, new KeyManagerBase.PrimitiveFactory(SymmetricCipher.class) {
            @Override
            public final Object getPrimitive(Object object) throws GeneralSecurityException {
                AesCtrKeyProto key = (AesCtrKeyProto) object;
                // The cipher gets the raw key bytes and the IV size taken from the key's params.
                return new AesCtrCipher(key.getKeyValue().toByteArray(), key.getParams().getIvSize());
            }
        });
    }

    @Override
    public final void validateKey(com.google.crypto.tink.shaded.protobuf.MessageLite message) throws GeneralSecurityException {
        AesCtrKeyProto key = (AesCtrKeyProto) message;
        // The version and the AES key length go to shared validators before the IV bound below is
        // checked.
        KeyValidators.validateVersion(key.getVersion());
        KeyValidators.validateAesKeySize(key.getKeyValue().size());
        AesCtrParamsProto iv = key.getParams();
        // IV size must lie in 12..16 inclusive: 12 and 16 pass, while 11 or 17 throw.
        if (iv.getIvSize() < 12 || iv.getIvSize() > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
    }

    @Override
    public final KeyDataProto.MaterialType keyMaterialType() {
        return KeyDataProto.MaterialType.SYMMETRIC;
    }

    @Override
    public final KeyManagerBase.KeyFactory<AesCtrKeyFormatProto, AesCtrKeyProto> keyFormat() {
        return new KeyManagerBase.KeyFactory(AesCtrKeyFormatProto.class) {
            @Override
            public final void validateKeyFormat(com.google.crypto.tink.shaded.protobuf.MessageLite message) throws GeneralSecurityException {
                AesCtrKeyFormatProto format = (AesCtrKeyFormatProto) message;
                // This mirrors validateKey but has no version to check, because a format carries
                // only a key size and params.
                KeyValidators.validateAesKeySize(format.getKeySize());
                AesCtrParamsProto iv = format.getParams();
                AesCtrKeyManager.this.getClass();
                if (iv.getIvSize() < 12 || iv.getIvSize() > 16) {
                    throw new GeneralSecurityException("invalid IV size");
                }
            }

            @Override
            public final Object createKey(com.google.crypto.tink.shaded.protobuf.MessageLite message) throws GeneralSecurityException {
                AesCtrKeyFormatProto format = (AesCtrKeyFormatProto) message;
                com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder keyBuilder = AesCtrKeyProto.newBuilder();
                AesCtrParamsProto iv = format.getParams();
                // copyOnWrite before each setter makes the builder's instance a private mutable
                // copy, so a message already returned by build is not changed.
                keyBuilder.copyOnWrite();
                AesCtrKeyProto.setParams((AesCtrKeyProto) keyBuilder.instance, iv);
                // Key material length comes straight from the format's key size: a format asking
                // for 32 yields 32 bytes.
                byte[] bytes = SecureRandomBytes.generate(format.getKeySize());
                ProtoInputStream.LiteralBytes keyData = ProtoInputStream.copyFrom(0, bytes.length, bytes);
                keyBuilder.copyOnWrite();
                AesCtrKeyProto.setKeyValue((AesCtrKeyProto) keyBuilder.instance, keyData);
                AesCtrKeyManager.this.getClass();
                keyBuilder.copyOnWrite();
                // The current version is set so that validateKey's version check can apply to the
                // new key.
                AesCtrKeyProto.setCurrentVersion((AesCtrKeyProto) keyBuilder.instance);
                return (AesCtrKeyProto) keyBuilder.build();
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.MessageLite parseKeyFormat(ProtoInputStream protoInputStream) throws InvalidProtocolBufferException {
                // Both parsers use an empty extension registry, so no proto extensions are
                // recognized.
                return AesCtrKeyFormatProto.parseFrom(protoInputStream, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.MessageLite parseKey(ProtoInputStream protoInputStream) throws InvalidProtocolBufferException {
        return AesCtrKeyProto.parseFrom(protoInputStream, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final String getTypeUrl() {
        // This type URL ties serialized key data to this manager.
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }
}
