/*
 * When the settings activity attaches, reads the app's version name and shows it with the
 * current-version label; an empty result leaves the row unchanged.
 */
package com.telbetra.hct_driver.ui.setting;

import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.UiUtil;

public class ActSettingPresenter extends BaseRxPresenter<ActSettingActivity>{
    @Override
    protected void onTakeView(ActSettingActivity actSettingActivity) {
        super.onTakeView(actSettingActivity);

        // Read on every attach, so a recreated activity gets the text again.
        String tv_version = UiUtil.getVerName(App.getInstance());
        if (!StringUtil.isEmpty(tv_version)) {
            getView().setTv_version("当前版本" + tv_version);
        }
    }
}
