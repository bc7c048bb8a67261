// Stand-in for OkGo 3.x's Callback: turns the raw reply into T, then hears success or error (on
// the main thread) and finally onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Runs on OkHttp's thread, for a 2xx reply only. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
