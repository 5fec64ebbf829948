/*
 * Launches the app's screens from a caller's Context. Each method asks the target activity's
 * static factory for an Intent and starts it, so extras and flags are decided by that activity,
 * not here. The class holds no state; @Singleton with an @Inject constructor lets Dagger hand one
 * shared instance to every injection site in a component.
 */
package com.telbetra.hct_driver.common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.telbetra.hct_driver.ui.changePsd.ActChangePsdActivity;
import com.telbetra.hct_driver.ui.forgetPsd.ActForgetPsdActivity;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;
import com.telbetra.hct_driver.ui.me.ActMeActivity;
import com.telbetra.hct_driver.ui.messageCenter.ActMessageCenterActivity;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailActivity;
import com.telbetra.hct_driver.ui.orderList.ActOrderLsitActivity;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListActivity;
import com.telbetra.hct_driver.ui.regist.ActRegistActivity;
import com.telbetra.hct_driver.ui.setting.ActSettingActivity;
import com.telbetra.hct_driver.ui.view.IndexActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Navigator {
    /**
     * An empty injectable constructor is all Dagger needs to provide this class without a module
     * method.
     */
    @Inject
    public Navigator() {
    }

    //登录
    public void navigateToActLogin(@NonNull Context context) {
        Intent intentToLaunch = ActLoginActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //注册
    public void navigateToRegist(@NonNull Context context) {
        Intent intentToLaunch = ActRegistActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //主界面
    public void navigateToMainMenu(@NonNull Context context) {
        Intent intentToLaunch = ActMainMenuActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //今日订单
    public void navigateToOrderListToday(@NonNull Context context) {
        // Both order-list methods open the same activity; only the factory differs, choosing
        // today's orders or all orders.
        Intent intentToLaunch = ActOrderLsitActivity.getCallingIntentToToday(context);
        context.startActivity(intentToLaunch);
    }
    //全部订单
    public void navigateToOrderListAll(@NonNull Context context) {
        // Counterpart of navigateToOrderListToday, using the all-orders factory.
        Intent intentToLaunch = ActOrderLsitActivity.getCallingIntentToAll(context);
        context.startActivity(intentToLaunch);
    }
    //系统设置
    public void navigateToSetting(@NonNull Context context) {
        Intent intentToLaunch = ActSettingActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //我
    public void navigateToMe(@NonNull Context context) {
        Intent intentToLaunch = ActMeActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //修改密码
    public void navigateToChangePsd(@NonNull Context context, ActChangePsdActivity.LaunchType launchType) {
        Intent intentToLaunch = ActChangePsdActivity.getCallingIntent(context, launchType);
        context.startActivity(intentToLaunch);
    }

    //修改密码
    public void navigateToChangePsd(@NonNull Context context, ActChangePsdActivity.LaunchType launchType, String phoneNumber, String verifyCode) {
        Intent intentToLaunch = ActChangePsdActivity.getCallingIntent(context, launchType, phoneNumber, verifyCode);
        context.startActivity(intentToLaunch);
    }
    //订单详情
    public void navigateToOrderDetail(@NonNull Context context, @NonNull String orderId, LaunchType isFromNotification) {
        Intent intentToLaunch = ActOrderDetailActivity.getCallingIntent(context, orderId, isFromNotification);
        context.startActivity(intentToLaunch);
    }
    //忘记密码
    public void navigateToForgetPsd(@NonNull Context context) {
        Intent intentToLaunch = ActForgetPsdActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //首页
    public void navigateToIndex(@NonNull Context context) {
        Intent intentToLaunch = IndexActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //推送消息
    public void navigateToMessageCenter(@NonNull Context context) {
        Intent intentToLaunch = ActMessageCenterActivity.getCallingIntent(context);
        context.startActivity(intentToLaunch);
    }
    //通知弹出的订单消息
    public void navigateToOrderMsgList(@NonNull Context context, LaunchType launchType) {
        Intent intentToLaunch = ActOrderMsgListActivity.getCallingIntent(context, launchType);
        context.startActivity(intentToLaunch);
    }



}
