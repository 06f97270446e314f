/*
 * Thin wrapper over Android's Log; tag("CompanionListener") gives WFC.CompanionListener.
 */
package com.torvilix.watchfaceconstructor.common.messaging;

import android.util.Log;

public class AppLog {
    public static String tag(String name) { return "WFC." + name; }
    public static void info(String tag, String message) { Log.i(tag, message); }
    public static void error(String tag, String message) { Log.e(tag, message); }
}
