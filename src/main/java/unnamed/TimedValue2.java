/*
 * Immutable pairing of a timestamp with a buffered reader value, read back through the
 * TimedValueBase getters.
 */
package unnamed;

public final class TimedValue2 extends TimedValueBase
{
    public final long timestamp;
    
    public final BufferedSourceReader value;
    
    public TimedValue2(long l, Buffer2 data) {
        this.timestamp=l;
        // The Buffer2 argument is stored in a BufferedSourceReader field, so Buffer2 must be that
        // type.
        this.value=data;
    }
    
    @Override
    public final BufferedSourceReader getValue() {
        return this.value;
    }
    
    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
