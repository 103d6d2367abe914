package unnamed;

/**
 * Matches at the end of the region. Unless unixLines is set, it also matches
 * before a single final line terminator (CR LF, LF, CR, U+0085, U+2028, U+2029).
 */
public final class LineBreakMatcher extends Candidate {

    public final boolean unixLines;

    public LineBreakMatcher(boolean unixLines) {
        super();
        this.unixLines = unixLines;
    }

    @Override
    public final boolean match(MatchContext matcher, CharSequence input, int pos) {
        // Chars left before the region end; for example, end 10 and pos 8 give 2, the CR LF case.
        int remaining = matcher.end - pos;

        if (remaining == 0) {
            // At end of region: zero-width match, continue to next node
            return this.next.match(matcher, input, pos);
        }

        // In unixLines mode only the region end itself matches, so any remaining char fails.
        if (unixLines) {
            return false;
        }

        // More than two chars cannot be one final line terminator.
        if (remaining > 2) {
            return false;
        }

        if (remaining == 2) {
            // Only a final CR LF pair may remain
            if (input.charAt(pos) == '\r' && input.charAt(pos + 1) == '\n') {
                return this.next.match(matcher, input, pos);
            }
            return false;
        }

        if (pos > 0 && input.charAt(pos - 1) == '\r') {
            // Inside a CR LF pair only the LF may remain
            if (input.charAt(pos) != '\n') {
                return false;
            }
            return this.next.match(matcher, input, pos);
        }

        char ch = input.charAt(pos);
        // (ch | 1) == 8233 covers both 0x2028 and 0x2029
        if (ch != '\n' && ch != '\r' && ch != '\u0085' && (ch | 1) != 8233) {
            return false;
        }
        return this.next.match(matcher, input, pos);
    }

    @Override
    public final boolean isEquivalent(Candidate other) {
        // The next node is ignored here; only the unixLines flag decides equivalence.
        return (other instanceof LineBreakMatcher) && this.unixLines == ((LineBreakMatcher) other).unixLines;
    }
}
