/*
 * Runs the forgot-password path against the test server. It requests a code, watches the countdown
 * tick on the shared test clock and rejects a wrong code, then accepts the code the server last
 * sent. The change screen that follows omits the old-password field, and the new password set
 * there must work for the next login. Finally it checks that destroying the screens stops the
 * countdown.
 */
package com.telbetra.hct_driver.ui.forgetPsd;

import static com.telbetra.hct_driver.AppDriver.click;
import static com.telbetra.hct_driver.AppDriver.next;
import static com.telbetra.hct_driver.AppDriver.type;
import static com.telbetra.hct_driver.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.ui.changePsd.ActChangePsdActivity;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ActForgetPsdActivityTest {
    private static final String PHONE = "13700000002";

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void codeThenNewPasswordThatNextLoginAccepts() {
        AppDriver.register("王五", PHONE, "111111");
        ActLoginActivity login = AppDriver.launch(ActLoginActivity.class, ActLoginActivity.getCallingIntent(App.getInstance()));
        click(login, R.id.tv_forgetpsd);
        Activity forget = next(login);
        type(forget, R.id.dt_phone, PHONE);
        click(forget, R.id.bt_getCode);
        waitForToast("验证码已发送");
        // The countdown runs on this TestScheduler, so time moves only when the test advances it.
        TestScheduler clock = AppDriver.clock;
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppDriver.idle();
        // One second after sending, the button shows 29 seconds left, so the countdown starts at
        // 30.
        assertEquals("获取验证码29S", countdown(forget));
        type(forget, R.id.et_code, "x");
        click(forget, R.id.bt_next);
        waitForToast("验证失败");
        assertFalse(forget.isFinishing());

        // The server records the code it sent to this phone, so the test types the real one.
        type(forget, R.id.et_code, AppDriver.server().lastCode(PHONE));
        click(forget, R.id.bt_next);
        waitForToast("验证成功");
        assertTrue(forget.isFinishing());
        Activity change = next(forget);
        assertEquals(ActChangePsdActivity.class, change.getClass());
        // Reached from the code check, the change screen hides the old-password field and asks
        // only for the new password twice.
        assertEquals(View.GONE, change.findViewById(R.id.old_psd).getVisibility());
        type(change, R.id.new_psd, "222222");
        type(change, R.id.re_new_psd, "222222");
        click(change, R.id.finish);
        AppDriver.waitUntil(change::isFinishing);
        assertEquals("修改成功", AppDriver.lastToast());

        assertEquals(ActMainMenuActivity.class, AppDriver.login(PHONE, "222222").getClass());

        AppDriver.settle(); // destroys the screens: the countdown stops with them
        // After settle the label must still read 29; a countdown left running with the screen gone
        // would show 28.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppDriver.idle();
        assertEquals("获取验证码29S", countdown(forget));
    }

    /**
     * Reads the get-code button, whose label carries the remaining seconds.
     */
    private static String countdown(Activity forget) {
        return ((TextView) forget.findViewById(R.id.bt_getCode)).getText().toString();
    }
}
