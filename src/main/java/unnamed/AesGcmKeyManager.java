/*
 * Key manager for AES-GCM keys. It names its key type by a type URL, reports symmetric key
 * material, parses and validates stored keys, and turns a key into an Aead primitive by handing
 * the key's raw bytes to AesGcmPrimitive. The nested key factory validates and parses key formats
 * and builds fresh keys from random bytes of the requested size, stamping each new key with a
 * version.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager extends KeyManagerBase {

    public AesGcmKeyManager() {
        super(
                AesGcmKeyProto.class,
                new KeyManagerBase.PrimitiveFactory(Aead.class) {
                    @Override
                    public final Object create(Object generatedMessageV3) throws GeneralSecurityException {
                        AesGcmKeyProto key = (AesGcmKeyProto) generatedMessageV3;

                        // Only the key bytes reach the primitive; the version field is checked in
                        // validateKey, not here.
                        return new AesGcmPrimitive(key.getKeyValue().toByteArray());
                    }
                });
    }

    @Override
    public final String getKeyTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesGcmKey";
    }

    @Override
    public final KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.hRswiB6Npj parseKey(ProtoInputStream input)
            throws InvalidProtocolBufferException {
        return AesGcmKeyProto.parseFrom(
                input, com.google.crypto.tink.shaded.protobuf.REBH49npUj.yUlEn2vg80());
    }

    @Override
    public final void validateKey(com.google.crypto.tink.shaded.protobuf.hRswiB6Npj message)
            throws GeneralSecurityException {
        AesGcmKeyProto key = (AesGcmKeyProto) message;

        // The key is checked for its version and for its byte length. The length check is the same
        // size check the factory applies to a format's requested size, so generated keys and
        // stored keys meet one size rule.
        Validators.validateVersion(key.getVersion());
        Validators.validateAesKeySize(key.getKeyValue().size());
    }

    @Override
    public final KeyManagerBase.KeyFactory<AesGcmKeyFormat, AesGcmKeyProto> keyFactory() {
        return new KeyManagerBase.KeyFactory(AesGcmKeyFormat.class) {
            @Override
            public final void validateKeyFormat(com.google.crypto.tink.shaded.protobuf.hRswiB6Npj message)
                    throws GeneralSecurityException {
                AesGcmKeyFormat format = (AesGcmKeyFormat) message;

                Validators.validateAesKeySize(format.getKeySize());
            }

            @Override
            public final com.google.crypto.tink.shaded.protobuf.hRswiB6Npj parseKeyFormat(ProtoInputStream input)
                    throws InvalidProtocolBufferException {
                return AesGcmKeyFormat.parseFrom(
                        input, com.google.crypto.tink.shaded.protobuf.REBH49npUj.yUlEn2vg80());
            }

            @Override
            public final Object createKey(com.google.crypto.tink.shaded.protobuf.hRswiB6Npj message)
                    throws GeneralSecurityException {
                AesGcmKeyFormat format = (AesGcmKeyFormat) message;

                com.google.crypto.tink.shaded.protobuf.aNgOu9YURb.yUlEn2vg80 builder = AesGcmKeyProto.newBuilder();
                // Key material is format.getKeySize() random bytes. For example, a key size of 32
                // yields a 32-byte key, the same size that validateKeyFormat already checked.
                byte[] bArr = KeyUtil.randomBytes(format.getKeySize());
                // The whole array is wrapped, starting at offset 0 and running for bArr.length
                // bytes.
                ProtoInputStream.Literal e =
                        ProtoInputStream.wrap(/* offset= */ 0, bArr.length, bArr);
                builder.mqroZ5Ketj();
                AesGcmKeyProto.setKeyValue((AesGcmKeyProto) builder.rFzCvy14g3, e);
                builder.mqroZ5Ketj();
                // setVersion takes no version argument, so the value written is fixed inside
                // AesGcmKeyProto.
                AesGcmKeyProto.setVersion((AesGcmKeyProto) builder.rFzCvy14g3);

                return (AesGcmKeyProto) builder.F8qdfC7KDZ();
            }
        };
    }
}
