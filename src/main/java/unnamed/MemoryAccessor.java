/*
 * Declares offset-based field clearing and object storing, with shared unsafe and safe
 * implementations created once at class load.
 */
package unnamed;

public abstract class MemoryAccessor {
    public static final UnsafeMemoryAccessor unsafeAccessor;

    public static final SafeMemoryAccessor safeAccessor;

    static {
        unsafeAccessor = new UnsafeMemoryAccessor();
        safeAccessor = new SafeMemoryAccessor();
    }

    public abstract void clearField(Object message, long memoryOffset);

    public abstract void putObject(Object target, Object source, long offset);
}
