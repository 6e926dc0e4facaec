package com.brilafen.student.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.course.ui.RecordCheckImageActivity;
import com.brilafen.student.course.ui.RecordCourseActivity;
import com.brilafen.student.course.ui.VideoPlaybackActivity;
import com.brilafen.student.trainingplan.ui.BodyDataActivity;
import com.brilafen.student.util.FDUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The record of a finished class, from the app's start (课程管理 → 健身课程 → a category → the
 * class): its figures, class photos added from the gallery or the camera (stored through the
 * upload stand-in), viewed and deleted, the class video, the body-data link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassRecordJobsTest {

    /**
     * Runs before each test, so every launch starts logged in as the backend's student.
     */
    @Before
    public void logIn() {
        Student.logIn();
    }

    /** 课程管理 → 健身课程 → 燃脂 → the finished class. */
    private static AppDriver openRecord(AppDriver app, String className) {
        Student.openMyCourses(app.launch());
        app.tap("健身课程");
        app.tap("燃脂");
        app.tap(className);
        app.top(RecordCourseActivity.class);
        return app;
    }

    @Test
    public void classRecord() throws IOException {
        AppDriver app = openRecord(new AppDriver(), "HIIT燃脂基础课");
        assertEquals(app.screen(), "张敏", Student.text(app, "tv_name"));
        assertEquals("45", Student.text(app, "tv_hours"));
        assertEquals("352", Student.text(app, "tv_cal"));
        // The class starts with the backend's three photos.
        assertEquals(3, photos(app));

        // a photo from the gallery
        app.tap("iv_record_process");
        app.tap("相册");
        // The last intent sent out of the app is the one the tap just started.
        Intent pick = lastOutside(app);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        app.answer(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(photoFile(app))));
        awaitPhotos(app, 4);
        // The backend now holds 4 photos as well.
        assertEquals(4, stored().size());

        // one taken with the camera, written where the app asked
        app.tap("iv_record_process");
        app.tap("拍照");
        Intent capture = lastOutside(app);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app picks where the camera writes; the test writes a JPEG under getCameraPath()
        // using the last segment of that Uri.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(FDUtil.getCameraPath(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera answers with no data; the app reads the file it named in EXTRA_OUTPUT.
        app.answer(MediaStore.ACTION_IMAGE_CAPTURE, null);
        awaitPhotos(app, 5);

        // the newest photo opens first in the viewer, where it is deleted
        ((RecyclerView) app.find("rv_list")).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        app.top(RecordCheckImageActivity.class);
        assertEquals(app.screen(), "1/5", Student.text(app, "tv_title"));
        // On the backend the newest photo is last, at index 4, though it is first on screen.
        String newest = stored().get(4).getAsJsonObject().get("url").getAsString();
        app.tap("iv_common_right");
        app.tap("删除");
        // After the delete the viewer shows the next photo as 1 of 4.
        assertEquals(app.screen(), "1/4", Student.text(app, "tv_title"));
        assertFalse(stored().toString().contains(newest));
        app.back();
        app.top(RecordCourseActivity.class);
        awaitPhotos(app, 4);

        // the class video
        app.tap("rl_check_video");
        // The player gets the class video link as the "video" extra.
        assertEquals("https://video.example/record/1081.m3u8",
                app.top(VideoPlaybackActivity.class).getIntent().getStringExtra("video"));
        app.back();

        // the body-data link
        app.tap("iv_record_body_data");
        app.top(BodyDataActivity.class);
    }

    @Test
    public void classRecordBranches() throws IOException {
        // a class without a video or photos
        AppDriver app = openRecord(new AppDriver(), "晨间燃脂唤醒");
        assertTrue(app.screen(), app.shows("暂无视频"));
        assertTrue(app.screen(), app.shows("暂无图片"));
        assertEquals("—", Student.text(app, "tv_cal"));
        app.tap("rl_check_video");
        // With no video, tapping leaves the user on the record.
        app.top(RecordCourseActivity.class);

        // the gallery closed without a photo: nothing is uploaded
        app.tap("iv_record_process");
        app.tap("相册");
        // RESULT_CANCELED with no data is how a closed gallery answers.
        shadowOf(app.top()).receiveResult(lastOutside(app), Activity.RESULT_CANCELED, null);
        app.settle();
        // No upload request was sent at all.
        assertEquals(null, AppDriver.backend().lastRequest("POST", "v1/report/snapshot"));

        // the stand-in refuses the photo: its message shows and the record is unchanged
        AppDriver.backend().put("POST", "v1/report/snapshot",
                JsonParser.parseString("{\"$error\": {\"status\": 400, \"code\": 620, \"message\": \"图片上传失败\"}}"));
        app.tap("iv_record_process");
        app.tap("相册");
        app.answer(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(photoFile(app))));
        // The upload runs on its own threads: this waits at most 50 rounds for the request, and
        // settles once more after it for the toast.
        for (int i = 0; i < 50 && AppDriver.backend().lastRequest("POST", "v1/report/snapshot") == null; i++) {
            app.settle();
        }
        app.settle();
        assertTrue(app.screen(), ShadowToast.getTextOfLatestToast().contains("图片上传失败"));
        // The refused photo is not added to the record.
        assertTrue(app.screen(), app.shows("暂无图片"));
    }

    /** Settles until the record lists this many photos (the upload runs on its own threads). */
    private static void awaitPhotos(AppDriver app, int count) {
        // 50 rounds bound the wait; the assert after it shows the screen if the count never
        // arrives.
        for (int i = 0; i < 50 && photos(app) != count; i++) {
            app.settle();
        }
        assertEquals(app.screen(), count, photos(app));
    }

    private static Intent lastOutside(AppDriver app) {
        // outside() lists the intents in the order they were sent; an empty list throws
        // IndexOutOfBoundsException here.
        return app.outside().get(app.outside().size() - 1);
    }

    /** The photos the record screen lists. */
    private static int photos(AppDriver app) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) app.find("rv_list")).getAdapter()).getData().size();
    }

    /** The photos the stand-in keeps for the class of HIIT燃脂基础课 (class 81081). */
    private static JsonArray stored() {
        for (JsonElement record : AppDriver.backend().record("GET", "v1/report/tch-schedule").getAsJsonArray()) {
            if (record.getAsJsonObject().get("class_id").getAsInt() == 81081) {
                return record.getAsJsonObject().getAsJsonArray("snapshots");
            }
        }
        // No matching class fails the test, and no null is returned.
        throw new AssertionError("no record of class 81081");
    }

    /** A photo in the phone's gallery. */
    private static File photoFile(AppDriver app) throws IOException {
        // nanoTime in the name gives each photo its own file, so two picks in one test do not
        // overwrite each other.
        File file = new File(app.app.getExternalCacheDir(), "gallery-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64×48 bitmap compressed to a JPEG at quality 90, so the file is a decodable
            // image.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
