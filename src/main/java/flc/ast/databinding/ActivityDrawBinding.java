package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_draw, written by hand: the fields are its views, found by id. */
public class ActivityDrawBinding {
    public final View a, b, c, e, f, j, k, l, m, n, o, p, q, r;
    public final ImageView d, g, h, i;
    public final DrawingView s;
    public final RelativeLayout t;
    public final RecyclerView u, v, w;
    public final SeekBar x, y;
    public final TextView z, A, B, C, D, E;

    public ActivityDrawBinding(View root) {
        a = root.findViewById(R.id.tvDrawBack);
        b = root.findViewById(R.id.vDrawBgSel);
        c = root.findViewById(R.id.vDrawBrushSel);
        d = root.findViewById(R.id.ivDrawClear);
        e = root.findViewById(R.id.vDrawColorSel);
        f = root.findViewById(R.id.vDrawEraserSel);
        g = root.findViewById(R.id.ivDrawImg);
        h = root.findViewById(R.id.ivDrawLast);
        i = root.findViewById(R.id.ivDrawNext);
        j = root.findViewById(R.id.vDrawTextSel);
        k = root.findViewById(R.id.llBrushSize);
        l = root.findViewById(R.id.llDrawBg);
        m = root.findViewById(R.id.llDrawBrush);
        n = root.findViewById(R.id.llDrawColor);
        o = root.findViewById(R.id.llDrawEraser);
        p = root.findViewById(R.id.llDrawText);
        q = root.findViewById(R.id.llTextColor);
        r = root.findViewById(R.id.llEraserSize);
        s = root.findViewById(R.id.drawView);
        t = root.findViewById(R.id.rlDrawArea);
        u = root.findViewById(R.id.rvDrawBg);
        v = root.findViewById(R.id.rvDrawColor);
        w = root.findViewById(R.id.rvDrawText);
        x = root.findViewById(R.id.sbDrawBrush);
        y = root.findViewById(R.id.sbDrawEraser);
        z = root.findViewById(R.id.tvDrawBg);
        A = root.findViewById(R.id.tvDrawBrush);
        B = root.findViewById(R.id.tvDrawColor);
        C = root.findViewById(R.id.tvDrawEraser);
        D = root.findViewById(R.id.tvDrawSave);
        E = root.findViewById(R.id.tvDrawText);
    }
}
