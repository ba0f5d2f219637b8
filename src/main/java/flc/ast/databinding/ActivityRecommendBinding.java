package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import com.youth.banner.Banner;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of activity_recommend, written by hand: the fields are its views, found by id. */
public class ActivityRecommendBinding {
    @SuppressWarnings("rawtypes")
    public final Banner a;
    public final ImageView b;

    public ActivityRecommendBinding(View root) {
        a = root.findViewById(R.id.bannerRecommend);
        b = root.findViewById(R.id.ivRecommendBack);
    }
}
