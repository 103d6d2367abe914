/*
 * Combines FetchResult and MembershipPresenter into one type and adds no members of its own.
 */
package unnamed;

public interface MediaSource extends FetchResult, MembershipPresenter {
}
