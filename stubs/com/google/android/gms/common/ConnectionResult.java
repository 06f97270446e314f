package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult. */
public class ConnectionResult {
    private final int code;

    public ConnectionResult(int code) { this.code = code; }
    public boolean b() { return code == 0; }
}
