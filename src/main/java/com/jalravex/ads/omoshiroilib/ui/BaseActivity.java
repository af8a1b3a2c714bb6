/*
 * Gives every screen logEvent, which writes the event name at info level under the tag "AppEvent".
 */
package com.jalravex.ads.omoshiroilib.ui;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. No analytics library is part of the app, so events go to the log.
 */
public class BaseActivity extends AppCompatActivity {

    public void logEvent(String event) {
        Log.i("AppEvent", event);
    }
}
