/*
 * Shows each saved work, given as a path string, as an image in item_record, loaded with Glide.
 * One provider of view type 1 draws every item, next to a stark single-span provider.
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

/**
 * Saved works, each a file path shown as its picture with a delete icon.
 */
public class RecordAdapter extends StkProviderMultiAdapter<String> {

    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new RecordItemProvider());
    }

    private class RecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            ImageView imageView = baseViewHolder.getView(R.id.ivRecordItemImg);
            // Loading into the image view replaces any earlier request on that same view, so a
            // recycled holder's older load does not land on the new item.
            Glide.with(imageView).load((String) o).into(imageView);
        }
    }
}
