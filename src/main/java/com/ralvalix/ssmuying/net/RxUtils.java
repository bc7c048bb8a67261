package com.ralvalix.ssmuying.net;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.ralvalix.ssmuying.utils.SpManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;

/**
 * Server calls as Observables: each runs on an io thread and delivers on the main thread. The
 * login token goes along as the header "token"; a non-2xx reply or an IO failure ends in onError.
 */
public class RxUtils {

    /** Multipart part name of the files sent by upFile. */
    public static final String FILES_PART = "files";
    /** Multipart part name of the picture sent by upAvatarFile. */
    public static final String AVATAR_PART = "avatarPic";

    public static <T> Observable<T> request(HttpMethod method, String url, Type type) {
        return request(method, url, type, null);
    }

    /**
     * GET sends params in the query, POST as a form; the body is parsed with Gson to type.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> request(HttpMethod method, String url, Type type, Map<String, String> params) {
        return call(() -> {
            Map<String, String> map = params == null ? new HashMap<>() : params;
            Response response = method == HttpMethod.POST
                    ? OkGo.<String>post(url).headers(headers()).params(map).execute()
                    : OkGo.<String>get(url).headers(headers()).params(map).execute();
            return (T) new Gson().fromJson(body(response), type);
        });
    }

    /**
     * Multipart POST of params and files (part "files"); gives the raw reply body. params is
     * typed Map<?, ?> so that a caller's raw Map keeps the Observable<String> result.
     */
    @SuppressWarnings("unchecked")
    public static Observable<String> upFile(String url, Map<?, ?> params, List<File> files) {
        return upload(url, (Map<String, String>) params, FILES_PART, files);
    }

    /** Multipart POST of params and the avatar picture (part "avatarPic"); gives the raw reply body. */
    public static Observable<String> upAvatarFile(String url, Map<String, String> params, List<File> files) {
        return upload(url, params, AVATAR_PART, files);
    }

    private static Observable<String> upload(String url, Map<String, String> params, String part, List<File> files) {
        return call(() -> body(OkGo.<String>post(url).headers(headers())
                .params(params == null ? new HashMap<>() : params)
                .addFileParams(part, files == null ? new ArrayList<>() : files)
                .execute()));
    }

    private static <T> Observable<T> call(Callable<T> callable) {
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static HttpHeaders headers() {
        HttpHeaders headers = new HttpHeaders();
        String token = SpManager.getString("token");
        if (token != null) {
            headers.put("token", token);
        }
        return headers;
    }

    private static String body(Response response) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful()) {
                throw new IOException("HTTP " + r.code() + " " + r.request().url());
            }
            return r.body() == null ? "" : r.body().string();
        }
    }
}
