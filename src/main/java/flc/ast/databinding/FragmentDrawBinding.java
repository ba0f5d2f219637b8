/*
 * Looks up fragment_draw's seven views in the given root once and keeps them in final fields. The
 * lists, text labels and add image are typed; the two banner views are plain View.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of fragment_draw, written by hand: the fields are its views, found by id. */
public class FragmentDrawBinding {
    public final View ivBanner;
    public final View ivBannerAd;
    public final TextView tvTemplate;
    public final TextView tvMyWork;
    public final RecyclerView rvTemplate;
    public final RecyclerView rvRecord;
    public final ImageView ivAddDraw;

    /**
     * A missing id leaves its field null, and a wrong view type throws ClassCastException here.
     */
    public FragmentDrawBinding(View root) {
        ivBanner = root.findViewById(R.id.ivBanner);
        ivBannerAd = root.findViewById(R.id.ivBannerAd);
        tvTemplate = root.findViewById(R.id.tvTemplate);
        tvMyWork = root.findViewById(R.id.tvMyWork);
        rvTemplate = root.findViewById(R.id.rvTemplate);
        rvRecord = root.findViewById(R.id.rvRecord);
        ivAddDraw = root.findViewById(R.id.ivAddDraw);
    }
}
