// Stand-in for Alibaba's HotFix SDK (com.taobao.hotfix, not served): records the settings App
// makes; initialize() loads no patch.
package com.taobao.hotfix;

import android.content.Context;

public class HotFixManager {
    private static final HotFixManager INSTANCE = new HotFixManager();

    private Context context;
    private String appVersion;
    private String appId;
    private String aesKey;
    private boolean supportHotpatch;
    private boolean enableDebug;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    public static HotFixManager getInstance() {
        return INSTANCE;
    }

    public HotFixManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public HotFixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public HotFixManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public HotFixManager setAesKey(String aesKey) {
        this.aesKey = aesKey;
        return this;
    }

    public HotFixManager setSupportHotpatch(boolean supportHotpatch) {
        this.supportHotpatch = supportHotpatch;
        return this;
    }

    public HotFixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public HotFixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        initialized = true;
    }
}
