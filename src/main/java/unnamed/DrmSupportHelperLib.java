package unnamed;

// Library code that was merged into DrmSupportHelper (an ExoPlayer playback-event consumer and its
// DRM provider, the framework DRM with a dummy fallback): the served ExoPlayer holds it, so it is
// kept aside here and not compiled.

import android.media.UnsupportedSchemeException;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.UUID;

public final class DrmSupportHelper implements ListenerRegistry.Consumer2, ExoMediaDrm.Provider {

    public DrmSupportHelper(PlaybackEventListener.EventInfo eventInfo, int value, long first, long second) {
    }

    /**
     * The argument must be a PlaybackEventListener; anything else throws ClassCastException.
     */
    @Override
    public final void invoke(Object arg0) {
        ((PlaybackEventListener)arg0).onEvent();
    }

    /**
     * Never throws. An unsupported scheme and any other exception both end in the fallback below.
     */
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException failure;
        try {
            return new FrameworkMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            failure = new UnsupportedDrmException(e);
        } catch (Exception e) {
            failure = new UnsupportedDrmException(e);
        }
        // Falls back to a no-op DRM when the scheme can't be instantiated
        return new DummyExoMediaDrm();
    }

}
