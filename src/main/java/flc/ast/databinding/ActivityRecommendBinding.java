package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import com.youth.banner.Banner;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_recommend, written by hand: the fields are its views, found by id. */
public class ActivityRecommendBinding {
    @SuppressWarnings("rawtypes")
    public final Banner bannerRecommend;
    public final ImageView ivRecommendBack;

    public ActivityRecommendBinding(View root) {
        bannerRecommend = root.findViewById(R.id.bannerRecommend);
        ivRecommendBack = root.findViewById(R.id.ivRecommendBack);
    }
}
