/*
 * Defines the snowy watch face on the shared WatchFaceService base: it attaches a
 * WatchFaceRenderer when the service is created, supplies a fixed WatchFaceStyle, ignores time
 * changes and reports a 33 ms update interval.
 */
package com.torvilix.snowywatchface;

import android.support.wearable.watchface.WatchFaceStyle;

import com.torvilix.snowywatchface.rendering.WatchFaceRenderer;
import com.torvilix.watchfaceconstructor.wearable.WatchFaceService;

import java.util.Calendar;

/**
 * @see WatchFaceService
 */
public class SnowyWatchFaceService extends WatchFaceService {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate() so the base service is set up before the renderer, built on
        // the application context, is handed to it.
        setRenderer(new WatchFaceRenderer(getApplicationContext()));
    }

    @Override
    protected WatchFaceStyle getWatchFaceStyle() {
        return new WatchFaceStyle.Builder(this)
                .c(1)
                .a(1)
                .b(true)
                .d(1)
                .b(0)
                .f(49)
                .e(49)
                .a(false)
                .a();
    }

    @Override
    protected void onTimeChanged(Calendar oldTime, Calendar newTime) {
        // Implement to observe the watch time changes.
    }

    @Override
    protected long getUpdateIntervalMs() {
        // 33 ms between updates gives about 30 updates per second (1000 / 33 ≈ 30.3).
        return 33;
    }

}
