/*
 * Shortens stack traces longer than 1024 elements by keeping the first and last halves of that
 * limit.
 */
package unnamed;

public final class StackTraceTrimmer implements StackTraceTrimmingStrategy {

  public final int maxElements;

  public StackTraceTrimmer() {
    this.maxElements = 1024;
  }

  // Keeps the top and bottom of an overlong trace and drops the middle.
  @Override public StackTraceElement[] trimStackTrace(StackTraceElement[] stacktrace) {
    int length = stacktrace.length;
    if (length <= maxElements) {
      return stacktrace;
    }

    // For a 2000-element trace: firstHalfDepth is 512 and secondHalfDepth is 512, so elements 0 to
    // 511 and 1488 to 1999 are kept.
    int firstHalfDepth = maxElements / 2;
    int secondHalfDepth = maxElements - firstHalfDepth;

    StackTraceElement[] trimmedStacktrace = new StackTraceElement[maxElements];
    System.arraycopy(stacktrace, 0, trimmedStacktrace, 0, secondHalfDepth);
    System.arraycopy(stacktrace, length - firstHalfDepth, trimmedStacktrace, secondHalfDepth,
        firstHalfDepth);

    return trimmedStacktrace;
  }
}
