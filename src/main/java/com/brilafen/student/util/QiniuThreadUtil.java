/*
 * Uploads every file listed in the app's external cache directory to Qiniu cloud storage on a new
 * thread, one file at a time. Each file name is the storage key, and the given token is used for
 * every upload. A CountDownLatch per file makes the worker wait for the asynchronous completion
 * callback before it starts the next upload. Files whose upload succeeds, or whose status code is
 * -6, are deleted. getUploadManager builds one manager per run with a resumable-upload recorder,
 * and falls back to default settings if the recorder cannot be created.
 */
package com.brilafen.student.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class QiniuThreadUtil {
    //方法里面所有代码均为启动子线程完成的
    public static void updateLog(final String token, final Context context) {
        // All file access and network work runs in this Runnable, never on the caller's thread;
        // token and context are captured for the whole run.
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    //获取缓存目录
                    File cacheDir = context.getExternalCacheDir();
                    // getExternalCacheDir returns null when external storage is unavailable; the
                    // thread then ends without uploading anything.
                    if (null == cacheDir) {
                        return;
                    }
                    //获取缓存目录路径
                    String path = cacheDir.getPath();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    //获取该路径下文件名称集合
                    List<String> namelist = FDUtil.getPathNameList(path);
                    //获取UploadManager
                    final UploadManager uploadManager = getUploadManager();
                    // Uploads are strictly sequential, because each pass blocks on its own latch
                    // before moving on.
                    for (final String name : namelist) {
                        //完整文件路径
                        final String filePath = path + File.separator + name;
                        //创建CountDownLatch,并且倒数为1
                        final CountDownLatch countDownLatch = new CountDownLatch(1);
                        //以文件名为文件key上传七牛云
                        uploadManager.put(filePath, name, token, new UpCompletionHandler() {
                            // Files are removed only on success or status -6. Any other failure
                            // leaves the file in place, so a later call uploads it again.
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                //上传成功或状态码为-6时
                                if (info.isOK() || info.statusCode == -6) {
                                    try {
                                        //删除文件
                                        File f = new File(filePath);
                                        // The result of delete is ignored; a file that stays on
                                        // disk is picked up again by the next call.
                                        f.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                //当前任务倒数倒到0，表示上传完成
                                countDownLatch.countDown();
                            }
                        }, null);
                        //当前线程停止，等待CountDownLatch倒数倒到0
                        try {
                            // complete counts down on every outcome, so this returns once per
                            // file. If the wait is interrupted, the exception is printed and the
                            // loop goes on to the next file without waiting.
                            countDownLatch.await();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        //启动子线程
        new Thread(run).start();
    }

    /**
     * Any IOException in this block, such as one from creating the FileRecorder, drops to a
     * default UploadManager with no chunk recorder or custom sizes.
     */
    private static UploadManager getUploadManager() {
        try {
            //缓存路径
            String dr = Environment.getExternalStorageDirectory().getAbsolutePath();
            FileRecorder fileRecorder = new FileRecorder(dr);
            // The record key is the upload key, then "_._", then the reversed absolute path. For
            // example, key "a.log" with path "/x/a.log" gives "a.log_._gol.a/x/".
            KeyGenerator keyGenerator = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    //自定义key
                    String k = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                    return k;
                }
            };
            // Sizes are in bytes: 128 * 1024 = 131072 per chunk, and files above 256 * 1024 =
            // 262144 are sent in chunks.
            Configuration config = new Configuration.Builder()
                    .chunkSize(128 * 1024)  // 分块上传时，每片的大小
                    .putThreshhold(256 * 1024)  // 启用分块上传阀值
                    .connectTimeout(10)           // 链接超时，单位秒
                    .responseTimeout(60)          // 服务器响应超时，单位秒
                    .recorder(fileRecorder)        // recorder分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGenerator)  // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                    .build();
            return new UploadManager(config);
        } catch (IOException e) {
            //当程序报出IOException异常的时候，使用默认配置获得UploadManager
            return new UploadManager();
        }
    }
}
