/*
 * Walks registration from the login screen. The get-code button is enabled only for a full phone
 * number, and requesting a code starts a countdown that disables it and the phone field. Each
 * submit then toasts the first missing or wrong field, in a fixed order. A wrong code keeps the
 * screen open. The code the server sent registers the user, opens the main menu and finishes both
 * the login and registration screens.
 */
package com.telbetra.hct_driver.ui.regist;

import static com.telbetra.hct_driver.AppDriver.click;
import static com.telbetra.hct_driver.AppDriver.lastToast;
import static com.telbetra.hct_driver.AppDriver.next;
import static com.telbetra.hct_driver.AppDriver.type;
import static com.telbetra.hct_driver.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ActRegistActivityTest {
    private static final String PHONE = "13700000001";

    /**
     * Clicks register and expects exactly this toast as the latest one. Validation stops at the
     * first bad field, so fields are filled one per call in that order.
     */
    private static void submit(Activity regist, String toast) {
        click(regist, R.id.bt_regist);
        assertEquals(toast, lastToast());
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void registerWithCodeFromServerOpensMainMenu() {
        AppDriver.useStubServer();
        ActLoginActivity login = AppDriver.launch(ActLoginActivity.class, ActLoginActivity.getCallingIntent(App.getInstance()));
        click(login, R.id.ly_notusername);
        Activity regist = next(login);
        Button getCode = regist.findViewById(R.id.bt_getCode);
        // Seven digits leave the button disabled, and the eleven digits of PHONE enable it.
        type(regist, R.id.et_phone, "1370000");
        assertFalse(getCode.isEnabled());
        type(regist, R.id.et_phone, PHONE);
        assertTrue(getCode.isEnabled());
        click(regist, R.id.bt_getCode);
        waitForToast("验证码已发送");
        assertFalse(getCode.isEnabled());
        // One second on the clock, followed by idle, runs a countdown tick. The text then reads
        // 29S, so the countdown starts from 30.
        AppDriver.clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppDriver.idle();
        assertEquals("获取验证码29S", getCode.getText().toString());
        // Child 1 of the phone field is disabled during the countdown.
        assertFalse(((ViewGroup) regist.findViewById(R.id.et_phone)).getChildAt(1).isEnabled());

        submit(regist, "请输入姓名");
        type(regist, R.id.et_name, "李四");
        submit(regist, "请输入验证码");
        type(regist, R.id.et_code, "x");
        submit(regist, "请输入密码");
        type(regist, R.id.et_psd, "abc123");
        submit(regist, "请再次输入新密码");
        type(regist, R.id.et_re_psd, "abc124");
        submit(regist, "两次新密码不一致,请重新输入新密码");
        // After the mismatch, the wrongly repeated password must not remain as visible text.
        assertTrue(AppDriver.texts(regist).stream().noneMatch("abc124"::equals));
        type(regist, R.id.et_re_psd, "abc123");
        click(regist, R.id.bt_regist);
        // "x" is not the sent code, so the server rejects it and the screen stays open.
        waitForToast("验证码错误");
        assertFalse(regist.isFinishing());

        // The code the server sent to PHONE makes this attempt succeed.
        type(regist, R.id.et_code, AppDriver.server().lastCode(PHONE));
        click(regist, R.id.bt_regist);
        waitForToast("注册成功");
        assertEquals(PHONE, App.getInstance().getUser().getMobileNumber());
        assertEquals(ActMainMenuActivity.class, next(regist).getClass());
        assertTrue(login.isFinishing());
        assertTrue(regist.isFinishing());
    }
}
