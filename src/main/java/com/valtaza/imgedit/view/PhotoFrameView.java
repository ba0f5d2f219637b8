/*
 * Image view that, once a frame bitmap is set, composites the assigned image into a frame-sized
 * ARGB bitmap. The image is drawn rotated into frameRect scaled to frame pixels, then the frame is
 * painted behind it. onDraw shows that composite centred in the view, and getRetBitmap returns it,
 * falling back to the plain drawable when there is no composite.
 */
package com.valtaza.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.RectUtil;

public class PhotoFrameView extends AppCompatImageView {

    public Bitmap bitmap;

    public Bitmap frameBitmap;

    /**
     * ratioWidth and ratioHeight give the space frameRect is measured in; the frame's pixel size
     * divided by them gives the scale factors.
     */
    public float ratioWidth;

    public float ratioHeight;

    public RectF frameRect;

    public float rotation;

    protected PhotoFrameView() {
        super(null);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // recycle old bitmap
        BitmapUtil.recycle(bitmap);
        this.bitmap = null;
        // Without a frame, bitmap stays null and the view draws the image through the normal
        // ImageView path.
        if (frameBitmap != null) {
            int dstWidth = frameBitmap.getWidth();
            int dstHeight = frameBitmap.getHeight();
            Bitmap newBmp = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            this.bitmap = newBmp;
            Canvas canvas = new Canvas(newBmp);
            Bitmap srcBitmap = ImageUtils.drawable2Bitmap(getDrawable());
            if (srcBitmap == null) {
                throw new RuntimeException("setPhotoFrame: you have to set image first.");
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            // E.g. a 1000x800 frame with ratios 500 and 400 gives factors 1000/500 = 2 and 800/400
            // = 2.
            RectF destSrcRect = RectUtil.scaleRect(frameRect, dstWidth / ratioWidth, dstHeight / ratioHeight);

            // draw image content with dest rect in the frame
            canvas.save();
            // The pivot is the centre of the scaled rect, so the image turns in place.
            canvas.rotate(rotation, destSrcRect.left + destSrcRect.width() / 2, destSrcRect.top + destSrcRect.height() / 2);
            canvas.drawBitmap(srcBitmap, null, destSrcRect, paint);
            canvas.restore();

            // draw frame beneath the image content (DST_OVER)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawBitmap(frameBitmap, 0, 0, paint);
        }

        invalidate();
    }

    public Bitmap getRetBitmap() {
        return bitmap != null ? bitmap : ImageUtils.drawable2Bitmap(getDrawable());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A missing or recycled composite falls back to ordinary ImageView drawing.
        if (bitmap == null || bitmap.isRecycled()) {
            super.onDraw(canvas);
            return;
        }
        RectF rect = new RectF();
        // Centres the bitmap and clamps it to the view: a 600-wide bitmap in a 400-wide view gives
        // left max(0, -100) = 0 and right min(400, 500) = 400, so it is squeezed to the view
        // width.
        rect.left = Math.max(0, (getWidth() - bitmap.getWidth()) / 2f);
        rect.right = Math.min(getWidth(), (getWidth() + bitmap.getWidth()) / 2f);
        rect.top = Math.max(0, (getHeight() - bitmap.getHeight()) / 2f);
        rect.bottom = Math.min(getHeight(), (getHeight() + bitmap.getHeight()) / 2f);
        canvas.drawBitmap(bitmap, null, rect, null);
    }
}
