/*
 * Describes a named option holding a default value and an updater that can feed a value into a
 * MessageDigest. equals and hashCode use only the key, so options sharing a key but differing in
 * default or updater are equal.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option2<T> {
    /**
     * Updater that writes nothing, used by of for options that add nothing to a digest.
     */
    public static final CacheKeyUpdater EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(@NonNull byte[] bArr, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
        }
    };
    public final T defaultValue;
    public final String key;
    public final CacheKeyUpdater<T> updater;
    public volatile byte[] cachedKeyBytes;

    public Option2(@NonNull String key, T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty also returns true for null, so both a null and an empty key are
        // rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option2) {
            return this.key.equals(((Option2) obj).key);
        }
        return false;
    }

    @Override
    public final String toString() {
        return StringConcat.build(new StringBuilder("Option{key='"), this.key, "'}");
    }

    @NonNull
    public static Option2 of(@NonNull Object obj, @NonNull String str) {
        return new Option2(str, obj, EMPTY_UPDATER);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] bArr, @NonNull T t, @NonNull MessageDigest messageDigest);
    }
}
