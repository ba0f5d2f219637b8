/*
 * Binds each altimeter help entry to a row showing its title, its image and a numbered list of
 * measuring steps built from string resources. The row at adapter position 0 gets two steps
 * (ck_bottom, then ck_top) and a visible spacer. Every other row gets three steps
 * (ck_ground_under_object, ck_bottom, ck_top) and hides the spacer. The step text goes through a
 * d0_2 instance created on the tvStepTip view, whose methods and fields are set in a fixed
 * sequence per step; at the end its t field is set on the TextView read from a_4.
 */
package com.valtaza.camera.kit.height;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.d0_2;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.ResUtil;

import w2.AltimeterHelpItem;

public class AltimeterHelpAdapter extends StkProviderMultiAdapter<AltimeterHelpItem> {
    public AltimeterHelpAdapter() {
        super(1);
        addItemProvider(new HelpItemProvider());
    }

    /**
     * Reports view type 1 and inflates item_ck_altimeter_help for every item.
     */
    public class HelpItemProvider extends BaseItemProvider<AltimeterHelpItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return zenvetia.xinxi.yuyiwg.R.layout.item_ck_altimeter_help;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, AltimeterHelpItem item) {
            // The holder's adapter position, not the item, decides the step count: 0 gives stepN
            // 2, anything else gives 3.
            int pos = holder.getAdapterPosition();
            holder.setText(stark.common.api.R.id.tvTitle, item.title);
            holder.setImageResource(zenvetia.xinxi.yuyiwg.R.id.ivTip, item.imageRes);
            int stepN;
            if (pos == 0) {
                stepN = 2;
            } else {
                stepN = 3;
            }
            d0_2 spanTextBuilder = new d0_2(holder.getView(zenvetia.xinxi.yuyiwg.R.id.tvStepTip));
            // Per step i the pieces go in this order: the number i+1 with a 、 mark, ck_bx_dz_wt,
            // tip1, tip2, then the icon settings; e.g. with stepN 3 and i 1, tip1 is ck_bottom and
            // tip2 is ck_then_click.
            for (int i = 0; i < stepN; i++) {
                spanTextBuilder.a((i + 1) + "、");
                spanTextBuilder.a(ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_bx_dz_wt));

                String tip1 = "";
                if (stepN == 2) {
                    if (i == 0) {
                        tip1 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_bottom);
                    } else {
                        tip1 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_top);
                    }
                } else {
                    if (i == 0) {
                        tip1 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_ground_under_object);
                    } else if (i == 1) {
                        tip1 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_bottom);
                    } else {
                        tip1 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_top);
                    }
                }

                spanTextBuilder.a(tip1);
                // position tip in red, then a plain ", " separator
                spanTextBuilder.d = Color.parseColor("#FF0000");
                spanTextBuilder.b();
                spanTextBuilder.v = 0;
                spanTextBuilder.b = ", ";

                String tip2 = "";
                if (stepN == 2) {
                    if (i == 0) {
                        tip2 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_then_click);
                    } else {
                        tip2 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_again_click);
                    }
                } else {
                    if (i == 0) {
                        tip2 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_click);
                    } else if (i == 1) {
                        tip2 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_then_click);
                    } else {
                        tip2 = ResUtil.getStr(zenvetia.xinxi.yuyiwg.R.string.ck_again_click);
                    }
                }
                spanTextBuilder.a(tip2);
                // inline "measure done" icon
                spanTextBuilder.b();
                spanTextBuilder.v = 1;
                spanTextBuilder.q = zenvetia.xinxi.yuyiwg.R.drawable.ic_ck_measure_done_s;
                spanTextBuilder.r = 0;

                // Only steps before the last add two line breaks, so with stepN 2 the gap appears
                // once, after step 1.
                if (i != stepN - 1) {
                    spanTextBuilder.b();
                    spanTextBuilder.v = 0;
                    spanTextBuilder.b = "\n\n";
                }
            }
            // finish the text and show it
            spanTextBuilder.b();
            TextView textView = spanTextBuilder.a_4;
            if (textView != null) {
                textView.setText(spanTextBuilder.t);
            }
            spanTextBuilder.u = true;

            // The spacer shows only on the first row, the same row that lists two steps.
            holder.getView(zenvetia.xinxi.yuyiwg.R.id.viewSpace).setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
