package com.weltemex.iptv.util;

/**
 * Callback of HttpUtil.getData. It is called on OkHttp's thread, not the UI thread.
 */
public abstract class HttpResponse<T> {
    /**
     * getData only takes HttpResponse<String>, so onSuccess gets the body text.
     */
    protected final Class<T> type;

    public HttpResponse(Class<T> type) {
        this.type = type;
    }

    public abstract void onSuccess(T data);

    public abstract void onError(String errMsg);
}
