/*
 * Logs in and opens the Me screen from the main menu. It checks that the screen shows its title,
 * the driver's name and the login phone, and that its settings entry opens the settings screen.
 */
package com.telbetra.hct_driver.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.ui.setting.ActSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActMeActivityTest {
    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void showsDriverAndOpensSettings() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        AppDriver.click(menu, R.id.tv_me);
        Activity me = AppDriver.next(menu);
        assertTrue(AppDriver.texts(me).containsAll(Arrays.asList("我的", "张师傅", AppDriver.PHONE)));
        AppDriver.click(me, R.id.tv_setting);
        assertEquals(ActSettingActivity.class, AppDriver.next(me).getClass());
    }
}
