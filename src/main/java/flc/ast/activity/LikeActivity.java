/*
 * Shows a paged three-column grid of resources from one tag endpoint. Pull-to-refresh reloads the
 * first page and pull-up loads the next. Both gestures change the shared page counter before
 * getData runs. getData's callback then reads that same counter to decide whether to replace or
 * append the adapter's items. Tapping a cell opens the item's url in a web view titled with its
 * name.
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
import flc.ast.adapter.LikeAdapter;
import flc.ast.databinding.ActivityLikeBinding;

import java.util.List;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.api.ResultCallback;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

public class LikeActivity extends BaseAc<ActivityLikeBinding> {

    /**
     * Created in initView and filled by getData's callback, which calls setList or addData on it.
     */
    private LikeAdapter likeAdapter;
    /**
     * One-based page counter shared by the refresh listener and getData. Refresh resets it to 1
     * and load-more increments it.
     */
    private int page = 1;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore before the header or footer
     * closes.
     */
    private int refreshTime = 200;

    @Override
    public int onCreate() {
        return R.layout.activity_like;
    }

    @Override
    public void initView() {
        mDataBinding.ivLikeBack.setOnClickListener(view -> onBackPressed());
        // Three cells per row.
        mDataBinding.rvLike.setLayoutManager(new GridLayoutManager(mContext, 3));
        likeAdapter = new LikeAdapter();
        mDataBinding.rvLike.setAdapter(likeAdapter);
        // The activity itself handles clicks, which arrive in onItemClickCallback.
        likeAdapter.setOnItemClickListener(this);

        mDataBinding.srlLike.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.srlLike.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.srlLike.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request is built, so it asks for the next page.
                // For example, going from page 1 to 2 requests server page 1.
                page++;
                getData();
                // getData returns before its result arrives, so the footer closes after the fixed
                // refreshTime delay, not when the data lands.
                mDataBinding.srlLike.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so the callback replaces the list instead of appending to it.
                page = 1;
                getData();
                mDataBinding.srlLike.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        // The server counts pages from 0, the page counter from 1.
        String url = "http://res-api.example/api/tag/getTagResourceList/7IfIQujJJp3";
        // Asks for 12 items per page.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page - 1, 12), false, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List<StkResBean> list = (List<StkResBean>) result;
                if (success) {
                    // Null or empty results are ignored, so the current items stay as they were.
                    // On a refresh that returns nothing, the old list remains.
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the whole list and later pages append. For example, page
                        // 3 adds its 12 items after the first 24.
                        if (page == 1) {
                            likeAdapter.setList(list);
                        } else {
                            likeAdapter.addData(list);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter holds only StkResBean items, so the cast matches what getData loaded.
        StkResBean item = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
    }

    @Override
    public void initData() {
        // First load; page starts at 1, which requests server page 0.
        getData();
    }
}
