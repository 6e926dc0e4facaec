/*
 * Runs Retrofit services made by RetrofitHelper against a local HttpServer and checks both what
 * reaches a ModelCallBack and what the server received. Each test gets a fresh server from
 * startServer, stopped in stopServer; the /item handler stores the raw query and body in received
 * and picks its status and JSON answer from the query. call passes a request through
 * ObserverMapper's scheduler and raw transformers, sends ApiException to onApiException and any
 * other error to onError, and pumps the Robolectric main looper until a result is set.
 */
package com.brilafen.mvp.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    /**
     * Only name is filled, from the server's {"name":"tango"}.
     */
    static class Item {
        String name;
    }

    /**
     * Both calls reach the same /item handler: the GET puts id in the query, the form POST puts
     * name in the body.
     */
    interface Api {
        @GET("/item")
        Flowable<Response<Item>> item(@Query("id") String id);

        @FormUrlEncoded
        @POST("/item")
        Flowable<Response<Item>> save(@Field("name") String name);
    }

    private HttpServer server;
    private String baseUrl;
    /** What the server last received: "query|body". */
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back below to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/item", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Drains the request body; a GET has none, so the recorded text then ends with the
            // bar.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String query = exchange.getRequestURI().getRawQuery();
            received.set(query + "|" + body.toString("UTF-8"));
            int status = 200;
            String answer = "{\"name\":\"tango\"}";
            // The id picks the answer: expired gives status 605 with only a message, full gives
            // status 400 with code 632 in the body, anything else 200 with the item.
            if (query.contains("id=expired")) {
                status = 605;
                answer = "{\"message\":\"登录已过期\"}";
            } else if (query.contains("id=full")) {
                status = 400;
                answer = "{\"code\":632,\"message\":\"课程剩余不多\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, which differs from the character count for the
            // Chinese messages.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** What a model hands to its ModelCallBack, as "success:..", "api:code:message" or "error:..". */
    private String call(Flowable<Response<Item>> request) throws InterruptedException {
        // Filled by whichever callback runs, and polled below until set.
        final AtomicReference<String> result = new AtomicReference<>();
        final ModelCallBack<Item> callBack = new ModelCallBack<Item>() {
            @Override
            public void onSuccess(Item data) {
                result.set("success:" + data.name);
            }

            @Override
            public void onError(String msg) {
                result.set("error:" + msg);
            }

            @Override
            public void onApiException(ApiException e) {
                result.set("api:" + e.getCode() + ":" + JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        };
        request.compose(ObserverMapper.<Item>rxSchedulerHelper())
                .compose(ObserverMapper.<Item>transformerRaw())
                .subscribe(callBack::onSuccess, throwable -> {
                    if (throwable instanceof ApiException) {
                        callBack.onApiException((ApiException) throwable);
                    } else {
                        callBack.onError(throwable.getMessage());
                    }
                });
        // The answer is delivered on the main looper: idle it until it arrives.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            // At most 500 rounds of 10 ms, about five seconds; if nothing arrives, call returns
            // null and the assertion fails.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void answersReachTheModelCallBack() throws Exception {
        // A bare client, so no shared parameters are added.
        Api api = RetrofitHelper.createService(Api.class, baseUrl, new OkHttpClient());

        assertEquals("success:tango", call(api.item("1")));
        // Status 605 becomes an ApiException with code 605, and getErrorMsg is expected to pull
        // the message out of the JSON body.
        assertEquals("api:605:登录已过期", call(api.item("expired")));
        // An API code in the error body wins over the HTTP status.
        assertEquals("api:632:课程剩余不多", call(api.item("full")));
    }

    @Test
    public void sharedParamsGoIntoTheQueryAndTheForm() throws Exception {
        // addParam values go only into form bodies and addQueryParam values into every query, as
        // the two checks below show.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new PublicParamsInterceptor.Builder()
                        .addParam("os", "android")
                        .addParam("device_id", null)
                        .addQueryParam("version", "1.0")
                        .build())
                .build();
        Api api = RetrofitHelper.createService(Api.class, baseUrl, client);

        assertEquals("success:tango", call(api.item("1")));
        // The GET gets version in its query but neither os nor device_id, and sends an empty body.
        assertEquals("id=1&version=1.0|", received.get());

        assertEquals("success:tango", call(api.save("tango & salsa")));
        // The space and ampersand in the name arrive as %20 and %26, the shared form params follow
        // the service's own field, and the null device_id is sent empty.
        assertEquals("version=1.0|name=tango%20%26%20salsa&os=android&device_id=", received.get());
    }
}
