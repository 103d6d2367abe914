/*
 * Immutable pair of end-of-span settings, a local-store sampling flag and a status, with equals,
 * hashCode and toString computed over both fields.
 */
package unnamed;

public final class AutoValue_EndSpanOptions extends EndSpanOptions {

    public final boolean sampleToLocalSpanStore;
    public final SpanStatus status;

    public AutoValue_EndSpanOptions(
            boolean sampleToLocalSpanStore,
            SpanStatus status) {
        this.sampleToLocalSpanStore = sampleToLocalSpanStore;
        this.status = status;
    }

    @Override
    public final boolean getSampleToLocalSpanStore() {
        return sampleToLocalSpanStore;
    }

    @Override
    public final SpanStatus getStatus() {
        return status;
    }

    @Override
    public final String toString() {
        return "EndSpanOptions{"
                + "sampleToLocalSpanStore=" + sampleToLocalSpanStore + ", "
                + "status=" + status
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any EndSpanOptions counts as a match, not only this class, because the comparison goes
        // through the getters; a null status matches only another null status.
        if (o instanceof EndSpanOptions) {
            EndSpanOptions that = (EndSpanOptions) o;
            return (this.sampleToLocalSpanStore == that.getSampleToLocalSpanStore())
                    && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XORing; the flag adds 1231 for
        // true or 1237 for false, the Boolean hash values, and a null status adds 0.
        h$ ^= sampleToLocalSpanStore ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : status.hashCode();
        return h$;
    }

}
