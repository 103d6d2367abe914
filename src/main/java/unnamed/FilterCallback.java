package unnamed;

/**
 * Callback for filter calls.
 */
public abstract class FilterCallback<F> {

    /**
     * Checks a candidate against a condition.
     *
     * @param candidate Candidate to be checked
     * @return true if condition is met, false if not
     */
    public abstract boolean test(F candidate);
}
