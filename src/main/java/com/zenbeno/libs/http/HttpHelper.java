/*
 * Wraps one shared OkHttpClient. `get`, `post` and `upload` each build a request and go through
 * `send`. `send` records the call against its tag and queues it. `deliver` then posts the result
 * to the main thread. The `calls` map is the state everything shares: each call is delivered only
 * if its entry is still there, and `cancel(tag)` removes entries. The map is always accessed while
 * holding its own lock, because OkHttp callbacks run on worker threads.
 */
package com.zenbeno.libs.http;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.zenbeno.libs.http.callback.HttpCallBackListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttp 封装：回调在主线程；cancel(tag) 后该 tag 的请求不再回调
 */
public class HttpHelper {

    private static final HttpHelper INSTANCE = new HttpHelper();

    /**
     * Timeouts are 15 seconds to connect, 30 seconds to read and 60 seconds to write. The longer
     * write timeout leaves room for uploads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Maps each in-flight call to its tag. An entry leaves the map either at delivery or at
     * cancel.
     */
    private final Map<Call, Object> calls = new HashMap<>();

    public static HttpHelper getInstance() {
        return INSTANCE;
    }

    public void get(int requestCode, Object tag, String url, Map<?, ?> params, HttpCallBackListener<String> listener) {
        // `url` must be a valid http(s) URL. Otherwise HttpUrl.parse returns null and `newBuilder`
        // throws.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                // Entries with a null key or null value are skipped. The rest are turned into text
                // with String.valueOf, so an Integer 2 is sent as "2".
                if (e.getKey() != null && e.getValue() != null)
                    builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        send(requestCode, tag, new Request.Builder().url(builder.build()).build(), listener);
    }

    public void post(int requestCode, Object tag, String url, Map<?, ?> params, HttpCallBackListener<String> listener) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null)
                    builder.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        send(requestCode, tag, new Request.Builder().url(url).post(builder.build()).build(), listener);
    }

    /**
     * The parameter order here is tag before requestCode, which is the opposite of `get` and
     * `post`.
     */
    public void upload(Object tag, int requestCode, String url, String key, File file, HttpCallBackListener<String> listener) {
        // The file is sent as one multipart part under field `key`, using the file's own name and
        // the type application/octet-stream.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(requestCode, tag, new Request.Builder().url(url).post(body).build(), listener);
    }

    /**
     * A null tag matches nothing. For a matching call, cancelling it and removing its entry means
     * any result already posted to the main thread is dropped.
     */
    public void cancel(Object tag) {
        synchronized (calls) {
            Iterator<Map.Entry<Call, Object>> it = calls.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Call, Object> e = it.next();
                if (tag != null && tag.equals(e.getValue())) {
                    e.getKey().cancel();
                    it.remove();
                }
            }
        }
    }

    private void send(final int requestCode, Object tag, Request request, final HttpCallBackListener<String> listener) {
        final Call call = client.newCall(request);
        synchronized (calls) {
            // The call is registered before it is queued, so even a very fast callback finds its
            // entry.
            calls.put(call, tag);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A failure reaches `onError` with a null response. Cancelled calls also end up
                // here, but `deliver` drops them.
                deliver(call, false, null, requestCode, listener);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response r) {
                try {
                    // The body is read completely on the worker thread. A non-2xx status still
                    // delivers the body, but through `onError`.
                    String body = r.body().string();
                    deliver(call, r.isSuccessful(), new Response<>(body), requestCode, listener);
                } catch (IOException e) {
                    deliver(call, false, null, requestCode, listener);
                } finally {
                    // Closing the response frees the connection, whether the read succeeded or
                    // failed.
                    r.close();
                }
            }
        });
    }

    private void deliver(final Call call, final boolean ok, final Response<String> response, final int requestCode, final HttpCallBackListener<String> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (calls) {
                    // Checking and removing inside the lock delivers each call at most once. It
                    // also honours a cancel that happened after the network result arrived but
                    // before this runnable ran.
                    if (!calls.containsKey(call)) return;//已取消
                    calls.remove(call);
                }
                if (ok) listener.onSuccess(response, requestCode);
                else listener.onError(response, requestCode);
            }
        });
    }
}
