/*
 * Immutable holder pairing a PrimaryResult with a SecondaryResult; either may be null.
 */
package unnamed;

public final class ResultPair {
    public final PrimaryResult first;
    public final SecondaryResult second;

    public ResultPair(PrimaryResult n96Var, SecondaryResult hc6Var) {
        first = n96Var;
        second = hc6Var;
    }
}
