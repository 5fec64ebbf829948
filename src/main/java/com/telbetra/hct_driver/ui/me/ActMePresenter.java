/*
 * Fills the Me screen from the user stored in App each time a view is taken, so a recreated
 * activity is filled again; with no stored user nothing is set.
 */
package com.telbetra.hct_driver.ui.me;

import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import javax.inject.Inject;

public class ActMePresenter extends BaseRxPresenter<ActMeActivity> {

    @Inject
    DrBaseModel mDrBaseModel;

    @Override
    protected void onTakeView(ActMeActivity actMeActivity) {
        super.onTakeView(actMeActivity);
        User user = App.getInstance().getStoredUser();
        if (user != null) {
            getView().setUserInfo(user.getName(), user.getMobileNumber());
        }
    }
}
