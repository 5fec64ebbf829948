/*
 * Presenter for the main menu; it receives an injected DrBaseModel and starts no requests.
 */
package com.telbetra.hct_driver.ui.mainMenu;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import javax.inject.Inject;

public class ActMainMenuPresenter extends BaseRxPresenter<ActMainMenuActivity> {

    @Inject
    DrBaseModel mDrBaseModel;
}
