/*
 * Manages AES-GCM-SIV keys stored as protobuf messages. The constructor registers a factory that
 * turns a parsed key message into an AesGcmSivCipher exposed as an Aead. validateKey checks a
 * stored key's version and length. keyFactory makes new keys from a format message that carries
 * only a key size. Keys and formats are both parsed with an empty extension registry, and keys are
 * reported as symmetric material.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

/** Specific key manager for {@code AesGcmSivKey} keys. */
public final class AesGcmSivKeyManager extends ProtoKeyManager
{

    public AesGcmSivKeyManager() {
        super(
                AesGcmSivKeyProto.class,
                new ProtoKeyManager.PrimitiveFactory(Aead.class) {

                    @Override
                    public final Object getPrimitive(Object obj) throws GeneralSecurityException
                    {
                        // The cipher receives the raw key bytes copied out of the message; size
                        // and version are not checked here, since validateKey is the separate step
                        // for that.
                        return new AesGcmSivCipher(((AesGcmSivKeyProto) obj).getKeyValue().toByteArray());
                    }

                });
    }

    @Override
    public final void validateKey(MessageLite keyProto) throws GeneralSecurityException
    {
        AesGcmSivKeyProto keyData = (AesGcmSivKeyProto) keyProto;
        // Version is checked before size, so if validateVersion throws, the size check is never
        // reached.
        KeyValidators.validateVersion(keyData.getVersion());
        KeyValidators.validateAesKeySize(keyData.getKeyValue().size());
    }

    @Override
    public final KeyDataProto.KeyMaterialType keyMaterialType() { return KeyDataProto.KeyMaterialType.SYMMETRIC; }

    @Override
    public final ProtoKeyManager.KeyFactory<AesGcmSivKeyFormatProto, AesGcmSivKeyProto>
    keyFactory() {
        return new ProtoKeyManager.KeyFactory(AesGcmSivKeyFormatProto.class) {
            @Override
            public final void validateKeyFormat(MessageLite keyFormat) throws GeneralSecurityException
            {
                // Only the requested key size is checked; createKey below does not repeat this
                // check.
                KeyValidators.validateAesKeySize(((AesGcmSivKeyFormatProto) keyFormat).getKeySize());
            }

            @Override
            public final Object createKey(MessageLite keyFormat) throws GeneralSecurityException
            {
                GeneratedMessageLite.Builder builder = AesGcmSivKeyProto.newBuilder();
                // The format's key size is the count of random bytes drawn, so a size of 32 yields
                // a 32-byte key value.
                byte[] keyBytes = RandomBytes.generate(((AesGcmSivKeyFormatProto) keyFormat).getKeySize());
                ProtoInputStream.ArrayBacked keyValue = ProtoInputStream.copyFrom(0, keyBytes.length, keyBytes);
                // copyOnWrite runs before each direct write to builder.instance, so the builder's
                // message is its own mutable copy when the setter changes it.
                builder.copyOnWrite();
                AesGcmSivKeyProto.setKeyValue((AesGcmSivKeyProto) builder.instance, keyValue);
                builder.copyOnWrite();
                // setVersion takes no value here, so the version stored in new keys is decided by
                // AesGcmSivKeyProto, not by the format.
                AesGcmSivKeyProto.setVersion((AesGcmSivKeyProto) builder.instance);
                return (AesGcmSivKeyProto) builder.build();
            }

            @Override
            public final MessageLite parseKeyFormat(ProtoInputStream input) throws InvalidProtocolBufferException
            {
                return AesGcmSivKeyFormatProto.parseFrom(input, ExtensionRegistryLite.getEmptyRegistry());
            }
        };
    }

    @Override
    public final MessageLite parseKey(ProtoInputStream input) throws InvalidProtocolBufferException
    {
        return AesGcmSivKeyProto.parseFrom(input, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
    }
}
