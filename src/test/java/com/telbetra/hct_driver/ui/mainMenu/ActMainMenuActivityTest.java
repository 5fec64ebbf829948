/*
 * Logs in and taps each main-menu entry in turn, checking through assertScreen that the expected
 * screen opens and shows its title. Both order entries open the same order-list screen, and only
 * their titles tell them apart.
 */
package com.telbetra.hct_driver.ui.mainMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.ui.me.ActMeActivity;
import com.telbetra.hct_driver.ui.messageCenter.ActMessageCenterActivity;
import com.telbetra.hct_driver.ui.orderList.ActOrderLsitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActMainMenuActivityTest {
    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void entriesReachTheirScreens() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        assertEquals(ActMainMenuActivity.class, menu.getClass());
        assertScreen(menu, R.id.tv_today_order, ActOrderLsitActivity.class, "今日订单");
        assertScreen(menu, R.id.tv_all_order, ActOrderLsitActivity.class, "全部订单");
        assertScreen(menu, R.id.tv_message_center, ActMessageCenterActivity.class, "消息中心");
        assertScreen(menu, R.id.tv_me, ActMeActivity.class, "我的");
    }

    /**
     * Taps the entry, takes the next started screen and checks its class and that the title is
     * among its texts; on failure the message lists every text shown.
     */
    private static void assertScreen(Activity menu, int entry, Class<?> screen, String title) {
        AppDriver.click(menu, entry);
        Activity opened = AppDriver.next(menu);
        assertEquals(screen, opened.getClass());
        assertTrue(AppDriver.texts(opened).toString(), AppDriver.texts(opened).contains(title));
    }
}
