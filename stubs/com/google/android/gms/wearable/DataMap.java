package com.google.android.gms.wearable;

import android.os.Parcel;

/** Stand-in for Play services' DataMap. */
public class DataMap extends java.util.HashMap<String, String> {
    /**
     * Holds only Strings, unlike Play services' DataMap, which also takes numbers and nested maps.
     */
    public void putString(String key, String value) { put(key, value); }
    public String getString(String key) { return get(key); }

    public byte[] toByteArray() {
        Parcel parcel = Parcel.obtain();
        parcel.writeMap(this);
        return parcel.marshall();
    }

    public static DataMap a(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        DataMap map = new DataMap();
        parcel.readMap(map, null);
        return map;
    }
}
