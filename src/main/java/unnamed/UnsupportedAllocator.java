/*
 * Overrides allocate to always throw UnsupportedOperationException naming the requested class.
 */
package unnamed;

public final class UnsupportedAllocator extends MetadataDecoder {
    @Override
    public final <T> T allocate(Class<T> clazz) {
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
