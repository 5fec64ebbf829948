package com.telbetra.hct_driver.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push SDK's notification-opened broadcast (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void openedNotificationOpensOrderMessagesAndSwitchesTheOpenDetail() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        App.getInstance().getAppComponent().navigator().navigateToOrderDetail(menu, "1001", LaunchType.LAUNCH_TYPE_FROM_NOMEL);
        Activity detail = AppDriver.next(menu);
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("HCT1001"));

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory("com.telbetra.hct_driver");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"orderId\":\"1004\"}");
        App.getInstance().getApplicationContext().sendBroadcast(opened);
        AppDriver.idle();

        Intent messages = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(ActOrderMsgListActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(LaunchType.LAUNCH_TYPE_FROM_NOTIFICATION, messages.getSerializableExtra("launch_tag"));
        assertTrue((messages.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("HCT1004"));
        assertTrue(AppDriver.texts(detail).contains("天安门广场东侧"));
        Activity list = AppDriver.launch(ActOrderMsgListActivity.class, messages);
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("HCT1011") && AppDriver.texts(list).contains("撤单"));
    }
}
