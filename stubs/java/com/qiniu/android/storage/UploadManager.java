// Stand-in for the Qiniu upload SDK's UploadManager (com.qiniu.android), replaced since the served
// SDK only reaches Qiniu's cloud and cannot be pointed elsewhere. It sends the file as Qiniu's form
// upload does (a multipart POST with the fields token, key when given, and file) to the app's
// backend at Configuration.getHttpUrl() + "/upload", which stores it and answers as the storage
// service does ({"key": ..., "hash": ...}). The backend is used only when the system property
// student.api.url is set (the backend stand-in is running); otherwise, and when the upload fails,
// the handler gets an error ResponseInfo. The handler is called on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private static final ExecutorService UPLOADS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "upload");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final OkHttpClient client;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /** options: upload options, which callers leave null. */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, Object options) {
        put(filePath == null ? null : new File(filePath), key, token, handler, options);
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
            Object options) {
        // options is ignored here, while the SDK reads progress, cancellation and extra params
        // from its UploadOptions.
        UPLOADS.execute(new Runnable() {
            @Override
            public void run() {
                final Answer answer = upload(file, key, token);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.complete(key, answer.info, answer.response);
                        }
                    }
                });
            }
        });
    }

    private static final class Answer {
        final ResponseInfo info;
        final JSONObject response;

        Answer(ResponseInfo info, JSONObject response) {
            this.info = info;
            this.response = response;
        }
    }

    private Answer upload(File file, String key, String token) {
        if (file == null || !file.isFile()) {
            return new Answer(new ResponseInfo(ResponseInfo.InvalidFile, "no file: " + file), null);
        }
        if (file.length() == 0) {
            return new Answer(new ResponseInfo(ResponseInfo.ZeroSizeFile, "file or data size is zero"), null);
        }
        // Only a missing token is caught here; the SDK also parses the token and reports a
        // malformed one as invalid.
        if (token == null || token.isEmpty()) {
            return new Answer(new ResponseInfo(ResponseInfo.InvalidArgument, "no token"), null);
        }
        String url = uploadUrl();
        if (url == null) {
            return new Answer(new ResponseInfo(ResponseInfo.NetworkError, "no upload host in this build"), null);
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JSONObject json = null;
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                // not JSON: an error page
            }
            if (response.code() == 200 && json != null) {
                return new Answer(new ResponseInfo(200, null), json);
            }
            String error = json != null && json.has("error") ? json.optString("error")
                    : response.code() == 200 ? "answer is not JSON" : text;
            return new Answer(new ResponseInfo(response.code(), error), null);
        } catch (IOException | IllegalArgumentException e) {
            return new Answer(new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage())), null);
        }
    }

    /** The backend's upload address, or null when no backend is set up (see the top). */
    private static String uploadUrl() {
        String configured = System.getProperty("student.api.url");
        if (configured == null || configured.trim().isEmpty()) {
            return null;
        }
        String base = com.brilafen.student.Configuration.getHttpUrl();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/upload";
    }
}
