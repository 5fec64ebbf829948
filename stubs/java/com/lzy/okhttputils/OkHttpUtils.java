// Stand-in for the okhttputils library (com.lzy, not served): keeps one OkHttp client and hands
// on to OkHttp 3 (logging interceptor, connect timeout).
package com.lzy.okhttputils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private OkHttpClient client = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /** Logs every request and reply (bodies included) under this tag. */
    public synchronized OkHttpUtils debug(final String tag) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                android.util.Log.d(tag, message);
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = client.newBuilder();
        for (int i = builder.interceptors().size() - 1; i >= 0; i--) {
            if (builder.interceptors().get(i) instanceof HttpLoggingInterceptor) {
                builder.interceptors().remove(i);
            }
        }
        client = builder.addInterceptor(logging).build();
        return this;
    }

    public synchronized OkHttpUtils setConnectTimeout(int timeout) {
        client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        return client;
    }
}
