/*
 * Draws a one-pixel light grey line along the bottom of each shown row, across the list's full
 * width.
 */
package com.torvilix.snowywatchface.ui.widget;

import android.graphics.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    /**
     * Both arguments are ignored; the line is always horizontal.
     */
    public ListDividerDecoration(android.content.Context context, int orientation) { paint.setColor(Color.LTGRAY); }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            if (row.isShown()) canvas.drawRect(0, row.getBottom() - 1, parent.getWidth(), row.getBottom(), paint);
        }
    }
}
