/*
 * Hosts one fragment at a time in the container, picked by three tab labels. The chosen label
 * turns dark and the other two grey, and the wallpaper tab is shown first.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.DrawFragment;
import flc.ast.fragment.HomeFragment;

import zenvetia.xinxi.yuyiwg.R;

/**
 * The start screen: three tabs, wallpapers, drawing and camera, each showing its fragment.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeWallpaper.setOnClickListener(this);
        mDataBinding.tvHomeDraw.setOnClickListener(this);
        mDataBinding.tvHomeCamera.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Opens on the wallpaper tab by running the same path a click would.
        onClickCallback(mDataBinding.tvHomeWallpaper);
    }

    @Override
    public void onClickCallback(View view) {
        mDataBinding.tvHomeWallpaper.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.tvHomeDraw.setTextColor(Color.parseColor("#A6A6A6"));
        mDataBinding.tvHomeCamera.setTextColor(Color.parseColor("#A6A6A6"));
        ((TextView) view).setTextColor(Color.parseColor("#161515"));
        Fragment fragment;
        // Each click builds a new fragment instance. Any id other than the draw and camera labels,
        // including the wallpaper label, falls to the wallpaper fragment.
        switch (view.getId()) {
            case R.id.tvHomeDraw:
                fragment = new DrawFragment();
                break;
            case R.id.tvHomeCamera:
                fragment = new CameraFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        // commitNow applies the replacement before returning, so the new fragment is in place when
        // the click handler ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, fragment).commitNow();
    }
}
