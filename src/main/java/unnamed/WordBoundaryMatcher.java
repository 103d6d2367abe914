/*
 * Tests for a zero-width word boundary at an offset within a chain of candidates, counting
 * letters, digits and underscore as word characters. When the test passes, it passes the same
 * offset on to the next candidate, or stores it in the context's position if there is none.
 */
package unnamed;

public final class WordBoundaryMatcher extends Candidate {

  public final int expectedBoundary;

  public WordBoundaryMatcher(int expectedBoundary) {
    this.expectedBoundary = expectedBoundary;
  }

  @Override
  public boolean matches(MatchContext context, CharSequence text, int offset) {
    boolean isWord = false;
    // At the start, or at context.length, the missing side counts as non-word; e.g. in "a b",
    // offset 1 has a word before and a space after, so it is a boundary.
    if (offset > 0) {
      int prevChar = Character.codePointBefore(text, offset);
      isWord = prevChar == '_' || Character.isLetterOrDigit(prevChar);
    }
    boolean nextIsWord = false;
    if (offset < context.length) {
      int nextChar = Character.codePointAt(text, offset);
      nextIsWord = nextChar == '_' || Character.isLetterOrDigit(nextChar);
    }
    // 1 requires a word boundary at the offset, 0 forbids one.
    if (expectedBoundary == 1 && isWord == nextIsWord) {
      return false;
    }
    if (expectedBoundary == 0 && isWord != nextIsWord) {
      return false;
    }
    if (next == null) {
      context.position = offset;
      return true;
    }
    return next.matches(context, text, offset);
  }

  @Override
  public boolean isEquivalent(Candidate other) {
    return other instanceof WordBoundaryMatcher
        && ((WordBoundaryMatcher) other).expectedBoundary == expectedBoundary;
  }
}
