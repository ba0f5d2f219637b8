package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_home, written by hand: the fields are its views, found by id. */
public class ActivityHomeBinding {
    public final FrameLayout flHomeContainer;
    public final TextView tvHomeWallpaper;
    public final TextView tvHomeDraw;
    public final TextView tvHomeCamera;

    public ActivityHomeBinding(View root) {
        flHomeContainer = root.findViewById(R.id.flHomeContainer);
        tvHomeWallpaper = root.findViewById(R.id.tvHomeWallpaper);
        tvHomeDraw = root.findViewById(R.id.tvHomeDraw);
        tvHomeCamera = root.findViewById(R.id.tvHomeCamera);
    }
}
