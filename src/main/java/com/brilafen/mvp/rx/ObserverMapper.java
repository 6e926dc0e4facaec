package com.brilafen.mvp.rx;

import com.brilafen.mvp.http.error.ApiException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.reactivestreams.Publisher;

import java.util.NoSuchElementException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The two steps every model applies to a StudentApi call:
 * {@code api.x().compose(rxSchedulerHelper()).compose(transformerRaw())}.
 */
public class ObserverMapper {

    /**
     * 线程切换: the request runs on io, its result arrives on the main thread.
     * Typed on the Response of T, so that models naming the entity (or naming nothing) compose it
     * with transformerRaw() and keep the entity's type down to subscribe(...).
     */
    public static <T> FlowableTransformer<Response<T>, Response<T>> rxSchedulerHelper() {
        return new FlowableTransformer<Response<T>, Response<T>>() {
            @Override
            public Publisher<Response<T>> apply(Flowable<Response<T>> upstream) {
                // The network call runs on io; everything downstream runs on the UI thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 结果解析: a 2xx response gives its body; any other becomes an {@link ApiException} whose
     * message is the raw error body and whose code is the body's numeric "code" when it has one,
     * else the HTTP status.
     */
    public static <T> FlowableTransformer<Response<T>, T> transformerRaw() {
        return new FlowableTransformer<Response<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<Response<T>> upstream) {
                // flatMap turns each Response into its body or an error, so subscribers receive T
                // directly.
                return upstream.flatMap(new Function<Response<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(Response<T> response) throws Exception {
                        if (response.isSuccessful()) {
                            T body = response.body();
                            // RxJava 2 forbids null items, so an empty 2xx body, such as from a
                            // 204, is sent as an error.
                            if (body == null) {
                                return Flowable.error(new NoSuchElementException("empty response body, HTTP " + response.code()));
                            }
                            return Flowable.just(body);
                        }
                        // Non-2xx answers reach onError as ApiException and never arrive as items.
                        return Flowable.error(toApiException(response));
                    }
                });
            }
        };
    }

    private static ApiException toApiException(Response<?> response) {
        // Stays "" when there is no error body or reading it fails.
        String body = "";
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                // string() reads the whole body, which cannot be read a second time.
                body = errorBody.string();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in every case, so the connection is released.
                errorBody.close();
            }
        }
        int code = response.code();
        try {
            // Example: the body {"code":605,...} with HTTP 401 gives code 605; a body that is not
            // JSON keeps 401.
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                JsonElement apiCode = object.get("code");
                // A "code" that is not a number, such as a string, is ignored, and the HTTP status
                // stays.
                if (apiCode != null && apiCode.isJsonPrimitive() && apiCode.getAsJsonPrimitive().isNumber()) {
                    code = apiCode.getAsInt();
                }
            }
        } catch (Exception ignored) {
            // not JSON: the HTTP status stays the code
        }
        return new ApiException(code, body);
    }
}
