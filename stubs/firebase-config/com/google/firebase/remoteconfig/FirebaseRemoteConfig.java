// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry here
// does not serve and which needs Google's servers: only the members this app calls. There is no
// server to fetch from, so fetchAndActivate activates nothing and every value is the static default
// for a key without a value (the app sets no in-app defaults).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    /**
     * Works without FirebaseApp.initializeApp, unlike the real one, which throws.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Nothing is fetched here, so the fetch interval has nothing to throttle. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Completes successfully with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The static default for a boolean key without a value. */
    public boolean getBoolean(String key) {
        return false;
    }
}
