/*
 * Relays two kinds of phone messages back out through MessageSender: onMessageReceived compares
 * the event's a() value with "/config" and "/request/phonebatterylevel", builds a DataMap from b()
 * and forwards it under the same string. A single GoogleApiClient is shared across messages. It is
 * created on the first matching message, connected with a blocking call and disconnected in
 * onDestroy. The connection callbacks only log.
 */
package com.torvilix.watchfaceconstructor.wearable;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.torvilix.watchfaceconstructor.common.messaging.AppLog;
import com.torvilix.watchfaceconstructor.common.messaging.MessageSender;

import java.util.concurrent.TimeUnit;

/**
 * This is used to receive messages sent from the phone companion app.
 */
public class ConstructorCompanionListenerService extends WearableListenerService implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String LOG_TAG = AppLog.tag("CompanionListener");

    /**
     * Stays null until the first matching message, which is why onDestroy checks it before
     * disconnecting.
     */
    private GoogleApiClient apiClient;

    @Override
    public void onMessageReceived(MessageEvent event) {
        AppLog.info(LOG_TAG, "onMessageReceived: " + event);

        // Received a message from the phone.
        if (event.a().equals("/config")) {

            DataMap configData = DataMap.a(event.b());
            AppLog.info(LOG_TAG, "Received watch face config message: " + configData);

            // If ensureConnected fails, the parsed data is logged but never sent.
            if (ensureConnected()) {
                MessageSender.send("/config", apiClient, configData);
            }
        } else if (event.a().equals("/request/phonebatterylevel")) {
            DataMap requestData = DataMap.a(event.b());
            AppLog.info(LOG_TAG, "Received phone battery level message: " + requestData);

            if (ensureConnected()) {
                MessageSender.send("/request/phonebatterylevel", apiClient, requestData);
            }
        }
    }

    // Builds the client on first use and blocks up to 30 seconds for it to connect.
    private boolean ensureConnected() {
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .a(Wearable.l)
                    .c();
        }
        // d() is checked first so blockingConnect runs only when it is false. A connection not
        // made within 30 seconds makes this return false. The wait blocks the calling thread for
        // that time.
        if (apiClient.d() || apiClient.blockingConnect(30, TimeUnit.SECONDS).b()) {
            return true;
        } else {
            AppLog.error(LOG_TAG, "Failed to connect to GoogleApiClient.");
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips disconnecting when no matching message ever built the client.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    /**
     * These callbacks only log. Whether sending goes ahead is decided by the blocking connect
     * result in ensureConnected.
     */
    @Override
    public void onConnected(Bundle bundle) {
        AppLog.info(LOG_TAG, "onConnected: " + bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        AppLog.info(LOG_TAG, "onConnectionSuspended: " + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AppLog.info(LOG_TAG, "onConnectionFailed: " + connectionResult);
    }
}
