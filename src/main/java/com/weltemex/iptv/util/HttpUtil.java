/*
 * Holds one shared OkHttpClient behind a static instance and runs GET requests asynchronously:
 * getData enqueues the call and reports through the given HttpResponse, with the body text on a
 * 2xx status, "HTTP" and the code on any other status, and the exception text when the call fails.
 */
package com.weltemex.iptv.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttp client for the whole app. Answers arrive on OkHttp's thread.
 */
public class HttpUtil {
    private static final HttpUtil INSTANCE = new HttpUtil();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public void getData(String url, HttpResponse<String> response) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                response.onError(e.toString());
            }

            @Override
            public void onResponse(Call call, Response result) throws IOException {
                // try-with-resources closes the response on both paths, releasing its connection.
                try (Response r = result) {
                    if (r.isSuccessful()) {
                        response.onSuccess(r.body().string());
                    } else {
                        response.onError("HTTP " + r.code());
                    }
                }
            }
        });
    }
}
