package unnamed;

/**
 * Declares operations on untyped message objects, returning
 * com.google.crypto.tink.shaded.protobuf.iHpaCElOfe from build, mergeFrom, toBuilder and
 * newBuilder.
 */
public interface ProtobufMessageOps {
    Object copy(Object obj);

    com.google.crypto.tink.shaded.protobuf.iHpaCElOfe build(Object obj);

    com.google.crypto.tink.shaded.protobuf.iHpaCElOfe mergeFrom(Object obj, Object obj2);

    com.google.crypto.tink.shaded.protobuf.iHpaCElOfe toBuilder(Object obj);

    int computeSize(int number, Object obj, Object obj2);

    void makeImmutable(Object obj);

    boolean isInitialized(Object obj);

    com.google.crypto.tink.shaded.protobuf.iHpaCElOfe newBuilder();
}
