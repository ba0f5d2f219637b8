/*
 * Grid cells that show only each resource's thumbnail, loaded with Glide. Names and other fields
 * are not displayed. Click handling is left to whatever code attaches a listener to the adapter.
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

public class ChoiceAdapter extends StkProviderMultiAdapter<StkResBean> {

    public ChoiceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new ChoiceItemProvider());
    }

    private class ChoiceItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_choice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            StkResBean item = (StkResBean) o;
            // Binding the load to the item view ties it to that view, so a recycled holder shows
            // the new thumbnail rather than a stale one.
            Glide.with(baseViewHolder.itemView).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivChoiceItemImg));
        }
    }
}
