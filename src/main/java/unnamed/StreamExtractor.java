/*
 * Declares the calls an extractor offers: sniffing input, binding an output, reading with a
 * position holder, seeking and releasing.
 */
package unnamed;

import java.io.IOException;

public interface StreamExtractor {
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder holder) throws IOException;

    void seek(long position, long time);

    void release();
}
