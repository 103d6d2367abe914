/*
 * Stand-in for Firebase Remote Config's fetch settings (com.google.firebase:firebase-config, not
 * served): the members the app calls. The stand-in config fetches nothing, so the settings are
 * only kept.
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(@NonNull Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /** Twelve hours unless set. */
        private long minimumFetchIntervalInSeconds = 12L * 60L * 60L;

        @NonNull
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }
    }
}
