/*
 * Bundles a data source, an ExoPlayer Format and a data sink as final fields, and exposes a shared
 * EMPTY LongHolder constant.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class FormatSource implements FormatProvider {

    public static final LongHolder EMPTY = new LongHolder();

    public final DataSource source;
    public final Format format;
    public final DataSink sink;

    public FormatSource(DataSource source, Format format, DataSink sink) {
        this.source = source;
        this.format = format;
        this.sink = sink;
    }
}
