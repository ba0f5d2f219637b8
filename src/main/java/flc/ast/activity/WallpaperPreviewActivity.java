/*
 * Displays the image chosen in WallpaperDetailActivity, read from its static wallpaperBean, so
 * that field must already be set. The image sits alongside today's date and the current time. Both
 * are captured once when the screen opens and are not updated afterward.
 */
package flc.ast.activity;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperPreviewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import zenvetia.xinxi.yuyiwg.R;

public class WallpaperPreviewActivity extends BaseAc<ActivityWallpaperPreviewBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewBack.setOnClickListener(view -> onBackPressed());
        Glide.with(mContext).load(WallpaperDetailActivity.wallpaperBean.getUrl()).into(mDataBinding.ivPreviewImg);
    }

    @Override
    public void initData() {
        // Month and day with 月 and 日 markers, then the short weekday name in the default locale.
        // For example, "03月05日 Tue" in an English locale.
        SimpleDateFormat dateFormatDate = new SimpleDateFormat("MM月dd日 EE");
        String strDate = dateFormatDate.format(new Date(System.currentTimeMillis()));
        // 24-hour clock, for example "09:05".
        SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
        String strTime = dateFormatTime.format(new Date(System.currentTimeMillis()));
        mDataBinding.tvPreviewDate.setText(strDate);
        mDataBinding.tvPreviewTime.setText(strTime);
    }
}
