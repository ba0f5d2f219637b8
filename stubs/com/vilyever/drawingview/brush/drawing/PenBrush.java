/*
 * Stand-in for vilyever's DrawingView library (com.vilyever.drawingview, not served by a registry):
 * the pen, a round stroke of the brush's colour and width, or an eraser that clears what it passes over.
 */
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.vilyever.drawingview.brush.Brush;

public class PenBrush extends Brush {
    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    @Override
    public Paint paint() {
        Paint paint = super.paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(size);
        if (isEraser) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }
}
