/*
 * Sends the push SDK's notification-opened broadcast and checks where it leads. An order id opens
 * that order's detail, or switches an already open detail to the new order without starting
 * anything. A missing, empty or unparsable extra opens the message list. Every started screen must
 * carry the notification launch tag and FLAG_ACTIVITY_NEW_TASK.
 */
package com.telbetra.hct_driver.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.utils.ExitUtil;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailActivity;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push SDK's notification-opened broadcast. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    @After
    public void settle() {
        AppDriver.settle();
    }

    /** Sends the broadcast as the push SDK does; returns what it started, checked as opened from a notification. */
    private static Intent openNotification(String extra) {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory("com.telbetra.hct_driver");
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        App.getInstance().getApplicationContext().sendBroadcast(opened);
        AppDriver.idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // broadcast started.
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        if (started != null) {
            assertEquals(LaunchType.LAUNCH_TYPE_FROM_NOTIFICATION, started.getSerializableExtra("launch_tag"));
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        return started;
    }

    @Test
    public void orderNotificationOpensOrSwitchesTheDetailOtherwiseTheMessages() {
        AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        // No activity of the app is open now, so the notification has to start the detail itself.
        ExitUtil.getInstance().ExitApp(); // the driver left the app
        Intent detailIntent = openNotification("{\"orderId\":\"1002\"}");
        assertEquals(ActOrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = AppDriver.launch(ActOrderDetailActivity.class, detailIntent);
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("HCT1002"));

        // With the detail open, the receiver starts nothing and the open detail loads order 1004
        // instead.
        assertNull(openNotification("{\"orderId\":\"1004\"}"));
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("HCT1004"));
        assertTrue(AppDriver.texts(detail).contains("天安门广场东侧"));

        // Null, an object without orderId, and text that is not JSON all fall back to the message
        // list.
        for (String extra : new String[] {null, "{}", "not json"}) {
            assertEquals(ActOrderMsgListActivity.class.getName(), openNotification(extra).getComponent().getClassName());
        }

        detail.finish();
        // Closing the detail, which was opened alone from a notification, starts the main menu
        // behind it.
        AppDriver.settle(); // the detail, alone, closes
        assertEquals(ActMainMenuActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
