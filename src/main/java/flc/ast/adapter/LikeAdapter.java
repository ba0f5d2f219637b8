/*
 * Shows each resource's thumbnail, name and description, plus a count line built from the
 * like_read_num format string. No value in that line comes from the bean.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Random;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class LikeAdapter extends StkProviderMultiAdapter<StkResBean> {

    public LikeAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new LikeItemProvider());
    }

    private class LikeItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_like;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean item = (StkResBean) o;
            Glide.with(baseViewHolder.itemView).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivLikeItemImg));
            baseViewHolder.setText(R.id.tvLikeItemName, item.getName());
            baseViewHolder.setText(R.id.tvLikeItemDesc, item.getDesc());
            Random random = new Random();
            // The format gets two arguments: a fixed 1 and a random value from 0 to 9. The random
            // value is redrawn on every bind, so it changes as rows are recycled.
            baseViewHolder.setText(R.id.tvLikeItemNum, getContext().getString(R.string.like_read_num, 1, random.nextInt(10)));
        }
    }
}
