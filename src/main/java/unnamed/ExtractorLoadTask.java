/*
 * Loads data from a source into a MultiTrackExtractorOutput and can resume after an interruption.
 * The first call starts the output, and each call reads through the extractor until it gets a
 * result other than 0 or is canceled, keeping in loadPosition how far it got.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class ExtractorLoadTask extends ls {
    public final ExtractorOutput2 extractorOutput;
    public ExtractorOutput2.SeekMapHolder seekMap;
    public volatile boolean canceled;
    public long loadPosition;

    public ExtractorLoadTask(DataSource2 dataSource, BookingItem dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, ExtractorOutput2 extractorOutput) {
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractorOutput = extractorOutput;
    }

    @Override
    public final void yUlEn2vg80() throws IOException {
        if (this.loadPosition == 0L) {
            ((MultiTrackExtractorOutput) this.extractorOutput).start(this.seekMap, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            // Opening at subrange(loadPosition) lets a repeated call continue from where the last
            // one stopped.
            BookingItem dataSpec = this.vZAIUmffYj.subrange(this.loadPosition);
            CountingDataSource dataSource = this.REBH49npUj;
            BufferedDataReader input = new BufferedDataReader(dataSource, dataSpec.position, dataSource.open(dataSpec));
            try {
                for (boolean readResult = true; readResult && !this.canceled; ) {
                    MultiTrackExtractorOutput extractorOutput = (MultiTrackExtractorOutput) this.extractorOutput;
                    LongHolder seekTimeHolder = MultiTrackExtractorOutput.SHARED_SINGLETON;
                    int result = extractorOutput.extractorOutput.read(input, seekTimeHolder);
                    boolean z = true;
                    // z is false only for result 1, and the loop continues only on 0, so any other
                    // result ends it.
                    if (result == 1) {
                        z = false;
                    }
                    gk.Bw1OwfY5ef(z);
                    readResult = result == 0;
                }
            } finally {
                // Runs even if read throws and stores the offset relative to the spec start: input
                // at 5000 with the spec at 1000 stores 4000.
                this.loadPosition = input.position - this.vZAIUmffYj.position;
            }
        } finally {
            AllocatorConstants.closeQuietly(this.REBH49npUj);
        }
    }

    @Override
    public final void vZAIUmffYj() {
        // canceled is volatile, so the loading thread sees it at its next loop check.
        this.canceled = true;
    }

}
