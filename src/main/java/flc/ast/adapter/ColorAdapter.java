/*
 * Binds MyColorBean entries to item_color. Each entry shows its parsed colour as background and a
 * selection ring when marked; an empty colour string shows a custom mark and no colour.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyColorBean;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Palette entries: a colour swatch, a ring on the selected one; the entry with no colour shows the
 * custom-colour mark instead of a swatch.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {

    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new ColorItemProvider());
    }

    private class ColorItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyColorBean colorBean = (MyColorBean) o;
            // An empty colour string marks the custom slot, and testing it first keeps it away
            // from Color.parseColor, which throws IllegalArgumentException on a string it can't
            // parse.
            boolean custom = colorBean.getColor().isEmpty();
            baseViewHolder.setVisible(R.id.tvColorItemCustom, custom);
            baseViewHolder.setBackgroundColor(R.id.vColorItemColor, custom ? Color.TRANSPARENT : Color.parseColor(colorBean.getColor()));
            // The selected flag is only read here on each bind; it is set elsewhere.
            baseViewHolder.setVisible(R.id.vColorItemSel, colorBean.isSelect());
        }
    }
}
