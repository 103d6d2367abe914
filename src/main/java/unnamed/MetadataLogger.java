/*
 * Logging callbacks that take a level and sometimes a throwable. ConsoleLogger prints the
 * throwable's stack trace to standard output and writes nothing else.
 */
package unnamed;

import java.util.Objects;
import java.util.logging.Level;

public interface MetadataLogger {
    void logWithThrowable(Level level, Throwable thrown);

    void logLevel(Level level);

    final class ConsoleLogger implements MetadataLogger {
        @Override
        public final void logWithThrowable(Level level, Throwable thrown) {
            Objects.toString(level);
            thrown.printStackTrace(System.out);
        }

        @Override
        public final void logLevel(Level level) {
            Objects.toString(level);
        }
    }
}
