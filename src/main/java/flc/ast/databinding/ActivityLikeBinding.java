package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_like, written by hand: the fields are its views, found by id. */
public class ActivityLikeBinding {
    public final ImageView a;
    public final SmartRefreshLayout b;
    public final RecyclerView c;

    public ActivityLikeBinding(View root) {
        a = root.findViewById(R.id.ivLikeBack);
        b = root.findViewById(R.id.srlLike);
        c = root.findViewById(R.id.rvLike);
    }
}
