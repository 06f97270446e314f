/*
 * Wraps one shared FirebaseAnalytics instance behind static methods that log a plain named event,
 * a key/value event, or an item-view event. initialize must run first, since every record method
 * returns without logging or sending anything until it has. Later initialize calls keep the first
 * instance.
 */
package com.torvilix.watchfaceconstructor.mobile.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvilix.watchfaceconstructor.common.util.LogUtils;

public class AnalyticsHelper {
    private static final String tag = LogUtils.makeLogTag("AnalyticsHelper");
    /**
     * Null until initialize runs, and read by every record method through isInitialized.
     */
    private static FirebaseAnalytics analytics;

    public static synchronized void initialize( final Context context ) {
        if ( analytics == null ) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
    }

    private static boolean isInitialized() {
        return (analytics != null);
    }

    public static void recordEvent( final String eventName ) {
        if ( isInitialized() ) {
            LogUtils.log(tag, "recordCustomEvent:" + eventName);
            // Passing null params sends the event with no extra parameters.
            analytics.logEvent(eventName, null);
        }
    }

    public static void recordCustomEvent( final String aKey, final String aValue ) {
        if ( isInitialized() ) {
            LogUtils.log(tag, "recordCustomEvent:" + aKey + ":" + aValue);
            final Bundle params = new Bundle();
            params.putString("value",aValue);
            // The key becomes the event name itself, so each distinct key is a separate event
            // type.
            analytics.logEvent(aKey, params);
        }
    }

    public static void recordItem( final String category, final String identifier, final String name ) {
        if ( isInitialized() ) {
            LogUtils.log(tag, "recordItem:" + category + ":" + identifier + ":" + name);
            final Bundle params = new Bundle();
            params.putString("item_category", category);
            // The item id is optional
            if ( identifier != null ) {
                params.putString("item_id", identifier);
            }
            params.putString("item_name", name);
            analytics.logEvent("view_item", params);
        }
    }

}
