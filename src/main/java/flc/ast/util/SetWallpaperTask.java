package flc.ast.util;

import android.app.WallpaperManager;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

import java.io.InputStream;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Sets a downloaded image file as the device wallpaper in the background (run it with
 * RxUtil.create), then tells the callback on the main thread whether it worked.
 */
public class SetWallpaperTask implements RxUtil.Callback<Boolean> {
    private final Uri file;
    private final SetWallpaperCallback callback;

    public SetWallpaperTask(Uri file, SetWallpaperCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        WallpaperManager manager = WallpaperManager.getInstance(Utils.getApp());
        boolean success = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || manager.isSetWallpaperAllowed()) {
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(file)) {
                manager.setStream(in);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        emitter.onNext(success);
    }

    @Override
    public void accept(Boolean success) {
        callback.onResult(success);
    }
}
