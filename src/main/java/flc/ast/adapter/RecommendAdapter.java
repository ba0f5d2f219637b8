/*
 * Cells that show only each resource's thumbnail, loaded with Glide. Names, descriptions and click
 * handling are left out; any click behaviour comes from a listener set on the adapter from
 * outside.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class RecommendAdapter extends StkProviderMultiAdapter<StkResBean> {

    public RecommendAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new RecommendItemProvider());
    }

    private class RecommendItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recommend;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean item = (StkResBean) o;
            // The load is tied to the item view, so a recycled holder replaces the previous row's
            // image instead of keeping it.
            Glide.with(baseViewHolder.itemView).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivRecommendItemImg));
        }
    }
}
