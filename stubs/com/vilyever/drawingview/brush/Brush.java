/*
 * Stand-in for vilyever's DrawingView library (com.vilyever.drawingview, not served by a registry):
 * the base of its brushes, with the colour and size a drawing is made with.
 */
package com.vilyever.drawingview.brush;

import android.graphics.Paint;

public abstract class Brush {
    protected int color = 0xFF000000;
    protected float size = 10f;

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /** A new paint with the brush's present settings, so later changes leave earlier drawings alone. */
    public Paint paint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }
}
