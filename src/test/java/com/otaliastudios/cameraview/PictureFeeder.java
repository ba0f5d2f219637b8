package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/** Test helper standing in for the camera device: hands a CameraView's listeners a picture made from a JPEG. */
public class PictureFeeder {

    public static void deliver(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = view.getFacing();
        PictureResult result = new PictureResult(stub);
        for (CameraListener listener : view.mListeners) listener.onPictureTaken(result);
    }
}
