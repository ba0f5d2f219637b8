package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_choice, written by hand: the fields are its views, found by id. */
public class ActivityChoiceBinding {
    public final ImageView a;
    public final SmartRefreshLayout b;
    public final RecyclerView c;
    public final TextView d;

    public ActivityChoiceBinding(View root) {
        a = root.findViewById(R.id.ivChoiceBack);
        b = root.findViewById(R.id.srlChoice);
        c = root.findViewById(R.id.rvChoice);
        d = root.findViewById(R.id.tvChoiceTitle);
    }
}
