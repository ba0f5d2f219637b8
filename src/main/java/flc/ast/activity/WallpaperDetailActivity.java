/*
 * Shows the one resource held in the static wallpaperBean, which callers set before launching this
 * screen. The preview button opens WallpaperPreviewActivity, which reads the same field. Download
 * and apply both save the image to public storage under a timestamp file name. Download then only
 * reports the outcome. Apply shows a progress dialog and passes the saved file's Uri to
 * SetWallpaperTask.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperDetailBinding;
import flc.ast.util.SetWallpaperCallback;
import flc.ast.util.SetWallpaperTask;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {
    /**
     * Hand-off slot written by the caller before launch and read again by the preview screen. It
     * must be non-null by initView, since getUrl is called on it directly.
     */
    public static StkResBean wallpaperBean;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivWallpaperBack.setOnClickListener(view -> onBackPressed());
        // The three action buttons share onClickCallback, which dispatches on view id.
        mDataBinding.tvWallpaperPreview.setOnClickListener(this);
        mDataBinding.tvWallpaperDownload.setOnClickListener(this);
        mDataBinding.tvWallpaperApply.setOnClickListener(this);
        // Loads the full-size url, not the thumbnail.
        Glide.with(mContext).load(wallpaperBean.getUrl()).into(mDataBinding.ivWallpaperImg);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        // Back is not handled here because it has its own lambda.
        switch (view.getId()) {
            case R.id.tvWallpaperPreview:
                startActivity(WallpaperPreviewActivity.class);
                break;
            case R.id.tvWallpaperApply:
                // The image is downloaded first, so SetWallpaperTask receives a local Uri instead
                // of the remote url.
                Downloader.newTask(mContext)
                    .url(wallpaperBean.getUrl())
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + ".jpg")
                    .start(new Downloader.ICallback() {
                        @Override
                        public void onStart(int retryCnt) {

                        }

                        @Override
                        public void onProgress(long sofar, long total, int progress) {

                        }

                        @Override
                        public void onComplete(@NonNull Uri file) {
                            // The callback closes the progress dialog once applying ends, and says
                            // so when it failed.
                            SetWallpaperCallback callback = new SetWallpaperCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    dismissDialog();
                                    if (!success) ToastUtils.showShort(R.string.setting_failure);
                                }
                            };
                            // The dialog opens before the task starts, so the callback's
                            // dismissDialog has a dialog to close.
                            showDialog(getString(R.string.setting_wallpaper));
                            // Runs SetWallpaperTask on the saved file. The outcome comes back
                            // through callback.
                            RxUtil.create(new SetWallpaperTask(file, callback));
                        }

                        @Override
                        public void onFail(FailCause cause) {
                            // A failed download shows the same setting-failure message as a failed
                            // apply.
                            ToastUtils.showShort(R.string.setting_failure);
                        }
                    });
                break;
            case R.id.tvWallpaperDownload:
                // Same download as apply, but it ends once the file is saved.
                Downloader.newTask(mContext)
                    .url(wallpaperBean.getUrl())
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + ".jpg")
                    .start(new Downloader.ICallback() {
                        @Override
                        public void onStart(int retryCnt) {

                        }

                        @Override
                        public void onProgress(long sofar, long total, int progress) {

                        }

                        @Override
                        public void onComplete(@NonNull Uri file) {
                            ToastUtils.showShort(getString(R.string.download_suc));
                        }

                        @Override
                        public void onFail(FailCause cause) {
                            ToastUtils.showShort(R.string.download_failure);
                        }
                    });
                break;
        }
    }
}
