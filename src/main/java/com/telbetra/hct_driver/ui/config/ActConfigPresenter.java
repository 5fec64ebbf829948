package com.telbetra.hct_driver.ui.config;

import android.os.Bundle;

import com.github.pwittchen.prefser.library.Prefser;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.utils.ExitUtil;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.module.DrBaseModel;
import com.lzy.okhttputils.OkHttpUtils;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActConfigPresenter extends BaseRxPresenter<ActConfigActivity> {

    // 超时时间
    private static final int TIME_OUT = 10 * 1000;

    @Inject
    DrBaseModel mDrBaseModel;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    public void initRetrofit(){
        Retrofit retrofit = getRetrofit();
        mDrBaseModel.initRetrofit(retrofit);
        // Called only after the model already holds the new Retrofit.
        ExitUtil.getInstance().ExitApp();

    }

    /**
     * 获取Retrofit
     */
    protected Retrofit getRetrofit() {

        // 初始化okhttp
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.debug("HttpDebug");
        okHttpUtils.setConnectTimeout(TIME_OUT);
        OkHttpClient client = okHttpUtils.getOkHttpClient();

        // 设置Retrofit参数
        Prefser prefser = new Prefser(App.getInstance());

        String server = prefser.get(Constant.CONFIG_IP, String.class, "");
        if(StringUtil.isEmpty(server)){
            server = "http://api.server.example:7090/";
        }else
            server = "http://"+server+"/";

        // Gson parses response bodies and the RxJava adapter lets service calls return
        // Observables. The OkHttpUtils client carries the debug and timeout settings made above.
        return new Retrofit.Builder()
                .baseUrl(server)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build();
    }

}
