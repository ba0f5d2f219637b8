/*
 * Fetches up to 20 resources from a tag endpoint once, when the screen starts, and shows them in a
 * gallery-style banner. Tapping a banner item hands that item to WallpaperDetailActivity through
 * its static wallpaperBean field, then starts that activity. Nothing reloads after the first
 * fetch.
 */
package flc.ast.activity;

import androidx.annotation.Nullable;

import flc.ast.BaseAc;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.databinding.ActivityRecommendBinding;

import java.util.ArrayList;
import java.util.List;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.api.ResultCallback;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class RecommendActivity extends BaseAc<ActivityRecommendBinding> {
    /**
     * Kept as a field so the click lambda can look up the tapped item by position. The fetched
     * list replaces it wholesale.
     */
    List<StkResBean> listBanner = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        mDataBinding.ivRecommendBack.setOnClickListener(view -> onBackPressed());
    }

    private void getData() {
        String url = "http://res-api.example/api/tag/getTagResourceList/U40K9qyP0n1";
        // First server page, 20 items.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(0, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List<StkResBean> list = (List<StkResBean>) result;
                if (success) {
                    if (list != null && list.size() > 0) {
                        // All banner setup happens only in this branch, so a failed or empty fetch
                        // leaves the banner without an adapter.
                        listBanner = list;
                        MyBannerAdapter bannerAdapter = new MyBannerAdapter(listBanner, mContext);
                        mDataBinding.bannerRecommend.setAdapter(bannerAdapter, true);
                        mDataBinding.bannerRecommend.setBannerGalleryEffect(0, 40, 20, 0.8f);
                        mDataBinding.bannerRecommend.isAutoLoop(false);
                        mDataBinding.bannerRecommend.setOnBannerListener((data, position) -> {
                            // Must be assigned before startActivity, because
                            // WallpaperDetailActivity reads it in initView.
                            WallpaperDetailActivity.wallpaperBean = listBanner.get(position);
                            startActivity(WallpaperDetailActivity.class);
                        });
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }
}
