package com.ralvalix.ssmuying;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Application: keeps the app context and sets up the utility and OkGo layers.
 */
public class MyApp extends Application {

    /**
     * System property naming the server every request goes to, e.g. "http://127.0.0.1:8080".
     * Unset, the URLs written in the code are used as they are.
     */
    public static final String SERVER_PROPERTY = "ssmuying.server";

    public static Context AppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
        Utils.init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
        if (server != null) {
            // Keeps each request's path and query, and swaps scheme, host and port for the server's.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build())
                    .build()));
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }
}
