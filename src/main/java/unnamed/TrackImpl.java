/*
 * Track built from a KClass token, which is resolved to a class through ClassResolver.
 */
package unnamed;

public final class TrackImpl extends TrackBase {
    public TrackImpl(KClass token, String context, String phase) {
        super(((ClassResolver) token).resolve(), context, phase, !(token instanceof KClass) ? 1 : 0);
    }
}
