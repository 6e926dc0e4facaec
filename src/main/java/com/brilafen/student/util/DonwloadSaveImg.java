package com.brilafen.student.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.brilafen.mvp.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class DonwloadSaveImg {

    /**
     * Downloads the image off the main thread, saves it as a JPEG in the photo folder
     * (FDUtil.getCameraPath()), adds it to the gallery and toasts the outcome.
     */
    public static void donwloadImg(final Context context, final String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("图片地址为空");
            return;
        }
        // Only the application context goes into the thread, so a closed Activity is not held
        // while the image downloads.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toasts must run on the main thread; this handler posts the outcome back there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try {
                    // submit().get() blocks until the bitmap is ready, which is why this runs on
                    // its own thread. Glide throws if it is called on the main thread.
                    Bitmap bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
                    // The current milliseconds as the name keep repeated saves from overwriting
                    // each other.
                    String name = System.currentTimeMillis() + ".jpg";
                    File file = new File(FDUtil.getCameraPath(), name);
                    saved = savePhotoToSD(bitmap, file);
                    if (saved) {
                        updateSystemGallery(appContext, file, name, file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result is copied to a final local so the inner Runnable can read it.
                final boolean success = saved;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(success ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }, "save-image").start();
    }

    /**
     * Writes the bitmap to file as a JPEG, making the folder if needed; false when there is no
     * bitmap or the file cannot be written.
     */
    public static boolean savePhotoToSD(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored. If the folder still cannot be made, opening the stream
            // throws FileNotFoundException, an IOException, and this returns false.
            parent.mkdirs();
        }
        // try-with-resources closes the stream even when writing throws.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the saved file to the system gallery and tells the media scanner about its path.
     */
    public static void updateSystemGallery(Context context, File file, String fileName, String path) {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            // Insertion is attempted on its own; a failure is logged and the scan broadcast below
            // still goes out.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path != null ? path : file.getAbsolutePath())));
        context.sendBroadcast(intent);
    }
}
