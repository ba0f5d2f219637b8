package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_home, written by hand: the fields are its views, found by id. */
public class ActivityHomeBinding {
    public final FrameLayout a;
    public final TextView b;
    public final TextView c;
    public final TextView d;

    public ActivityHomeBinding(View root) {
        a = root.findViewById(R.id.flHomeContainer);
        b = root.findViewById(R.id.tvHomeWallpaper);
        c = root.findViewById(R.id.tvHomeDraw);
        d = root.findViewById(R.id.tvHomeCamera);
    }
}
