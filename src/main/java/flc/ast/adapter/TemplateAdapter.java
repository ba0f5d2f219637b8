/*
 * Shows each MyTemplateBean as an image plus its name. The image is set from a drawable resource
 * id, so nothing is fetched over the network, unlike the resource adapters. Clicks are handled by
 * whoever attaches a listener.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyTemplateBean;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TemplateAdapter extends StkProviderMultiAdapter<MyTemplateBean> {

    public TemplateAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new TemplateItemProvider());
    }

    private class TemplateItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_template;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyTemplateBean item = (MyTemplateBean) o;
            // getShowImg must return a valid drawable resource id. The image is set straight away
            // while binding.
            baseViewHolder.setImageResource(R.id.ivTemplateItemImg, item.getShowImg());
            baseViewHolder.setText(R.id.tvTemplateItemName, item.getName());
        }
    }
}
