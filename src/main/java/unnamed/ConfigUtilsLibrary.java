package unnamed;

// Library code that was merged into ConfigUtils (an ExoPlayer listener event): the served library
// holds it, so it is kept aside here and not compiled.

/**
 * A listener event that calls onEvent on each PlayerWrapper. The constructor arguments are
 * ignored.
 */
public final class ConfigUtilsLibrary implements ListenerList.Event {

    public ConfigUtils(PlayerWrapper.EventData eventData, com.google.android.exoplayer2.k1Spc8fWJz item, int value) {}

    @Override
    public void invoke(Object o) {
        ((PlayerWrapper) o).onEvent();
    }
}
