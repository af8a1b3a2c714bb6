// Stands in for Firebase's app start, which is not served here; it keeps the application context
// so the remote config stand-in can read its defaults resource.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static Context appContext;

    /**
     * Returns nothing here; Firebase's initializeApp returns the FirebaseApp.
     */
    public static void initializeApp(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The context handed over by initializeApp, or null before it. */
    public static Context getContext() {
        return appContext;
    }
}
