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
    private Bitmap sticker, shown;
    private boolean showHelpTool = true;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this bitmap in place of the previous sticker, with its help tools. */
    public void setSticker(Bitmap bitmap) {
        sticker = bitmap;
        shown = null;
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
        float scale = Math.min((getWidth() - 2 * handle) / sticker.getWidth(), (getHeight() - 2 * handle) / sticker.getHeight());
        int w = Math.max(1, Math.round(sticker.getWidth() * scale)), h = Math.max(1, Math.round(sticker.getHeight() * scale));
        if (shown == null || shown.getWidth() != w || shown.getHeight() != h) shown = Bitmap.createScaledBitmap(sticker, w, h, true);
        box.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        canvas.drawBitmap(shown, box.left, box.top, null);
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
