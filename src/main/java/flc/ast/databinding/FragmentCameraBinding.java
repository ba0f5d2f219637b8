/*
 * Looks up fragment_camera's 20 views in the given root once, at construction, and keeps each in a
 * final field: a CameraView, a StickerView, frame and linear containers, two lists, and image and
 * text controls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.sticker.view.StickerView;

import zenvetia.xinxi.yuyiwg.R;

/** Binding of fragment_camera, written by hand: the fields are its views, found by id. */
public class FragmentCameraBinding {
    public final FrameLayout layoutPreview;
    /**
     * CameraView is the otaliastudios camera widget, whose Filter type MyCameraFilterBean holds.
     */
    public final CameraView cameraView;
    /**
     * StickerView comes from the com.sticker.view package, and the layout must declare that class
     * under this id.
     */
    public final StickerView stickerView;
    public final ImageView ivCameraReversal;
    /**
     * Containers are typed as FrameLayout or LinearLayout, so their layout-specific methods work
     * without a cast; a different container class in the layout throws ClassCastException in the
     * constructor.
     */
    public final LinearLayout layoutMain;
    public final ImageView ivCameraSticker;
    public final ImageView ivCameraStart;
    public final ImageView ivCameraFilter;
    public final LinearLayout layoutFunc;
    public final ImageView ivFuncBack;
    public final TextView tvCameraSticker;
    public final TextView tvCameraFilter;
    public final FrameLayout layoutSticker;
    public final RecyclerView rvCameraSticker;
    public final FrameLayout layoutFilter;
    public final RecyclerView rvCameraFilter;
    public final FrameLayout layoutSave;
    public final ImageView imageResult;
    public final ImageView ivSaveBack;
    public final ImageView ivSaveDownload;

    /**
     * Each lookup searches root's whole subtree, and with duplicate ids the first match found is
     * kept. A missing id leaves its field null.
     */
    public FragmentCameraBinding(View root) {
        layoutPreview = root.findViewById(R.id.layoutPreview);
        cameraView = root.findViewById(R.id.cameraView);
        stickerView = root.findViewById(R.id.stickerView);
        ivCameraReversal = root.findViewById(R.id.ivCameraReversal);
        layoutMain = root.findViewById(R.id.layoutMain);
        ivCameraSticker = root.findViewById(R.id.ivCameraSticker);
        ivCameraStart = root.findViewById(R.id.ivCameraStart);
        ivCameraFilter = root.findViewById(R.id.ivCameraFilter);
        layoutFunc = root.findViewById(R.id.layoutFunc);
        ivFuncBack = root.findViewById(R.id.ivFuncBack);
        tvCameraSticker = root.findViewById(R.id.tvCameraSticker);
        tvCameraFilter = root.findViewById(R.id.tvCameraFilter);
        layoutSticker = root.findViewById(R.id.layoutSticker);
        rvCameraSticker = root.findViewById(R.id.rvCameraSticker);
        layoutFilter = root.findViewById(R.id.layoutFilter);
        rvCameraFilter = root.findViewById(R.id.rvCameraFilter);
        layoutSave = root.findViewById(R.id.layoutSave);
        imageResult = root.findViewById(R.id.imageResult);
        ivSaveBack = root.findViewById(R.id.ivSaveBack);
        ivSaveDownload = root.findViewById(R.id.ivSaveDownload);
    }
}
