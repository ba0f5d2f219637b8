/*
 * Stand-in for com.valtaza.downloader (another version's download library, not published): downloads a
 * URL over HTTP into a file, in the public Pictures folder with saveToPublic(true) (else the app's own
 * Pictures folder), and reports to its callback on the main thread.
 */
package com.valtaza.downloader;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    public interface ICallback {
        void onStart(int retryCnt);

        void onProgress(long sofar, long total, int progress);

        void onComplete(Uri file);

        void onFail(FailCause cause);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String url;
    private boolean saveToPublic;
    private String fileName;

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        this.saveToPublic = saveToPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        main.post(() -> callback.onStart(0));
        new Thread(() -> {
            File dir = saveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName != null ? fileName : Uri.parse(url).getLastPathSegment());
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
                    }
                    long total = connection.getContentLengthLong();
                    long sofar = 0;
                    if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            sofar += n;
                            long done = sofar;
                            main.post(() -> callback.onProgress(done, total, total > 0 ? (int) (done * 100 / total) : 0));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (saveToPublic) MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                main.post(() -> callback.onComplete(Uri.fromFile(file)));
            } catch (Exception e) {
                file.delete();
                main.post(() -> callback.onFail(new FailCause(e)));
            }
        }).start();
    }
}
