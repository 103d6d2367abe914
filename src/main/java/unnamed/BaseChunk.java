/*
 * Holds the fixed description of one loadable piece of media: the DataSpec to read, the track
 * type, format, selection reason, opaque track data, and its start and end times. Subclasses
 * supply the loading declared by Loader.DAXN0HBf7c. This base only sets these values once in the
 * constructor and stamps each chunk with an id.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.core.upstream.Loader;

/**
 * Base implementation for loadable chunks.
 */
public abstract class BaseChunk implements Loader.DAXN0HBf7c {

    public final DataSpec dataSpec;
    public final int trackType;
    public final Object trackData;
    public final long startTimeUs;
    public final long endTimeUs;

    public final CountingDataSource2 dataSource;
    public final com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c trackFormat;
    public final int trackSelectionReason;

    public BaseChunk(
            ExtendedDataSource upstream,
            DataSpec dataSpec,
            int trackType,
            com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c trackFormat,
            int trackSelectionReason,
            Object trackData,
            long startTimeUs,
            long endTimeUs) {
        // The upstream source is wrapped in CountingDataSource2, so subclasses read through
        // dataSource rather than through the raw upstream.
        this.dataSource = new CountingDataSource2(upstream);
        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackData = trackData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.loadTaskId = RequestMetadata.idGenerator.getAndIncrement();
    }

    // Sequential id taken from a shared counter
    public final long loadTaskId;
}
