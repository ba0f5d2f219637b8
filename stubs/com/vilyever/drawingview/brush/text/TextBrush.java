/*
 * Stand-in for vilyever's DrawingView library (com.vilyever.drawingview, not served by a registry):
 * the text brush; the drawing view asks for a text where it is tapped and writes it in this brush's
 * colour, size (text size in pixels) and typeface style.
 */
package com.vilyever.drawingview.brush.text;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.vilyever.drawingview.brush.Brush;

public class TextBrush extends Brush {
    private int typefaceStyle = Typeface.NORMAL;

    public static TextBrush defaultBrush() {
        return new TextBrush();
    }

    public TextBrush setTypefaceStyle(int typefaceStyle) {
        this.typefaceStyle = typefaceStyle;
        return this;
    }

    @Override
    public Paint paint() {
        Paint paint = super.paint();
        paint.setTextSize(size);
        paint.setTypeface(Typeface.defaultFromStyle(typefaceStyle));
        return paint;
    }
}
