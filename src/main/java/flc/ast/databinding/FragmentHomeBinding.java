/*
 * Looks up fragment_home's six text labels in the given root once, at construction, and keeps them
 * in final fields for HomeFragment to attach click listeners to.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of fragment_home, written by hand: the fields are its views, found by id. */
public class FragmentHomeBinding {
    public final TextView tvHomeRecommend;
    public final TextView tvHomeLike;
    public final TextView tvHomeType1;
    public final TextView tvHomeType2;
    public final TextView tvHomeType3;
    public final TextView tvHomeAll;

    /**
     * An id absent from root leaves its field null, which fails only when a listener is set on it.
     */
    public FragmentHomeBinding(View root) {
        tvHomeRecommend = root.findViewById(R.id.tvHomeRecommend);
        tvHomeLike = root.findViewById(R.id.tvHomeLike);
        tvHomeType1 = root.findViewById(R.id.tvHomeType1);
        tvHomeType2 = root.findViewById(R.id.tvHomeType2);
        tvHomeType3 = root.findViewById(R.id.tvHomeType3);
        tvHomeAll = root.findViewById(R.id.tvHomeAll);
    }
}
