/*
 * Each sniff call wraps the data source in a new input at the given position. Only the first call
 * picks an extractor and initializes it with the output, and later calls reuse it. getPosition
 * reports the current input's position, or -1 before any sniff.
 */
package unnamed;

import android.net.Uri;

import com.fentavio.storyly.exoplayer2.core.source.UnrecognizedInputFormatException;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

/** Selects the extractor to use for reading the stream. */
public final class ProgressiveExtractorSelector implements ExtractorSelector2 {

  public final ExtractorsFactory2 extractorsFactory;

  public StreamExtractor extractor;
  public DefaultExtractorInput input;

  public ProgressiveExtractorSelector(ExtractorsFactory2 extractorsFactory) {
    this.extractorsFactory = extractorsFactory;
  }

  @Override
  public final void sniff(
      ExtendedDataSource extractorInput,
      Uri uri,
      Map responseHeaders,
      long position,
      long length,
      ExtractorOutput output)
      throws IOException {
    input = new DefaultExtractorInput(extractorInput, position, length);
    if (extractor != null) {
      // We've already determined the extractor. We can skip sniffing.
      return;
    }

    StreamExtractor[] extractors = extractorsFactory.createExtractors(uri, responseHeaders);
    // A single candidate is taken without sniffing its data.
    if (extractors.length == 1) {
      extractor = extractors[0];
    } else {
      for (StreamExtractor candidate : extractors) {
        try {
          // Candidates are tried in factory order, and the first whose sniff returns true wins. An
          // EOFException only moves on to the next candidate.
          if (candidate.sniff(input)) {
            extractor = candidate;
            break;
          }
        } catch (EOFException e) {
          // Not enough data for this extractor; try the next one.
        } finally {
          // A failed attempt must leave the read position unmoved. peekPosition is reset to 0 so
          // the next candidate sniffs from the start.
          StateChecks.checkState(extractor != null || input.position == position);
          input.peekPosition = 0;
        }
      }
      if (extractor == null) {
        // For example, if candidates A and B both fail, the message lists "A, B".
        StringBuilder extractorNames = new StringBuilder();
        for (int i = 0; i < extractors.length; i++) {
          extractorNames.append(extractors[i].getClass().getSimpleName());
          if (i < extractors.length - 1) {
            extractorNames.append(", ");
          }
        }
        throw new UnrecognizedInputFormatException(
            "None of the available extractors ("
                + extractorNames.toString()
                + ") could read the stream.");
      }
    }
    // init runs only right after an extractor is chosen, because the early return above skips it
    // on later calls.
    extractor.init(output);
  }

  @Override
  public final long getPosition() {
    return input != null ? input.position : -1L;
  }
}
