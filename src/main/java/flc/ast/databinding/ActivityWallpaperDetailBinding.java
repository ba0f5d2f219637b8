/*
 * Looks up activity_wallpaper_detail's two images and three text labels in the given root once, at
 * construction, and keeps them in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_wallpaper_detail, written by hand: the fields are its views, found by id. */
public class ActivityWallpaperDetailBinding {
    public final ImageView ivWallpaperBack;
    public final ImageView ivWallpaperImg;
    public final TextView tvWallpaperApply;
    public final TextView tvWallpaperDownload;
    public final TextView tvWallpaperPreview;

    /**
     * A missing id leaves its field null, and a mismatched view type throws ClassCastException
     * here.
     */
    public ActivityWallpaperDetailBinding(View root) {
        ivWallpaperBack = root.findViewById(R.id.ivWallpaperBack);
        ivWallpaperImg = root.findViewById(R.id.ivWallpaperImg);
        tvWallpaperApply = root.findViewById(R.id.tvWallpaperApply);
        tvWallpaperDownload = root.findViewById(R.id.tvWallpaperDownload);
        tvWallpaperPreview = root.findViewById(R.id.tvWallpaperPreview);
    }
}
