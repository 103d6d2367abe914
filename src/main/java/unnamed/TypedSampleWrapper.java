package unnamed;

/**
 * TypedItem wrapping a format object; getType returns one fixed integer constant for every
 * instance.
 */
public final class TypedSampleWrapper implements TypedItem {
    public final com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c format;

    public TypedSampleWrapper(com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c format) {
        this.format = format;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
