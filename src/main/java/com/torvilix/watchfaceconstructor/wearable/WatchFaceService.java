/*
 * Base watch-side service: its engine applies the subclass's style, listens for /config messages
 * and, while visible, redraws on a main-thread timer at the subclass's interval. Each draw takes
 * the current time, reports any change to onTimeChanged and paints through the renderer; a
 * received message sets the renderer's time format and redraws. setRenderer has to be called
 * before the first draw or message, since both use the renderer.
 */
package com.torvilix.watchfaceconstructor.wearable;

import android.graphics.*;
import android.os.*;
import android.support.wearable.watchface.*;

import com.google.android.gms.wearable.*;
import com.torvilix.snowywatchface.rendering.WatchFaceRenderer;
import com.torvilix.watchfaceconstructor.common.messaging.MessageSender;

import java.util.Calendar;

public abstract class WatchFaceService extends CanvasWatchFaceService {
    private WatchFaceRenderer renderer;

    protected void setRenderer(WatchFaceRenderer renderer) { this.renderer = renderer; }
    protected abstract WatchFaceStyle getWatchFaceStyle();
    protected abstract void onTimeChanged(Calendar oldTime, Calendar newTime);
    protected abstract long getUpdateIntervalMs();
    @Override public Engine onCreateEngine() { return new RendererEngine(); }

    private class RendererEngine extends Engine implements Wearable.MessageListener, Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Calendar time = Calendar.getInstance();

        @Override
        public void onCreate() {
            setWatchFaceStyle(getWatchFaceStyle());
            Wearable.addListener("/config", this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Clearing pending callbacks first keeps two visibility calls from starting two timer
            // loops.
            handler.removeCallbacks(this);
            if (visible) run();
        }

        @Override
        public void run() {
            invalidate();
            // The loop ends by itself once the face is hidden.
            if (isVisible()) handler.postDelayed(this, getUpdateIntervalMs());
        }

        @Override
        public void onDraw(Canvas canvas, Rect bounds) {
            Calendar now = Calendar.getInstance();
            // Any change since the last draw, even one millisecond, counts.
            if (!now.equals(time)) onTimeChanged(time, now);
            time = now;
            renderer.draw(canvas, bounds, now);
        }

        @Override
        public void onMessageReceived(MessageEvent event) {
            renderer.setTimeFormat(MessageSender.TimeFormat.valueOf(DataMap.a(event.b()).getString(MessageSender.TIME_FORMAT_KEY)));
            invalidate();
        }
    }
}
