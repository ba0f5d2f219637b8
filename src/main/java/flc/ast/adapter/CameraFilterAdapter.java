/*
 * Shows filter options, each a sample image tinted with the bean's color, plus the filter's name.
 * The row whose bean has isSelect set is marked. Selection lives in the beans, not the adapter, so
 * callers update the flags and rebind.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCameraFilterBean;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CameraFilterAdapter extends StkProviderMultiAdapter<MyCameraFilterBean> {

    public CameraFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(76));
        addItemProvider(new FilterItemProvider());
    }

    private class FilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyCameraFilterBean filterBean = (MyCameraFilterBean) o;
            baseViewHolder.setText(R.id.tvPictureFilterItemName, filterBean.getName());
            ImageFilterView imageFilterView = baseViewHolder.getView(R.id.ivPictureFilterItemImg);
            // LIGHTEN keeps the lighter of image and color in each channel, so the color shows
            // mainly in dark areas. getColor must return a string Color.parseColor accepts, such
            // as "#RRGGBB"; otherwise it throws IllegalArgumentException.
            imageFilterView.setColorFilter(Color.parseColor(filterBean.getColor()), PorterDuff.Mode.LIGHTEN);
            boolean isSelect = filterBean.isSelect();
            // INVISIBLE instead of GONE keeps the marker's space, so selected and unselected cells
            // stay the same size.
            baseViewHolder.getView(R.id.tvPictureFilterItemSel).setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
