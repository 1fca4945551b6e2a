// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry here
// does not serve: only the members this app calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /** Twelve hours, Remote Config's default. */
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            // Drops the interval, which the real settings keep.
            return new FirebaseRemoteConfigSettings();
        }
    }
}
