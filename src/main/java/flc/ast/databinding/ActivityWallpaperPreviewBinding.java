package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_wallpaper_preview, written by hand: the fields are its views, found by id. */
public class ActivityWallpaperPreviewBinding {
    public final ImageView a;
    public final ImageView b;
    public final TextView c;
    public final TextView d;

    public ActivityWallpaperPreviewBinding(View root) {
        a = root.findViewById(R.id.ivPreviewImg);
        b = root.findViewById(R.id.ivPreviewBack);
        c = root.findViewById(R.id.tvPreviewDate);
        d = root.findViewById(R.id.tvPreviewTime);
    }
}
