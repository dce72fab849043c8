// Stand-in for Firebase Analytics, which no registry here serves: only what this app calls.
package com.google.firebase.analytics;

import android.content.Context;

/** The app's analytics; this stand-in records and sends nothing. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * The context is never read here, whereas the real getInstance uses it to set up collection.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
