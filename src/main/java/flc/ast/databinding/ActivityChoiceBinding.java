/*
 * Looks up activity_choice's back image, refresh layout, list and title in the given root once, at
 * construction, and keeps them in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_choice, written by hand: the fields are its views, found by id. */
public class ActivityChoiceBinding {
    public final ImageView ivChoiceBack;
    public final SmartRefreshLayout srlChoice;
    public final RecyclerView rvChoice;
    public final TextView tvChoiceTitle;

    /**
     * An id absent from root leaves its field null, and a view of another type throws
     * ClassCastException here.
     */
    public ActivityChoiceBinding(View root) {
        ivChoiceBack = root.findViewById(R.id.ivChoiceBack);
        srlChoice = root.findViewById(R.id.srlChoice);
        rvChoice = root.findViewById(R.id.rvChoice);
        tvChoiceTitle = root.findViewById(R.id.tvChoiceTitle);
    }
}
