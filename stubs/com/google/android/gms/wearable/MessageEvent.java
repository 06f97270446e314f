package com.google.android.gms.wearable;

/** Stand-in for Play services' MessageEvent. */
public class MessageEvent {
    private final String path;
    private final byte[] data;

    public MessageEvent(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    public String a() { return path; }
    public byte[] b() { return data; }
}
