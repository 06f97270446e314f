/*
 * Phone preview of the watch face: it draws through its own WatchFaceRenderer over its full size
 * at the current clock time.
 */
package com.torvilix.snowywatchface.ui.widget;

import com.torvilix.snowywatchface.rendering.WatchFaceRenderer;
import com.torvilix.watchfaceconstructor.common.messaging.MessageSender.TimeFormat;

public class SnowyWatchFaceView extends android.view.View {
    private final WatchFaceRenderer renderer = new WatchFaceRenderer(getContext());

    public SnowyWatchFaceView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public TimeFormat getTimeFormat() { return renderer.getTimeFormat(); }

    public void setTimeFormat(TimeFormat timeFormat) {
        renderer.setTimeFormat(timeFormat);
        // Without this the new format would show only at the next unrelated redraw.
        invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        renderer.draw(canvas, new android.graphics.Rect(0, 0, getWidth(), getHeight()), java.util.Calendar.getInstance());
    }
}
