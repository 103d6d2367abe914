/*
 * Deprecated token source whose only member returns an auth token string.
 */
package unnamed;

@Deprecated
public interface AuthTokenProvider extends BaseTokenProvider {

  String getAuthToken();
}
