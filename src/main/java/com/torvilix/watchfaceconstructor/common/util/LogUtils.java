/*
 * Forwards to AppLog, so makeLogTag adds the WFC. prefix and log writes at info level.
 */
package com.torvilix.watchfaceconstructor.common.util;

import com.torvilix.watchfaceconstructor.common.messaging.AppLog;

public class LogUtils {
    public static String makeLogTag(String name) { return AppLog.tag(name); }
    public static void log(String tag, String message) { AppLog.info(tag, message); }
}
