package android.support.wearable.watchface;

import android.graphics.*;

/** Stand-in for the Wear host's CanvasWatchFaceService: invalidate() draws on a 320 px screen. */
public abstract class CanvasWatchFaceService extends android.app.Service {
    @Override public android.os.IBinder onBind(android.content.Intent intent) { return null; }
    public abstract Engine onCreateEngine();

    public class Engine {
        public final Bitmap screen = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        private WatchFaceStyle style;
        private boolean visible;

        public void onCreate() {}
        public void setWatchFaceStyle(WatchFaceStyle style) { this.style = style; }
        public WatchFaceStyle getStyle() { return style; }
        public void onVisibilityChanged(boolean visible) { this.visible = visible; }
        public boolean isVisible() { return visible; }
        /**
         * Draws at once onto a 320 px bitmap; Wear's engine only schedules a redraw.
         */
        public void invalidate() { onDraw(new Canvas(screen), new Rect(0, 0, 320, 320)); }
        public void onDraw(Canvas canvas, Rect bounds) {}
    }
}
