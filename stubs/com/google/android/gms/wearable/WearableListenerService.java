package com.google.android.gms.wearable;

/** Stand-in for Play services' WearableListenerService. */
public class WearableListenerService extends android.app.Service {
    /**
     * Returns no binder, unlike Play services.
     */
    @Override public android.os.IBinder onBind(android.content.Intent intent) { return null; }
    public void onMessageReceived(MessageEvent event) {}
}
