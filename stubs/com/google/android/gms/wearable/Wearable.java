package com.google.android.gms.wearable;

import java.util.*;

/** Stand-in for the Wearable API: the phone-watch link, in one process. */
public class Wearable {
    public static final Wearable l = new Wearable();
    public static boolean linked = true;
    private static final List<Map.Entry<String, MessageListener>> listeners = new ArrayList<>();

    public interface MessageListener { void onMessageReceived(MessageEvent event); }

    public static void addListener(String path, MessageListener listener) { listeners.add(Map.entry(path, listener)); }

    public static void sendMessage(com.google.android.gms.common.api.GoogleApiClient client, String path, byte[] data) {
        // Unlike the real API, which targets a node and returns a result, this stub delivers
        // in-process or silently drops the message.
        if (!client.d()) return;
        for (Map.Entry<String, MessageListener> listener : List.copyOf(listeners)) {
            if (listener.getKey().equals(path)) listener.getValue().onMessageReceived(new MessageEvent(path, data));
        }
    }
}
