package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wearable.Wearable;

/** Stand-in for GoogleApiClient: connects while Wearable.linked. */
public class GoogleApiClient {
    private boolean connected;

    public boolean d() { return connected; }
    public void connect() { blockingConnect(0, null); }
    public void disconnect() { connected = false; }

    public ConnectionResult blockingConnect(long timeout, java.util.concurrent.TimeUnit unit) {
        connected = Wearable.linked;
        return new ConnectionResult(connected ? 0 : 7);
    }

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener { void onConnectionFailed(ConnectionResult result); }

    public static class Builder {
        public Builder(android.content.Context context) {}
        /**
         * The Builder ignores its callbacks and listeners, so in this stub none is ever called,
         * unlike in Play services.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) { return this; }
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) { return this; }
        public Builder a(Wearable api) { return this; }
        public GoogleApiClient c() { return new GoogleApiClient(); }
    }
}
