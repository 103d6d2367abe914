package unnamed

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 * If the [to] value is less than or equal to `this` value, then the returned range is empty.
 */
public infix fun Int.until(to: Int): IntRange {
    // Without this check, to = Int.MIN_VALUE would make to - 1 overflow to Int.MAX_VALUE and give
    // a full range instead of an empty one.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this .. (to - 1)
}

/**
 * Returns a progression that goes over the same range with the given step.
 */
public infix fun IntProgression.step(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The step's sign follows the original direction, so (10 downTo 1) step 3 still counts down.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
