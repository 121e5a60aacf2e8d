// Stand-in for Firebase Remote Config (not served by any registry here). There is no Remote
// Config server here: fetchAndActivate reads the key/values of the settings file that ships in
// the app's assets (remote_config_defaults.json, a JSON object; a value that is not a string is
// kept as its JSON text) and makes them the active values that getAll hands back.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    static final String SETTINGS_FILE = "remote_config_defaults.json";

    private static FirebaseRemoteConfig sInstance;

    private final Context context;
    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> activeValues = Collections.emptyMap();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The instance of the default FirebaseApp, which must be initialised first. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Only stored: fetchAndActivate never looks at the minimum interval, whereas Firebase
     * throttles fetches by it.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** True when the values read differ from the active ones; fails when the file can't be read. */
    public Task<Boolean> fetchAndActivate() {
        // Reads the asset on the calling thread and returns a task that is already complete, where
        // Firebase fetches over the network in the background.
        try {
            Map<String, String> fetched = readSettingsFile();
            boolean changed;
            synchronized (this) {
                changed = !fetched.equals(activeValues);
                activeValues = fetched;
            }
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : activeValues.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
        }
        return all;
    }

    private Map<String, String> readSettingsFile() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            values.put(key, value instanceof String ? (String) value : value.toString());
        }
        return values;
    }
}
