/*
 * Four logging levels, ordered by ordinal from NONE up to BODY.
 */
package unnamed;

public enum LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY,
}
