/*
 * Matcher2 that joins two child matchers. sameAs treats two of them as equal only when both
 * children match in the same order and the negated flags are equal.
 */
package unnamed;

public final class PairMatcher extends Matcher2 {
    public final Matcher2 first;

    public final Matcher2 second;

    public PairMatcher(Matcher2 first, Matcher2 second) {
        super(true);
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean sameAs(Node node) {
        if (!(node instanceof PairMatcher)) {
            return false;
        }
        PairMatcher other = (PairMatcher) node;
        return this.first.sameAs(other.first) && second.sameAs(other.second) && negated == other.negated;
    }

    /**
     * A child counts when its result equals its own negated flag. Example: first.negated is false
     * and first.matches(5) is false, so the first test is true and 5 matches whatever second
     * returns.
     */
    @Override
    public final boolean matches(int num) {
        // False only when both parts give a result that differs from their flag
        return this.first.negated == this.first.matches(num) || second.negated == this.second.matches(num);
    }
}
