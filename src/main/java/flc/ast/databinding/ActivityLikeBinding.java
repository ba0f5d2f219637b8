package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_like, written by hand: the fields are its views, found by id. */
public class ActivityLikeBinding {
    public final ImageView ivLikeBack;
    public final SmartRefreshLayout srlLike;
    public final RecyclerView rvLike;

    public ActivityLikeBinding(View root) {
        ivLikeBack = root.findViewById(R.id.ivLikeBack);
        srlLike = root.findViewById(R.id.srlLike);
        rvLike = root.findViewById(R.id.rvLike);
    }
}
