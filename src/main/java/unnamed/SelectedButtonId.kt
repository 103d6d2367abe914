package unnamed

/**
 * The page counter that TaskRunnable5's deal-of-the-day pager scroll reads and advances on each run.
 */
class SelectedButtonId(@JvmField var value: Int = 0)
