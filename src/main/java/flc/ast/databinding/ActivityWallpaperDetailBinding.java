package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_wallpaper_detail, written by hand: the fields are its views, found by id. */
public class ActivityWallpaperDetailBinding {
    public final ImageView a;
    public final ImageView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    public ActivityWallpaperDetailBinding(View root) {
        a = root.findViewById(R.id.ivWallpaperBack);
        b = root.findViewById(R.id.ivWallpaperImg);
        c = root.findViewById(R.id.tvWallpaperApply);
        d = root.findViewById(R.id.tvWallpaperDownload);
        e = root.findViewById(R.id.tvWallpaperPreview);
    }
}
