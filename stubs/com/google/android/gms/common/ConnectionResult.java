package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult. */
public record ConnectionResult(int code) {
    public boolean b() { return code == 0; }
}
