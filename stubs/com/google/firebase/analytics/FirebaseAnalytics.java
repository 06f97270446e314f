package com.google.firebase.analytics;

/** Stand-in for Firebase Analytics: logs each event. */
public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(android.content.Context context) { return new FirebaseAnalytics(); }
    public void logEvent(String name, android.os.Bundle params) { android.util.Log.i("FirebaseAnalytics", name + " " + params); }
}
