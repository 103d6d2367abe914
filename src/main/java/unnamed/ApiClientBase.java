/*
 * Declares no members, so all behavior comes from its superclass.
 */
package unnamed;

public class ApiClientBase extends com.google.android.gms.common.api.F8qdfC7KDZ {
}
