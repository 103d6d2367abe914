package unnamed

/**
 * The names TripleIssueRatingViewHolder gives the rate-stay issue-row bindings: LayoutBinding is the
 * first commit's LayoutTripleIssueRatingBinding (RatingIssueAdapter builds it with the bottom,
 * middle and top rows as titleBinding, contentBinding and footerBinding) and ItemBinding3 one row
 * (IssueRatingBinding, res/layout/layout_issue_rating.xml).
 */
typealias LayoutBinding = LayoutTripleIssueRatingBinding
typealias ItemBinding3 = IssueRatingBinding

val LayoutTripleIssueRatingBinding.includeTopIssueRating: IssueRatingBinding get() = footerBinding
val LayoutTripleIssueRatingBinding.includeMiddleIssueRating: IssueRatingBinding get() = contentBinding
val LayoutTripleIssueRatingBinding.includeBottomIssueRating: IssueRatingBinding get() = titleBinding
