/*
 * Routes six labels to screens. Two open the recommended and liked activities directly; the other
 * four open ChoiceActivity after writing a type index and a tag-list URL into its static fields.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.ChoiceActivity;
import flc.ast.activity.LikeActivity;
import flc.ast.activity.RecommendActivity;
import flc.ast.databinding.FragmentHomeBinding;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The wallpaper tab: entries to the recommended, liked and the four typed wallpaper lists.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {
    /** The tag of each Choice type, 0..3, on the resource server. */
    private static final String[] TYPE_TAGS = {"wallpaperType1", "wallpaperType2", "wallpaperType3", "wallpaperAll"};

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeRecommend.setOnClickListener(this);
        mDataBinding.tvHomeLike.setOnClickListener(this);
        mDataBinding.tvHomeType1.setOnClickListener(this);
        mDataBinding.tvHomeType2.setOnClickListener(this);
        mDataBinding.tvHomeType3.setOnClickListener(this);
        mDataBinding.tvHomeAll.setOnClickListener(this);
    }

    /**
     * There is nothing to load, because the labels only start other screens.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // Every case ends the callback, whether by return or break, so the two forms act the same
        // here.
        switch (view.getId()) {
            case R.id.tvHomeRecommend:
                startActivity(RecommendActivity.class);
                return;
            case R.id.tvHomeLike:
                startActivity(LikeActivity.class);
                return;
            case R.id.tvHomeType1:
                gotoChoice(0);
                break;
            case R.id.tvHomeType2:
                gotoChoice(1);
                break;
            case R.id.tvHomeType3:
                gotoChoice(2);
                break;
            case R.id.tvHomeAll:
                gotoChoice(3);
                break;
        }
    }

    /**
     * Passes the choice through ChoiceActivity's static fields rather than intent extras, so they
     * must be set before the activity starts. The type must be 0 to 3, or the tag lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void gotoChoice(int type) {
        ChoiceActivity.type = type;
        // Type 2 yields the URL ending wallpaperType3, because tags are indexed from 0.
        ChoiceActivity.url = "http://res-api.example/api/tag/getTagResourceList/" + TYPE_TAGS[type];
        startActivity(ChoiceActivity.class);
    }
}
