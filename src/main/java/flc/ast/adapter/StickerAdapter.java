/*
 * Binds each MyStickerBean to item_sticker, setting its drawable resource and its name text.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyStickerBean;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Sticker choices, each showing its image and name.
 */
public class StickerAdapter extends StkProviderMultiAdapter<MyStickerBean> {

    public StickerAdapter() {
        // Only one provider is added, so every item uses view type 1 and, unlike the other
        // adapters, there is no span provider.
        addItemProvider(new StickerItemProvider());
    }

    /**
     * Typed on MyStickerBean, so convert receives the bean without a cast. It is static because it
     * reads nothing from the adapter.
     */
    private static class StickerItemProvider extends BaseItemProvider<MyStickerBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyStickerBean item) {
            baseViewHolder.setImageResource(R.id.ivStickerItemImg, item.getImg());
            baseViewHolder.setText(R.id.tvStickerItemName, item.getName());
        }
    }
}
