/*
 * Looks up the 31 views of activity_draw in the given root once, at construction, and holds each
 * in a final field. Many are typed as plain View; specific types are used only for the drawing
 * surface, the relative layout, three lists, two seekbars, the images and the text labels.
 */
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
    /**
     * Typed as View even though its name begins tv, so callers get only View methods, such as
     * click listeners and visibility, without a cast.
     */
    public final View tvDrawBack;
    public final View vDrawBgSel;
    public final View vDrawBrushSel;
    public final ImageView ivDrawClear;
    public final View vDrawColorSel;
    public final View vDrawEraserSel;
    public final ImageView ivDrawImg;
    public final ImageView ivDrawLast;
    public final ImageView ivDrawNext;
    public final View vDrawTextSel;
    /**
     * All the ll fields are plain View, which is enough for visibility and listeners; any
     * LinearLayout method would need a cast.
     */
    public final View llBrushSize;
    public final View llDrawBg;
    public final View llDrawBrush;
    public final View llDrawColor;
    public final View llDrawEraser;
    public final View llDrawText;
    public final View llTextColor;
    public final View llEraserSize;
    /**
     * DrawingView comes from the vilyever drawingview library, and the layout must declare that
     * class under this id.
     */
    public final DrawingView drawView;
    public final RelativeLayout rlDrawArea;
    public final RecyclerView rvDrawBg;
    public final RecyclerView rvDrawColor;
    public final RecyclerView rvDrawText;
    /**
     * Both SeekBars are only found here; their ranges and listeners come from the layout or from
     * the code using this binding.
     */
    public final SeekBar sbDrawBrush;
    public final SeekBar sbDrawEraser;
    public final TextView tvDrawBg;
    public final TextView tvDrawBrush;
    public final TextView tvDrawColor;
    public final TextView tvDrawEraser;
    public final TextView tvDrawSave;
    public final TextView tvDrawText;

    /**
     * Each findViewById searches root's whole subtree. An id missing from the layout leaves its
     * field null, and a view of the wrong type throws ClassCastException at that assignment,
     * before any later field is set.
     */
    public ActivityDrawBinding(View root) {
        tvDrawBack = root.findViewById(R.id.tvDrawBack);
        vDrawBgSel = root.findViewById(R.id.vDrawBgSel);
        vDrawBrushSel = root.findViewById(R.id.vDrawBrushSel);
        ivDrawClear = root.findViewById(R.id.ivDrawClear);
        vDrawColorSel = root.findViewById(R.id.vDrawColorSel);
        vDrawEraserSel = root.findViewById(R.id.vDrawEraserSel);
        ivDrawImg = root.findViewById(R.id.ivDrawImg);
        ivDrawLast = root.findViewById(R.id.ivDrawLast);
        ivDrawNext = root.findViewById(R.id.ivDrawNext);
        vDrawTextSel = root.findViewById(R.id.vDrawTextSel);
        llBrushSize = root.findViewById(R.id.llBrushSize);
        llDrawBg = root.findViewById(R.id.llDrawBg);
        llDrawBrush = root.findViewById(R.id.llDrawBrush);
        llDrawColor = root.findViewById(R.id.llDrawColor);
        llDrawEraser = root.findViewById(R.id.llDrawEraser);
        llDrawText = root.findViewById(R.id.llDrawText);
        llTextColor = root.findViewById(R.id.llTextColor);
        llEraserSize = root.findViewById(R.id.llEraserSize);
        drawView = root.findViewById(R.id.drawView);
        rlDrawArea = root.findViewById(R.id.rlDrawArea);
        rvDrawBg = root.findViewById(R.id.rvDrawBg);
        rvDrawColor = root.findViewById(R.id.rvDrawColor);
        rvDrawText = root.findViewById(R.id.rvDrawText);
        sbDrawBrush = root.findViewById(R.id.sbDrawBrush);
        sbDrawEraser = root.findViewById(R.id.sbDrawEraser);
        tvDrawBg = root.findViewById(R.id.tvDrawBg);
        tvDrawBrush = root.findViewById(R.id.tvDrawBrush);
        tvDrawColor = root.findViewById(R.id.tvDrawColor);
        tvDrawEraser = root.findViewById(R.id.tvDrawEraser);
        tvDrawSave = root.findViewById(R.id.tvDrawSave);
        tvDrawText = root.findViewById(R.id.tvDrawText);
    }
}
