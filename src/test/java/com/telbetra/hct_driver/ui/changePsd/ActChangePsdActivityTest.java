/*
 * Walks a registered driver from the main menu through the Me and Settings screens to the
 * change-password screen. Finish is then pressed as each field is filled in turn, so every
 * validation toast is checked in the order the screen enforces them. A wrong old password keeps
 * the screen open, while the right one closes it, and logging in with the new password must then
 * reach the main menu.
 */
package com.telbetra.hct_driver.ui.changePsd;

import static com.telbetra.hct_driver.AppDriver.click;
import static com.telbetra.hct_driver.AppDriver.lastToast;
import static com.telbetra.hct_driver.AppDriver.next;
import static com.telbetra.hct_driver.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActChangePsdActivityTest {
    private static final String PHONE = "13700000003";

    /**
     * Each press must leave exactly this toast as the latest one, so the fields are checked one at
     * a time.
     */
    private static void submit(Activity change, String toast) {
        click(change, R.id.finish);
        assertEquals(toast, lastToast());
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void changeFromSettingsChecksInOrderThenNewPasswordLogsIn() {
        AppDriver.register("赵六", PHONE, "111111");
        Activity menu = AppDriver.login(PHONE, "111111");
        click(menu, R.id.tv_me);
        Activity me = next(menu);
        click(me, R.id.tv_setting);
        Activity setting = next(me);
        click(setting, R.id.tv_changepsd);
        Activity change = next(setting);
        // Opened from settings, the old-password field is shown; the forgot-password path hides
        // it.
        assertEquals(View.VISIBLE, change.findViewById(R.id.old_psd).getVisibility());

        submit(change, "请输入旧密码");
        type(change, R.id.old_psd, "000000");
        submit(change, "请输入新密码");
        type(change, R.id.new_psd, "333333");
        submit(change, "请再次输入新密码");
        type(change, R.id.re_new_psd, "444444");
        submit(change, "两次新密码不一致,请重新输入新密码");
        // A mismatch clears the repeated field, so the wrong value no longer appears anywhere on
        // the screen.
        assertFalse(AppDriver.texts(change).contains("444444"));
        type(change, R.id.re_new_psd, "333333");
        click(change, R.id.finish);
        // The account was registered with a different old password, so the server rejects this
        // change and the screen stays open.
        AppDriver.waitForToast("原密码错误");
        assertFalse(change.isFinishing());

        type(change, R.id.old_psd, "111111");
        click(change, R.id.finish);
        // Success arrives asynchronously, so the test waits until the screen finishes rather than
        // checking at once.
        AppDriver.waitUntil(change::isFinishing);
        assertEquals(ActMainMenuActivity.class, AppDriver.login(PHONE, "333333").getClass());
    }
}
