/*
 * Sets up process-wide services when the app starts: hot patching, Fresco, LeakCanary, Umeng
 * analytics, the Dagger components, the stored user (with push registration when that user has a
 * token) and text-to-speech. The user and navigation strategy it keeps are persisted through the
 * injected Prefser under keys from Constant, and the static instance makes all of this reachable
 * through getInstance. The order inside onCreate matters: initializeInjector must run before
 * initUser, because initUser reads mPrefser, which only the AppComponent injection fills.
 * initJpush in turn relies on mUser already being loaded.
 */
package com.telbetra.hct_driver.common;

import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.pwittchen.prefser.library.Prefser;
import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.common.internal.di.component.ApiComponent;
import com.telbetra.hct_driver.common.internal.di.component.AppComponent;
import com.telbetra.hct_driver.common.internal.di.component.DaggerApiComponent;
import com.telbetra.hct_driver.common.internal.di.component.DaggerAppComponent;
import com.telbetra.hct_driver.common.internal.di.module.AppModule;
import com.telbetra.hct_driver.common.net.RetrofitUtils;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.UiUtil;
import com.telbetra.hct_driver.map.multiroute.Bean.StrategyBean;
import com.telbetra.hct_driver.map.multiroute.util.TTSController;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.taobao.hotfix.HotFixManager;
import com.taobao.hotfix.PatchLoadStatusListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class App extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate, so getInstance returns null if called before the
     * Application is created.
     */
    public static App mApp;
    @Inject
    Retrofit mRetrofit;
    @Inject
    Prefser mPrefser;
    private AppComponent appComponent;
    private ApiComponent apiComponent;
    private User mUser;
    /**
     * Static so other classes can reach it without the App instance; filled by initTtsManager.
     */
    public static TTSController mTtsManager;
    /**
     * Cache only; getStrategyBean reloads it from Prefser on every call, so this value is never
     * read directly.
     */
    private StrategyBean strategyBean;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        initHotFix();
        //初始化Fresco
        Fresco.initialize(this);
        LeakCanary.install(this);
        initUmeng();
        // Must precede initUser, which dereferences the injected mPrefser.
        initializeInjector();
        initUser();
        initializeInjectorApi();
        initTtsManager();
    }
    public void initUmeng() {
        /**
         * 设置统计场景类型，SDK根据场景类型优化运营统计和分析
         */
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.openActivityDurationTrack(false);

        MobclickAgent.setDebugMode(false);
    }

    //初始化极光推送
    public void initJpush(){
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Registration runs only for a stored user with a non-empty token; the alias is the user
        // id and the tag set holds the single tag "release".
        if (null != mUser && !StringUtil.isEmpty(mUser.getToken())) {
            Set<String> tags = new HashSet<>();
            tags.add("release");
            JPushInterface.setAliasAndTags(this, mUser.getId(), tags, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    // Result code 0 is success; any other code is ignored without a log or retry.
                    if (i == 0)
                        Logger.i("设置别名成功");
                }
            });
        }

    }

    public static App getInstance() {
        return mApp;
    }

    /**
     * Builds the AppComponent from an AppModule bound to this Application plus RetrofitUtils, then
     * injects mRetrofit and mPrefser into this instance.
     */
    private void initializeInjector() {
        this.appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .retrofitUtils(new RetrofitUtils())
                .build();
        this.getAppComponent().inject(this);
    }


    /**
     * Uses its own new AppModule and injects nothing into App; callers obtain it through
     * getApiComponent.
     */
    private void initializeInjectorApi() {
        this.apiComponent = DaggerApiComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public Prefser getPrefser() {
        return mPrefser;
    }

    /**
     * A user whose token is empty counts as logged out, so this returns null; getStoredUser
     * returns the same object without the check.
     */
    public User getUser() {
        if (!StringUtil.isEmpty(mUser.getToken())) {
            return mUser;
        }
        return null;
    }

    /**
     * The stored user as it is, token or not.
     */
    public User getStoredUser() {
        return mUser;
    }

    public void initUser() {
        // Falls back to a new empty User when nothing is stored, so mUser is non-null after this
        // call.
        mUser = mPrefser.get(Constant.USER_MODEL, User.class, new User());
        if (!StringUtil.isEmpty(mUser.getToken())) {
            initJpush();
        }
    }

    /**
     * Persists first, then replaces the cached user; push registration is not re-run here.
     */
    public void setUserData(User userData) {
        App.getInstance().getPrefser().put(Constant.USER_MODEL, userData);
        mUser = userData;
    }

    /**
     * Replaces the injected Retrofit for later getRetrofit callers; the AppComponent itself is
     * left as it was.
     */
    public void setRetrofit(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    public void setStrategyConfig(StrategyBean strategyConfig) {
        App.getInstance().getPrefser().put(Constant.NAVI_STRATEGY_CONFIG, strategyConfig);
        strategyBean = strategyConfig;
    }

    public StrategyBean getStrategyBean() {
        // When nothing is stored, the default is a StrategyBean built with four false flags; this
        // also overwrites whatever setStrategyConfig cached.
        strategyBean = mPrefser.get(Constant.NAVI_STRATEGY_CONFIG, StrategyBean.class, new StrategyBean(false, false, false, false));
        return strategyBean;
    }

    //初始化阿里HotFix
    private void initHotFix() {
        // Passes the version name from UiUtil.getVerName as the app version, with hot patching
        // enabled and debug output off.
        HotFixManager.getInstance()
                .setContext(this)
                .setAppVersion(UiUtil.getVerName(this))
                .setAppId("YOUR_HOTFIX_APP_ID")
                .setAesKey(null)
                .setSupportHotpatch(true)
                .setEnableDebug(false)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onload(final int mode, final int code, final String info, final int handlePatchVersion) {
                    }
                })
                .initialize();
    }

    //初始化语音播报
    private void initTtsManager() {
        // Uses the application context, so the controller holds no Activity reference.
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();
    }

}
