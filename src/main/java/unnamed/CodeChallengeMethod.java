/*
 * Lists two code challenge methods, S256 and PLAIN, with no extra data.
 */
package unnamed;

public enum CodeChallengeMethod {
    S256,
    PLAIN
}
