package unnamed;

import android.content.SharedPreferences;
import android.media.UnsupportedSchemeException;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.HashSet;
import java.util.UUID;

import org.conscrypt.OpenSSLProvider;

public final class DrmSupportHelper implements ListenerRegistry.Consumer2, ExoMediaDrm.Provider {

    public DrmSupportHelper(PlaybackEventListener.EventInfo eventInfo, int value, long first, long second) {
    }

    public static StringBuilder appendChar(String text, char c) {
        return new StringBuilder().append(text).append(c);
    }

    public static String concat(String text, long value) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * apply() writes to disk in the background, but the new value can be read in memory at once.
     */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * A set ignores duplicates, so its size grows by at most four.
     */
    public static void addAll(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    /**
     * Stores the builder's whole contents under the key, including any text it held before; the
     * builder keeps the appended text.
     */
    public static void appendAndPut(StringBuilder builder, String first, String second, OpenSSLProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        provider.put(key, builder.toString());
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

    public DrmSupportHelper() {
    }

    /**
     * Maps 1 to 3 to names. Any other value gives the text "null", not a null reference.
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        if (status == 3) {
            return "AUTH_ERROR";
        }
        return "null";
    }

    /**
     * Adds before multiplying, and overflow wraps as int arithmetic does. Example: hash 10, offset
     * 1, multiplier 31 gives 341.
     */
    public static int hashWith(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    /**
     * Maps 1 to 3 to names. Any other value gives the text "null".
     */
    public static String varianceName(int variance) {
        if (variance == 1) {
            return "INVARIANT";
        }
        if (variance == 2) {
            return "IN";
        }
        if (variance == 3) {
            return "OUT";
        }
        return "null";
    }

}
