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
        Bitmap oldBmp = bitmap;
        Bitmap _frameBitmap = this.frameBitmap;
        float _ratioWidth = this.ratioWidth;
        float _ratioHeight = this.ratioHeight;
        RectF _frameRect = this.frameRect;
        float _rotation = this.rotation;
        this.frameBitmap = _frameBitmap;
        this.ratioWidth = _ratioWidth;
        this.ratioHeight = _ratioHeight;
        this.frameRect = _frameRect;
        this.rotation = _rotation;

        // recycle old bitmap
        BitmapUtil.recycle(oldBmp);
        // Cleared first so that, with no frame, getRetBitmap and onDraw fall back to the plain
        // drawable.
        this.bitmap = null;
        if (_frameBitmap != null) {
            int dstWidth = _frameBitmap.getWidth();
            int dstHeight = _frameBitmap.getHeight();
            // The composite takes the frame's pixel size, so the frame drawn at 0,0 unscaled fills
            // it exactly.
            Bitmap newBmp = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            this.bitmap = newBmp;
            Canvas canvas = new Canvas(newBmp);
            Bitmap srcBitmap = ImageUtils.drawable2Bitmap(getDrawable());
            // By now the old composite is recycled and bitmap holds the new blank one.
            if (srcBitmap == null) {
                throw new RuntimeException("setPhotoFrame: you have to set image first.");
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            // Scale factors are frame pixels per ratio unit: a 1000x800 frame with ratio 500x400
            // gives 2 on each axis.
            RectF destSrcRect = RectUtil.scaleRect(_frameRect, dstWidth / _ratioWidth, dstHeight / _ratioHeight);

            // draw image content with dest rect in the frame
            canvas.save();
            // Rotates by rotation degrees about the rect's center; restore keeps the frame drawn
            // below unrotated.
            canvas.rotate(_rotation, destSrcRect.left + destSrcRect.width() / 2, destSrcRect.top + destSrcRect.height() / 2);
            canvas.drawBitmap(srcBitmap, null, destSrcRect, paint);
            canvas.restore();

            // draw frame beneath the image content (DST_OVER)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            canvas.drawBitmap(_frameBitmap, 0, 0, paint);
        }

        invalidate();
    }

    public Bitmap getRetBitmap() {
        return bitmap != null ? bitmap : ImageUtils.drawable2Bitmap(getDrawable());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            super.onDraw(canvas);
            return;
        }
        RectF rect = new RectF();
        // Centers the composite at its own size, clamped to the view: a 600x400 bitmap in a
        // 1000x800 view lands at (200,200)-(800,600); an axis larger than the view is squeezed to
        // the view's size on that axis alone.
        rect.left = Math.max(0, (getWidth() - bitmap.getWidth()) / 2f);
        rect.right = Math.min(getWidth(), (getWidth() + bitmap.getWidth()) / 2f);
        rect.top = Math.max(0, (getHeight() - bitmap.getHeight()) / 2f);
        rect.bottom = Math.min(getHeight(), (getHeight() + bitmap.getHeight()) / 2f);
        canvas.drawBitmap(bitmap, null, rect, null);
    }
}
