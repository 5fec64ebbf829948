/*
 * Dagger module for the Retrofit used by API calls: it sets a debug tag and a 10-second connect
 * timeout on the OkHttpUtils instance, takes its client, reads the server address saved under
 * Constant.CONFIG_IP and builds a Gson-converting, RxJava-adapting Retrofit on that client. The
 * base URL is fixed when the Retrofit is built, so a later change to the saved address does not
 * reach that instance.
 */
package com.telbetra.hct_driver.common.net;

import com.github.pwittchen.prefser.library.Prefser;
import com.lzy.okhttputils.OkHttpUtils;
import com.telbetra.hct_driver.BuildConfig;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.utils.StringUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit against the configured server (config_ip), else BuildConfig.API_ENDPOINT.
 */
@Module
public class RetrofitUtils {

    // 超时时间
    private static final int TIME_OUT = 10 * 1000;

    @Provides
    @Singleton
    public static Retrofit getRetrofit() {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.debug("HttpDebug");
        okHttpUtils.setConnectTimeout(TIME_OUT);
        OkHttpClient client = okHttpUtils.getOkHttpClient();

        // Read straight from the preferences: App.mPrefser is not injected yet when this first runs.
        String server = new Prefser(App.getInstance()).get(Constant.CONFIG_IP, String.class, "");
        String baseUrl = StringUtil.isEmpty(server) ? BuildConfig.API_ENDPOINT : "http://" + server + "/";

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }
}
