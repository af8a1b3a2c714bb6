// Stands in for Firebase Remote Config, which is not served here and has no server to reach. The
// defaults come from the app's XML resource; a fetch ends at once with nothing new, so the active
// values are the defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Applies the settings. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but never read, and nothing is returned, where Firebase's call
        // returns a Task.
        this.settings = settings;
    }

    /**
     * Sets the defaults from an XML resource of the form
     * defaultsMap / entry / key, value. Needs FirebaseApp.initializeApp first.
     */
    public void setDefaultsAsync(int xmlResId) {
        // Parses at once on the calling thread and returns nothing, where Firebase's
        // setDefaultsAsync returns a Task.
        XmlResourceParser parser = FirebaseApp.getContext().getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText().trim();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read remote config defaults", e);
        } finally {
            parser.close();
        }
    }

    /** Fetches; no server can be reached, so the task is done at once with nothing new. */
    public FetchTask fetch() {
        return new FetchTask();
    }

    /** Activates the defaults; false, as no fetch brings values of its own. */
    public boolean activate() {
        active.clear();
        active.putAll(defaults);
        return false;
    }

    /** Activates too; its result is not read. */
    public boolean c() {
        return activate();
    }

    /** The active value of the key as a long; 0 when absent or not a number. */
    public long getLong(String key) {
        // Reads only activated values, so before activate every key gives 0 even with defaults
        // set; Firebase falls back to the defaults.
        String value = active.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A finished fetch. */
    public static class FetchTask {

        /** Calls the listener with this task, at once, since the fetch is already done. */
        public FetchTask addOnCompleteListener(OnCompleteListener listener) {
            // The listener runs at once on the caller's thread, whereas a Firebase Task calls it
            // back on the main thread.
            listener.onComplete(this);
            return this;
        }
    }

    public interface OnCompleteListener {

        void onComplete(FetchTask task);
    }
}
