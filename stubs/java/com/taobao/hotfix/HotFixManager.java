// Stand-in for Alibaba's HotFix SDK (com.taobao.hotfix, not served, a patch service): takes the
// settings App makes; initialize() loads no patch.
package com.taobao.hotfix;

import android.content.Context;

public class HotFixManager {
    private static final HotFixManager INSTANCE = new HotFixManager();

    public static HotFixManager getInstance() {
        return INSTANCE;
    }

    public HotFixManager setContext(Context context) {
        return this;
    }

    public HotFixManager setAppVersion(String appVersion) {
        return this;
    }

    public HotFixManager setAppId(String appId) {
        return this;
    }

    public HotFixManager setAesKey(String aesKey) {
        return this;
    }

    public HotFixManager setSupportHotpatch(boolean supportHotpatch) {
        return this;
    }

    public HotFixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public HotFixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        return this;
    }

    public void initialize() {
        // no patch service here
    }
}
