/*
 * Shows a two-column grid of resources fetched for the tag in url, ten per page, titled by type.
 * Paging state lives in page: initData loads the first page, pull-to-refresh resets it to 1 and
 * load-more increments it before each getData call. getData's callback replaces the adapter list
 * for page 1 and appends for later pages. Tapping an item hands its StkResBean to
 * WallpaperDetailActivity through that class's static field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.ChoiceAdapter;
import flc.ast.databinding.ActivityChoiceBinding;

import java.util.List;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.api.ResultCallback;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class ChoiceActivity extends BaseAc<ActivityChoiceBinding> {
    /**
     * Both fields are static, so they must be assigned before this activity starts; url picks the
     * tag list and type picks the title.
     */
    public static String url;
    public static int type;
    private ChoiceAdapter choiceAdapter;
    /**
     * One-based here, while getData sends page - 1, so page 1 requests index 0.
     */
    private int page = 1;
    /**
     * Milliseconds passed to finishLoadMore and finishRefresh, so the indicator closes after 200
     * ms whether or not the request has returned.
     */
    private int refreshTime = 200;


    @Override
    public int onCreate() {
        return R.layout.activity_choice;
    }

    @Override
    public void initView() {
        mDataBinding.ivChoiceBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.rvChoice.setLayoutManager(new GridLayoutManager(mContext, 2));
        choiceAdapter = new ChoiceAdapter();
        mDataBinding.rvChoice.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener(this);

        mDataBinding.srlChoice.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlChoice.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.srlChoice.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: next page, appended to the list
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                mDataBinding.srlChoice.finishLoadMore(refreshTime);
            }

            // refresh: back to the first page, replacing the list
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                mDataBinding.srlChoice.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public void initData() {
        // A type outside 0 to 3 leaves the title as the layout sets it.
        if (type == 0) {
            mDataBinding.tvChoiceTitle.setText(getString(R.string.wallpaper_type1));
        } else if (type == 1) {
            mDataBinding.tvChoiceTitle.setText(getString(R.string.wallpaper_type2));
        } else if (type == 2) {
            mDataBinding.tvChoiceTitle.setText(getString(R.string.wallpaper_type3));
        } else if (type == 3) {
            mDataBinding.tvChoiceTitle.setText(getString(R.string.all));
        }
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean is assigned before startActivity.
        WallpaperDetailActivity.wallpaperBean = (StkResBean) adapter.getItem(position);
        startActivity(WallpaperDetailActivity.class);
    }

    private void getData() {
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page - 1, 10), false, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                // A failed or empty result leaves the adapter unchanged, but a load-more has
                // already advanced page, e.g. page stays 3 after an empty third page.
                if (isSuccess && list != null && list.size() > 0) {
                    if (page == 1) {
                        choiceAdapter.setList(list);
                    } else {
                        choiceAdapter.addData(list);
                    }
                }
            }
        });
    }
}
