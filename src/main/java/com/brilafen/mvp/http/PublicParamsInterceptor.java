package com.brilafen.mvp.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 统一参数拦截器: adds the shared parameters to every request, the query params to the URL and the
 * params to the form body of POST/PUT/PATCH (a form body, or an empty one, which becomes a form).
 * A null value is sent as "".
 */
public class PublicParamsInterceptor implements Interceptor {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    private final Map<String, String> mQueryParams = new LinkedHashMap<>();

    /**
     * Instances are made only through Builder.
     */
    private PublicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Applies to every method, GET included; a key already in the URL is added again, not
        // replaced.
        if (!mQueryParams.isEmpty()) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> param : mQueryParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(url.build());
        }

        RequestBody body = request.body();
        // JSON, multipart and other typed bodies are left unchanged.
        if (!mParams.isEmpty() && hasFormBody(request.method(), body)) {
            FormBody.Builder form = new FormBody.Builder();
            if (body instanceof FormBody) {
                FormBody old = (FormBody) body;
                for (int i = 0; i < old.size(); i++) {
                    // Encoded names and values are copied as they are, so existing fields are not
                    // encoded twice.
                    form.addEncoded(old.encodedName(i), old.encodedValue(i));
                }
            }
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                // Shared params come after the request's own fields; a name used by both is sent
                // twice.
                form.add(param.getKey(), param.getValue());
            }
            builder.method(request.method(), form.build());
        }
        return chain.proceed(builder.build());
    }

    private static boolean hasFormBody(String method, RequestBody body) throws IOException {
        // Other methods, such as GET or DELETE, keep their body.
        if (!"POST".equals(method) && !"PUT".equals(method) && !"PATCH".equals(method)) {
            return false;
        }
        // Retrofit sends an empty body without a content type for a POST that has no fields.
        return body instanceof FormBody || body == null || (body.contentType() == null && body.contentLength() == 0);
    }

    public static class Builder {

        private final PublicParamsInterceptor mInterceptor = new PublicParamsInterceptor();

        public Builder() {
        }

        public Builder addParam(String key, String value) {
            // A second put with the same key replaces the value; LinkedHashMap keeps the first
            // insertion order.
            mInterceptor.mParams.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            mInterceptor.mQueryParams.put(key, value == null ? "" : value);
            return this;
        }

        public PublicParamsInterceptor build() {
            // Always returns the same instance, so params added after build() still reach it.
            return mInterceptor;
        }
    }
}
