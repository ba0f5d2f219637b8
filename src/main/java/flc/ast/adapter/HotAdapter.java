/*
 * Shows each resource's thumbnail and name with a read-count line. The count is not taken from the
 * bean; it is generated while binding.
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

public class HotAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HotAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new HotItemProvider());
    }

    private class HotItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hot;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean item = (StkResBean) o;
            Glide.with(baseViewHolder.itemView).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivHotItemImg));
            baseViewHolder.setText(R.id.tvHotItemName, item.getName());
            // A fresh Random is drawn on every bind, so a row's number changes when it scrolls
            // away and back.
            Random random = new Random();
            // read_num is filled with a value from 0 to 1999.
            baseViewHolder.setText(R.id.tvHotItemNum, getContext().getString(R.string.read_num, random.nextInt(2000)));
        }
    }
}
