// Stand-in for Alibaba's HotFix SDK (com.taobao.hotfix, not served): the patch-load callback.
package com.taobao.hotfix;

public interface PatchLoadStatusListener {
    void onload(int mode, int code, String info, int handlePatchVersion);
}
