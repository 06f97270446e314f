/*
 * Shared phone–watch messaging: the time-format key, the format choices with their date patterns,
 * and sending a DataMap as bytes on a path.
 */
package com.torvilix.watchfaceconstructor.common.messaging;

import com.google.android.gms.wearable.*;

public class MessageSender {
    public static final String TIME_FORMAT_KEY = "time_format";

    public enum TimeFormat {
        /**
         * DEFAULT has no pattern; WatchFaceRenderer swaps in the device's 12/24-hour choice.
         */
        DEFAULT(null), FORMAT_12("h:mm"), FORMAT_12_WITH_ZERO("hh:mm"), FORMAT_24("H:mm"), FORMAT_24_WITH_ZERO("HH:mm");

        public final String pattern;

        TimeFormat(String pattern) { this.pattern = pattern; }
    }

    public static void send(String path, com.google.android.gms.common.api.GoogleApiClient apiClient, DataMap data) {
        Wearable.sendMessage(apiClient, path, data.toByteArray());
    }
}
