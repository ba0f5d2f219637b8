/*
 * Drives the home screen's camera tab under Robolectric. setUp registers two shadow cameras, each
 * with a low-quality camcorder profile, before HomeActivity is built. Each test opens the tab
 * through openCameraTab, which answers the CAMERA permission request by hand and waits for the
 * CameraView to report opened. takePicture feeds a generated JPEG to that view and returns the
 * bitmap shown once the save layout appears. assertStickerAt reads the shadow bitmap's drawing
 * description to check that the chosen sticker landed where the sticker view sat in the preview,
 * scaled to the picture's size.
 */
package flc.ast;

import static org.junit.Assert.*;
import static flc.ast.MainLooperWait.latestToastText;
import static flc.ast.MainLooperWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureFeeder;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.filter.Filters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import zenvetia.xinxi.yuyiwg.R;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    private HomeActivity activity;
    /**
     * Assigned by openCameraTab; takePicture and assertStickerAt read it, so every test calls
     * openCameraTab first.
     */
    private CameraView camera;

    @Before
    public void setUp() {
        for (int id = 0; id < 2; id++) { // id 0 faces back, 1 front
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            // Both ids get the same profile, and no test here asserts any of its argument values.
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW,
                    ShadowCamcorderProfile.createProfile(10, 0, 2, 2, 500000, 30, 320, 240, 3, 64000, 44100, 1));
        }
        // The cameras registered above must exist before the activity is built, because the camera
        // tab looks them up once it is opened.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Opens the camera tab and answers the system's permission request. */
    private void openCameraTab(boolean grant) {
        tap(R.id.tvHomeCamera);
        // The tab tap is expected to request exactly the CAMERA permission; the shadow activity
        // records that request so the test can read back its code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Granting on the shadow application is what makes later permission checks pass; calling
        // the result callback alone would not change what a permission check reports.
        if (grant) shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The results 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; the
        // callback is called directly because Robolectric shows no permission dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant ? 0 : -1});
        camera = activity.findViewById(R.id.cameraView);
        // On denial this wait runs all 250 rounds and its false result is ignored, so the method
        // still returns and the denial test checks the closed state itself.
        waitFor(() -> camera.isOpened());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        // Idling the main looper runs the work the click posted before the next assertion reads
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int listId, int position) {
        // Idling first lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition
        // gives null for a row that is not laid out, and the dereference would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) view(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Stands in for the camera device: hands the listeners a JPEG of this size; returns the result shown. */
    private Bitmap takePicture(int width, int height) throws Exception {
        tap(R.id.ivCameraStart);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An all-black RGB image of the requested size is encoded with javax.imageio, which runs
        // on the JVM hosting Robolectric.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        PictureFeeder.deliver(camera, jpeg.toByteArray(), width, height);
        // The save layout turning visible marks the result as ready, and the preview layout is
        // expected to be gone by then.
        waitFor(() -> view(R.id.layoutSave).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.layoutPreview).getVisibility());
        return ((BitmapDrawable) ((ImageView) view(R.id.imageResult)).getDrawable()).getBitmap();
    }

    private void assertStickerAt(Bitmap result, String sticker) {
        View stickerView = view(R.id.stickerView), preview = view(R.id.layoutPreview);
        // The sticker's offset in the preview is scaled by the picture-to-preview ratio, for
        // example a 160-wide picture, a 320-wide preview and a sticker left of 40 give x = (int)
        // (160 * 40f / 320) = 20.
        int x = (int) (result.getWidth() * (float) stickerView.getLeft() / preview.getWidth());
        int y = (int) (result.getHeight() * (float) stickerView.getTop() / preview.getHeight());
        // The shadow bitmap keeps a text description of what was drawn onto it; it is passed as
        // the assertion message so that a failure shows what was actually drawn.
        String drawn = shadowOf(result).getDescription();
        assertTrue(drawn, drawn.contains(sticker) && drawn.contains(" at (" + x + "," + y + ")"));
    }

    @Test
    public void takesPictureWithStickerAndSavesIt() throws Exception {
        openCameraTab(true);
        assertTrue(camera.isOpened());
        tap(R.id.ivCameraSticker);
        // Position 2 in the sticker list is expected to be the drawable/iv_tz3 sticker asserted
        // below.
        item(R.id.rvCameraSticker, 2).performClick();
        Bitmap result = takePicture(160, 120);
        // A picture no larger than the screen keeps its width of 160.
        assertEquals(160, result.getWidth());
        assertStickerAt(result, "drawable/iv_tz3");
        // Going back from the save screen has to restore the preview so that a second capture
        // works.
        tap(R.id.ivSaveBack);
        assertEquals(View.VISIBLE, view(R.id.layoutPreview).getVisibility());

        takePicture(160, 120);
        tap(R.id.ivSaveDownload);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", latestToastText());
        // Exactly one row in the external images table shows that the download inserted the
        // picture into MediaStore once.
        try (Cursor album = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null)) {
            assertEquals(1, album.getCount());
        }
        // After saving, the screen returns to the preview and the save layout is hidden.
        assertEquals(View.VISIBLE, view(R.id.layoutPreview).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutSave).getVisibility());
    }

    @Test
    public void pictureLargerThanScreenIsScaledDown() throws Exception {
        openCameraTab(true);
        tap(R.id.ivCameraSticker);
        item(R.id.rvCameraSticker, 0).performClick();
        Bitmap result = takePicture(1280, 960);
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The 1280x960 capture is checked against the display's pixel size, and both sides of the
        // result have to fit within it.
        assertTrue(result.getWidth() <= screen.widthPixels && result.getHeight() <= screen.heightPixels);
        // The sticker check still holds because assertStickerAt scales by the result's size, not
        // the captured size.
        assertStickerAt(result, "drawable/iv_tz1");
    }

    @Test
    public void withoutPermissionTheCameraIsNotSetUp() throws Exception {
        openCameraTab(false);
        assertFalse(camera.isOpened());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // A frame is delivered even though the camera never opened, to show that it does not reach
        // the save screen.
        PictureFeeder.deliver(camera, jpeg.toByteArray(), 16, 16);
        // A condition that never holds makes waitFor run the looper for all 120 rounds of 50 ms,
        // so any posted result would have had time to show.
        waitFor(120, () -> false);
        assertEquals(View.GONE, view(R.id.layoutSave).getVisibility());
    }

    @Test
    public void panelsFiltersAndLens() {
        openCameraTab(true);
        tap(R.id.ivCameraFilter);
        // The filter button hides the main controls and opens the filter panel, with the sticker
        // panel still hidden.
        assertEquals(View.GONE, view(R.id.layoutMain).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layoutFilter).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutSticker).getVisibility());
        // The panel's own sticker and filter tabs swap which of the two lists is shown.
        tap(R.id.tvCameraSticker);
        assertEquals(View.VISIBLE, view(R.id.layoutSticker).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutFilter).getVisibility());
        tap(R.id.tvCameraFilter);
        item(R.id.rvCameraFilter, 3).performClick();
        for (int i = 0; i < 8; i++) {
            // Only row 3's selection marker may be visible among the first eight rows after
            // choosing it.
            assertEquals(i == 3, item(R.id.rvCameraFilter, i).findViewById(R.id.tvPictureFilterItemSel).getVisibility() == View.VISIBLE);
        }
        // The filter's class is compared, not the instance, against a fresh BRIGHTNESS filter.
        assertEquals(Filters.BRIGHTNESS.newInstance().getClass(), camera.getFilter().getClass());
        // Back from the function panel restores the main controls and hides layoutFunc.
        tap(R.id.ivFuncBack);
        assertEquals(View.VISIBLE, view(R.id.layoutMain).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutFunc).getVisibility());
        tap(R.id.ivCameraSticker);
        assertEquals(View.VISIBLE, view(R.id.layoutSticker).getVisibility());

        tap(R.id.ivCameraReversal);
        // The fixed 120-round wait gives the camera time to reopen with the other lens before
        // getFacing is read.
        waitFor(120, () -> false);
        assertEquals(Facing.FRONT, camera.getFacing());
        tap(R.id.ivCameraReversal);
        waitFor(120, () -> false);
        assertEquals(Facing.BACK, camera.getFacing());
    }
}
