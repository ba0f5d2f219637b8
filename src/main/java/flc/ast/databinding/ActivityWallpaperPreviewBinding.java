/*
 * Looks up activity_wallpaper_preview's two images and two text labels in the given root once and
 * keeps them in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_wallpaper_preview, written by hand: the fields are its views, found by id. */
public class ActivityWallpaperPreviewBinding {
    public final ImageView ivPreviewImg;
    public final ImageView ivPreviewBack;
    public final TextView tvPreviewDate;
    public final TextView tvPreviewTime;

    /**
     * A missing id leaves its field null, and a wrong view type throws ClassCastException here.
     */
    public ActivityWallpaperPreviewBinding(View root) {
        ivPreviewImg = root.findViewById(R.id.ivPreviewImg);
        ivPreviewBack = root.findViewById(R.id.ivPreviewBack);
        tvPreviewDate = root.findViewById(R.id.tvPreviewDate);
        tvPreviewTime = root.findViewById(R.id.tvPreviewTime);
    }
}
