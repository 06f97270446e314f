/*
 * Paints the snowy face: a fixed dark backdrop, sixty white dots that drift down and wrap over
 * time, and the current time centred in large text. The time pattern comes from the chosen
 * TimeFormat, or from the device's 12/24-hour setting when the choice is DEFAULT. The phone
 * preview view and the watch engine both draw through it, each passing its own bounds.
 */
package com.torvilix.snowywatchface.rendering;

import android.content.Context;
import android.graphics.*;
import android.text.format.DateFormat;

import com.torvilix.watchfaceconstructor.common.messaging.MessageSender.TimeFormat;

import java.util.Calendar;

public class WatchFaceRenderer {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeFormat timeFormat = TimeFormat.DEFAULT;

    public WatchFaceRenderer(Context context) {
        this.context = context;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public TimeFormat getTimeFormat() { return timeFormat; }
    public void setTimeFormat(TimeFormat timeFormat) { this.timeFormat = timeFormat; }

    public String formatTime(Calendar time) {
        // DEFAULT carries a null pattern, so it becomes a zero-padded format first; on a 24-hour
        // device 21:05 uses HH:mm and prints 21:05.
        TimeFormat format = timeFormat != TimeFormat.DEFAULT ? timeFormat
                : DateFormat.is24HourFormat(context) ? TimeFormat.FORMAT_24_WITH_ZERO : TimeFormat.FORMAT_12_WITH_ZERO;
        return DateFormat.format(format.pattern, time).toString();
    }

    public void draw(Canvas canvas, Rect bounds, Calendar time) {
        int width = bounds.width();
        int height = bounds.height();
        long millis = time.getTimeInMillis() % 100_000;
        canvas.drawColor(0xFF1B2A49);
        for (int i = 0; i < 60; i++) {
            // Dots start at spread heights (i*61 mod 100 percent) and fall 10 to 42 px per second,
            // wrapping at the bottom; dot 1 starts at 61% and falls 18 px/s.
            float y = (i * 61 % 100 * height / 100f + millis * (10 + i % 5 * 8) / 1000f) % height;
            canvas.drawCircle(bounds.left + i * 37 % 100 * width / 100f, bounds.top + y, 1 + i % 3 * width / 160f, paint);
        }
        paint.setTextSize(height / 4f);
        canvas.drawText(formatTime(time), bounds.exactCenterX(), bounds.exactCenterY() + height / 12f, paint);
    }
}
