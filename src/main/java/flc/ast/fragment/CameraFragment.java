/*
 * Takes photos with a live camera preview, lets the user pick a filter and place a sticker over
 * the preview, then merges the sticker onto the captured picture and saves the result to the
 * device's image collection. The camera is set up only after the camera permission is granted. Its
 * picture listener feeds setStickerMark, which builds mRetBitmap and swaps the preview layout for
 * the save layout. Click handling moves between the main buttons, a function panel with sticker
 * and filter tabs, and the save screen. saveImg writes mRetBitmap on a background task after a
 * short delay and then returns to the preview.
 */
package flc.ast.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.adapter.CameraFilterAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.MyCameraFilterBean;
import flc.ast.bean.MyStickerBean;
import flc.ast.databinding.FragmentCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import zenvetia.xinxi.yuyiwg.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class CameraFragment extends BaseNoModelFragment<FragmentCameraBinding> {

    /**
     * Filter grid adapter. Its item clicks arrive in onItemClickCallback, which tells it apart
     * from the sticker adapter by reference.
     */
    private CameraFilterAdapter filterAdapter;
    private StickerAdapter stickerAdapter;
    private int oldStickerPos = 0;
    /**
     * Index of the filter item currently marked selected. It starts at 0 because only the first
     * filter bean is created selected.
     */
    private int oldFilterPos = 0;
    private int funcSelPos = 0;
    /**
     * Final picture with the sticker drawn in. It is set only in the bitmap callback, so it stays
     * null until a picture has been taken, and the save layout that leads to saveImg is shown only
     * after it is set.
     */
    private Bitmap mRetBitmap;

    private void initCameraView() {
        // Picture-only mode with audio off. Binding the lifecycle owner lets the camera follow the
        // fragment's lifecycle instead of being opened and closed here.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setAudio(Audio.OFF);
        mDataBinding.cameraView.setLifecycleOwner(this);

        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        // Picture sizes are limited to at most the screen's pixel count and to the aspect ratio
        // width:2 with zero tolerance; and() keeps only sizes that pass both selectors.
        SizeSelector widthRatio = SizeSelectors.maxArea(width * height);
        SizeSelector aspectRatio = SizeSelectors.aspectRatio(AspectRatio.of(width, 2), 0);
        SizeSelector size = SizeSelectors.and(widthRatio, aspectRatio);
        mDataBinding.cameraView.setPictureSize(size);

        // Each captured picture goes straight to setStickerMark.
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                setStickerMark(result);
            }
        });
    }

    /**
     * Decodes the captured picture at no more pixels than the screen has, then draws a snapshot of
     * the sticker view onto it at the same relative position the sticker holds inside the preview
     * layout.
     */
    private void setStickerMark(PictureResult result) {
        int x = result.getSize().getWidth();   //宽
        int y = result.getSize().getHeight();  //高
        int realX = DensityUtil.getWith(getContext());
        int realY = DensityUtil.getHeight(getContext());
        // Only the total pixel count is compared, and when it is too large both sides are replaced
        // by the screen's. For example a 4000x3000 picture (12,000,000 pixels) against a 1080x2340
        // screen (2,527,200 pixels) is decoded at 1080x2340.
        if (x * y > realX * realY) {
            x = realX;
            y = realY;
        }
        result.toBitmap(x, y, new BitmapCallback() {
            @Override
            public void onBitmapReady(@Nullable Bitmap bitmap) {
                // A picture that could not be decoded leaves the preview as it is.
                if (bitmap == null) return;
                //设置背景图片
                Bitmap backBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true); //拷贝图片
                // A mutable ARGB_8888 copy is drawn on because a Canvas can only draw into a
                // mutable bitmap.
                Canvas canvas = new Canvas(backBmp);//初始化画布
                float backWidth = backBmp.getWidth();
                // The sticker's offset becomes a fraction of the preview size, which is then
                // scaled to the bitmap. A sticker 270 px from the left of a 1080 px preview gives
                // 0.25, landing 270 px in on a 1080 px bitmap or 540 px in on a 2160 px one.
                float backPercent = mDataBinding.stickerView.getLeft() * 1.0f / mDataBinding.layoutPreview.getWidth();
                float backLeft = backWidth * backPercent;
                float backHeight = backBmp.getHeight();
                float backH = mDataBinding.stickerView.getTop() * 1.0f / mDataBinding.layoutPreview.getHeight();
                float backTop = backHeight * backH;
                // The snapshot is drawn at the sticker view's on-screen size; only its position is
                // scaled to the bitmap, not its size.
                canvas.drawBitmap(ImageUtils.view2Bitmap(mDataBinding.stickerView), backLeft, backTop, null);

                // Shows the merged picture and switches from the preview layout to the save
                // layout.
                mRetBitmap = backBmp;
                mDataBinding.imageResult.setImageBitmap(mRetBitmap);
                mDataBinding.layoutPreview.setVisibility(View.GONE);
                mDataBinding.layoutSave.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        // Every button routes to onClickCallback, where each tab label shares handling with its
        // matching icon button.
        mDataBinding.ivCameraReversal.setOnClickListener(this);
        mDataBinding.ivCameraStart.setOnClickListener(this);
        mDataBinding.ivCameraFilter.setOnClickListener(this);
        mDataBinding.ivCameraSticker.setOnClickListener(this);
        mDataBinding.ivFuncBack.setOnClickListener(this);
        mDataBinding.tvCameraSticker.setOnClickListener(this);
        mDataBinding.tvCameraFilter.setOnClickListener(this);
        mDataBinding.ivSaveBack.setOnClickListener(this);
        mDataBinding.ivSaveDownload.setOnClickListener(this);
        // A null listener still marks the main layout clickable, so taps on its empty area are
        // consumed without any action.
        mDataBinding.layoutMain.setOnClickListener(null);
    }

    /**
     * Resets both tab labels to the inactive color and hides both panels and grids, so the caller
     * can then turn on exactly one tab.
     */
    private void clearSelection() {
        mDataBinding.tvCameraSticker.setTextColor(Color.parseColor("#A1A1A1"));
        mDataBinding.layoutSticker.setVisibility(View.GONE);
        mDataBinding.rvCameraSticker.setVisibility(View.GONE);
        mDataBinding.tvCameraFilter.setTextColor(Color.parseColor("#A1A1A1"));
        mDataBinding.layoutFilter.setVisibility(View.GONE);
        mDataBinding.rvCameraFilter.setVisibility(View.GONE);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_camera;
    }

    /**
     * 设置贴纸、滤镜
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The adapter reference decides which grid was tapped. A sticker tap decodes that item's
        // drawable and hands it to the sticker view.
        if (baseQuickAdapter == stickerAdapter) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(i).getImg());
            mDataBinding.stickerView.setSticker(bitmap);
        } else if (baseQuickAdapter == filterAdapter) {
            // Moves the selection mark from the old item to the tapped one, then applies its
            // filter to the live preview. Tapping 3 after 0 clears item 0, marks item 3 and stores
            // 3. Tapping the selected item again clears and then sets the same flag, so it stays
            // selected.
            filterAdapter.getItem(oldFilterPos).setSelect(false);
            oldFilterPos = i;
            filterAdapter.getItem(i).setSelect(true);
            filterAdapter.notifyDataSetChanged();
            mDataBinding.cameraView.setFilter(filterAdapter.getItem(i).getFilter());
        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCameraReversal://反转
                reversalLens();
                break;
            case R.id.ivCameraStart://拍照
                // A tap while a capture is running is ignored, so only one picture is in flight.
                if (mDataBinding.cameraView.isTakingPicture()) return;
                mDataBinding.cameraView.takePicture();
                // The sticker snapshot is taken later, in the bitmap callback, so turning off the
                // sticker's help tools here happens before that snapshot.
                mDataBinding.stickerView.setShowHelpToolFlag(false);
                break;
            // No break: after swapping the main buttons for the function panel, control falls
            // through into the filter tab case below.
            case R.id.ivCameraFilter:  //滤镜按钮
                mDataBinding.layoutMain.setVisibility(View.GONE);
                mDataBinding.layoutFunc.setVisibility(View.VISIBLE);
            case R.id.tvCameraFilter://2个滤镜按钮 两者任选其一 都是滤镜
                funcSelPos = 1;
                clearSelection();
                mDataBinding.tvCameraFilter.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.layoutFilter.setVisibility(View.VISIBLE);
                mDataBinding.rvCameraFilter.setVisibility(View.VISIBLE);
                break;
            // No break: after opening the function panel, control falls through into the sticker
            // tab case below.
            case R.id.ivCameraSticker:  //贴纸按钮
                mDataBinding.layoutMain.setVisibility(View.GONE);
                mDataBinding.layoutFunc.setVisibility(View.VISIBLE);
            case R.id.tvCameraSticker://2个贴纸按钮 两者任选其一 都是贴纸
                funcSelPos = 0;
                clearSelection();
                mDataBinding.tvCameraSticker.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.layoutSticker.setVisibility(View.VISIBLE);
                mDataBinding.rvCameraSticker.setVisibility(View.VISIBLE);
                break;
            // Leaves the function panel; the chosen filter and sticker stay applied.
            case R.id.ivFuncBack://贴纸返回
                mDataBinding.layoutMain.setVisibility(View.VISIBLE);
                mDataBinding.layoutFunc.setVisibility(View.GONE);
                break;
            // Returns to the preview without saving; mRetBitmap is kept until the next picture
            // replaces it.
            case R.id.ivSaveBack://下载返回
                mDataBinding.layoutPreview.setVisibility(View.VISIBLE);
                mDataBinding.layoutSave.setVisibility(View.GONE);
                break;
            case R.id.ivSaveDownload://下载
                saveImg();
                break;
        }
    }

    private static boolean isSameWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    /**
     * Returns true when the size's width equals the given width; it exposes the private
     * isSameWidth test publicly.
     */
    public static boolean matchesWidth(int width, Size size) {
        return isSameWidth(width, size);
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // initCameraView runs only from onGranted. Without the camera permission the camera view
        // is never configured and no picture listener is attached.
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
            .reqPermissionDesc(getString(R.string.get_camera_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    initCameraView();
                }
            }).request();
    }

    @Override
    public void initData() {
        // This only starts the permission request; the sticker and filter lists below are built
        // whether or not it is granted.
        getPermission();

        List<MyStickerBean> myStickerBeanList = new ArrayList<>();
        myStickerBeanList.add(new MyStickerBean(R.drawable.iv_tz1, getString(R.string.sticker_name1)));
        myStickerBeanList.add(new MyStickerBean(R.drawable.iv_tz2, getString(R.string.sticker_name2)));
        myStickerBeanList.add(new MyStickerBean(R.drawable.iv_tz3, getString(R.string.sticker_name3)));
        myStickerBeanList.add(new MyStickerBean(R.drawable.iv_tz4, getString(R.string.sticker_name4)));
        myStickerBeanList.add(new MyStickerBean(R.drawable.iv_tz5, getString(R.string.sticker_name5)));

        //adapter
        mDataBinding.rvCameraSticker.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Five columns for five stickers give a single row.
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvCameraSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(myStickerBeanList);

        List<MyCameraFilterBean> myFilterBeanList = new ArrayList<>();
        // Takes Filters constants 0 to 7 in declaration order, so the enum must have at least
        // eight values. The first entry is the only one created selected, which matches
        // oldFilterPos = 0.
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text1), "#00000000",
            Filters.values()[0].newInstance(),
            true));
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text2), "#323333",
            Filters.values()[1].newInstance(),
            false));
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text3), "#C376F3",
            Filters.values()[2].newInstance(),
            false));
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text4), "#6F7171",
            Filters.values()[3].newInstance(),
            false));
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text5), "#505151",
            Filters.values()[4].newInstance(),
            false));
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text6), "#999999",
            Filters.values()[5].newInstance(),
            false));
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text7), "#513232",
            Filters.values()[6].newInstance(),
            false));
        myFilterBeanList.add(new MyCameraFilterBean(getString(R.string.camera_filter_text8), "#787A7A",
            Filters.values()[7].newInstance(),
            false));

        //adapter
        mDataBinding.rvCameraFilter.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The eight filters fill five columns, giving rows of five and three.
        filterAdapter = new CameraFilterAdapter();
        mDataBinding.rvCameraFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(myFilterBeanList);
    }

    /**
     * 反转镜头
     */
    private void reversalLens() {
        // Toggles between back and front; any facing other than BACK switches to BACK.
        mDataBinding.cameraView.setFacing(mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK);
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        // The saving dialog appears first, and the write starts 500 ms later on a background task
        // through RxUtil.
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Saved into the album; blankj's save2Album inserts MIME "image/*", which
                        // MediaStore refuses. The result callback below closes the dialog and returns
                        // to the live preview.
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mRetBitmap,
                            "IMG_" + System.currentTimeMillis(), null);
                        // The emitted empty string only signals completion to accept.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String str) {
                        // Closes the dialog, reports success and goes back to the live preview.
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        mDataBinding.layoutPreview.setVisibility(View.VISIBLE);
                        mDataBinding.layoutSave.setVisibility(View.GONE);
                    }
                });
            }
        }, 500);
    }
}
