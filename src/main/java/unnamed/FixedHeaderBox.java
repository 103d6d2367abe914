/*
 * An immutable record of five integers (major, minor, build, revision and flags) that reports the
 * same fixed type code through Typed for every instance.
 */
package unnamed;

public final class FixedHeaderBox implements Typed {
    public final int major;
    public final int minor;
    public final int build;
    public final int revision;
    public final int flags;

    public FixedHeaderBox(int major, int minor, int build, int revision, int flags) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
        this.flags = flags;
    }

    @Override
    public final int getType() {
        return 1752331379;
    }
}
