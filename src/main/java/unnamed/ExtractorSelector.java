/*
 * Chooses a media extractor for a progressive stream and hands it the output sink. init wraps the
 * data reader in a fresh BufferedDataReader on each call, but builds and sniffs candidates only
 * until one is chosen; later calls reuse that extractor. getCurrentInputPosition reports the
 * wrapped reader's position.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

/**
 * Picks the first extractor that can read the stream.检测目标格式
 */
public final class ExtractorSelector implements ProgressiveMediaExtractor {
    public final ExtractorsFactory extractorsFactory;

    public DataSource extractor;
    public BufferedDataReader extractorInput;

    public ExtractorSelector(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public final void init(DataSource2 dataReader,
                           Uri uri,
                           Map responseHeaders,
                           long position,
                           long length,
                           FrameSink output) throws IOException {
        extractorInput = new BufferedDataReader(dataReader, position, length);
        // skip if an extractor was already selected
        if (extractor != null) {
            return;
        }
        DataSource[] extractors = extractorsFactory.createExtractorsForUri(uri, responseHeaders);
        // A lone candidate is taken without sniffing, so it never rejects the stream here.
        if (extractors.length == 1) {
            extractor = extractors[0];
        } else {
            for (DataSource candidate : extractors) {
                try {
                    //compare根据抽象方法的实现类判断格式是否合格
                    if (candidate.sniff(extractorInput)) {
                        extractor = candidate;
                        break;
                    }
                } catch (EOFException e) {
                    // the stream ended before this extractor could decide; try the next one
                } finally {
                    // A sniff must leave the position at its start unless an extractor was picked;
                    // resetting bufferPosition to 0 rewinds the peeked bytes so the next
                    // candidate, or the chosen extractor, reads from the beginning.
                    Assertions.checkState(extractor != null || extractorInput.position == position);
                    extractorInput.bufferPosition = 0;
                }
            }
            // If no extractor has been returned...
            if (extractor == null) {
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                // The message lists every candidate's simple class name, comma separated.
                throw new UnrecognizedInputFormatException(
                        "None of the available extractors ("
                                + names
                                + ") could read the stream.");
            }
        }
        //初始化后将output交给Extractor使用
        extractor.init(output);
    }

    @Override
    public final long getCurrentInputPosition() {
        // -1 means init has not been called yet.
        return extractorInput != null ? extractorInput.position : -1L;
    }
}
