/*
 * Base for listing parsers that test one line at a time against a compiled regex and read captured
 * groups from the last successful match. The no-argument constructor installs a DOTALL pattern
 * with five capture groups, and the other takes a caller's pattern with no flags. Subclasses
 * supply currentResult(), which onEvent uses to fill a missing name and path before forwarding
 * events to the date parser when that parser is an EventCallback. matches2 must run before group,
 * which returns null until a match succeeds.
 */
package unnamed;

import java.text.ParseException;
import java.util.Calendar;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class FtpListingParser extends ParserBase implements EventCallback {

    /**
     * Created in both constructors; parseDate passes strings straight to it.
     */
    public final FtpDateParser dateParser;

    public Pattern pattern;
    public MatchResult matchResult;
    public Matcher matcher;

    public FtpListingParser() {
        // 32 is Pattern.DOTALL
        compilePattern(32, "(\\S+)\\s+(\\S+)\\s+(?:(<DIR>)|([0-9]+))\\s+(\\S.*)");
        this.dateParser = new FtpDateParser();
    }

    public FtpListingParser(String patternString) {
        this.pattern = null;
        this.matchResult = null;
        this.matcher = null;
        compilePattern(0, patternString);
        this.dateParser = new FtpDateParser();
    }

    public final void compilePattern(int flags, String patternStr) {
        try {
            this.pattern = Pattern.compile(patternStr, flags);
        } catch (PatternSyntaxException e) {
            // A malformed pattern is rethrown as IllegalArgumentException quoting the pattern
            // text.
            throw new IllegalArgumentException("Unparseable regex supplied: " + patternStr);
        }
    }

    public final String group(int group) {
        MatchResult matchResult = this.matchResult;
        // A group number beyond the pattern's count still makes MatchResult.group throw
        // IndexOutOfBoundsException.
        if (matchResult == null) {
            return null;
        }
        return matchResult.group(group);
    }

    public final boolean matches2(String str) {
        // Cleared first so that a failed line leaves group() returning null rather than groups
        // from an earlier line.
        this.matchResult = null;
        Matcher matcher = this.pattern.matcher(str);
        this.matcher = matcher;
        // matches() needs the whole line to fit the pattern, not just a substring.
        if (matcher.matches()) {
            this.matchResult = this.matcher.toMatchResult();
        }
        return this.matchResult != null;
    }

    @Override
    public final void onEvent(RequestEvent requestEvent) {
        Object listener = this.dateParser;
        // When the date parser is not an EventCallback, the event is dropped.
        if (listener instanceof EventCallback) {
            RequestEvent currentResult = currentResult();
            // A non-null event is modified in place: only fields that are null take values from
            // currentResult(); a null event is replaced by currentResult() itself.
            if (requestEvent != null) {
                if (requestEvent.name == null) {
                    requestEvent.name = currentResult.name;
                }
                if (requestEvent.path == null) {
                    requestEvent.path = currentResult.path;
                }
                ((EventCallback) listener).onEvent(requestEvent);
                return;
            }
            ((EventCallback) listener).onEvent(currentResult);
        }
    }

    public final Calendar parseDate(String str) throws ParseException {
        return this.dateParser.parseDate(str);
    }

    public abstract RequestEvent currentResult();
}
