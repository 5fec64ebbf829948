/*
 * Presenter for the message center; it holds an injected DrBaseModel and makes no calls of its
 * own.
 */
package com.telbetra.hct_driver.ui.messageCenter;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.module.DrBaseModel;

import javax.inject.Inject;

public class ActMessageCenterPresenter extends BaseRxPresenter<ActMessageCenterActivity> {

    @Inject
    DrBaseModel mDrBaseModel;
}
