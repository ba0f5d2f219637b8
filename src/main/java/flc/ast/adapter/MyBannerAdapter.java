/*
 * Fills each banner page's image view by loading the resource's URL with Glide, tied to the
 * context given at construction.
 */
package flc.ast.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Banner pages, one image per resource, loaded with Glide.
 */
public class MyBannerAdapter extends BannerImageAdapter<StkResBean> {
    /**
     * Used only for Glide.with, so the loads follow that context's lifecycle.
     */
    private final Context context;

    public MyBannerAdapter(List<StkResBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, StkResBean data, int position, int size) {
        Glide.with(context).load(data.getUrl()).into(holder.imageView);
    }
}
