/*
 * Lists strings and highlights one row. Each row is highlighted when its bound position equals the
 * public selectedPosition. The adapter never rebinds rows itself, so callers that change
 * selectedPosition must trigger a rebind for the highlight to move.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AddDrawAdapter extends StkProviderMultiAdapter<String> {
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is selected until a caller
     * changes it.
     */
    public int selectedPosition;

    public AddDrawAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new AddDrawItemProvider());
    }

    private class AddDrawItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_draw;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            String text = (String) o;
            baseViewHolder.setText(R.id.tvAddDrawItemName, text);
            // Starts as the unselected gray and switches to dark only for the selected row.
            String colorSel = "#A1A1A1";
            // Both branches set the background and icon visibility, because a recycled holder
            // keeps whatever its previous row set.
            if (selectedPosition == baseViewHolder.getBindingAdapterPosition()) {
                baseViewHolder.setBackgroundColor(R.id.llAddDrawItem, Color.parseColor("#D4D4D4"));
                baseViewHolder.setVisible(R.id.ivAddDrawItemSel, true);
                colorSel = "#161515";
            } else  {
                baseViewHolder.setBackgroundColor(R.id.llAddDrawItem, Color.TRANSPARENT);
                baseViewHolder.setVisible(R.id.ivAddDrawItemSel, false);
            }
            baseViewHolder.setTextColor(R.id.tvAddDrawItemName, Color.parseColor(colorSel));
        }
    }

}
