package com.google.android.gms.wearable;

/** Stand-in for Play services' MessageEvent. */
public record MessageEvent(String path, byte[] data) {
    public String a() { return path; }
    public byte[] b() { return data; }
}
