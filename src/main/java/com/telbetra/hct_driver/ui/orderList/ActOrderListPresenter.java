/*
 * Presenter for the order-list activity; the launch-tag switch handler runs no code.
 */
package com.telbetra.hct_driver.ui.orderList;

import com.telbetra.hct_driver.common.base.BaseRxPresenter;

public class ActOrderListPresenter extends BaseRxPresenter<ActOrderLsitActivity> {

     public void switchLaunchTag(ActOrderLsitActivity.LaunchTag tag) {//切换事件的响应事件
    }

}
