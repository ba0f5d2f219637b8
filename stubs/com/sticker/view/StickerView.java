/*
 * Stand-in for the sticker library's StickerView (not served by any registry): shows one sticker bitmap,
 * fitted inside the view, with its help tools (an edit frame with corner handles) around it.
 */
package com.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class StickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private Bitmap sticker;
    private boolean showHelpTool = true;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this bitmap in place of the previous sticker, with its help tools. */
    public void setSticker(Bitmap bitmap) {
        sticker = bitmap;
        showHelpTool = true;
        invalidate();
    }

    /** Shows or hides the edit frame and its handles. */
    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sticker == null) return;
        float handle = 6 * getResources().getDisplayMetrics().density;
        box.set(handle, handle, getWidth() - handle, getHeight() - handle);
        float scale = Math.min(box.width() / sticker.getWidth(), box.height() / sticker.getHeight());
        float w = sticker.getWidth() * scale, h = sticker.getHeight() * scale;
        box.set(box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2);
        canvas.drawBitmap(sticker, null, box, null);
        if (!showHelpTool) return;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handle / 3);
        canvas.drawRect(box, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(box.left, box.top, handle, paint);
        canvas.drawCircle(box.right, box.top, handle, paint);
        canvas.drawCircle(box.left, box.bottom, handle, paint);
        canvas.drawCircle(box.right, box.bottom, handle, paint);
    }
}
