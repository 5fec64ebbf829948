/*
 * Covers the login screen against the stub server. It checks the links to registration and
 * forgotten password, and that an empty name or empty password gives a toast with no dialog. A
 * rejected password must leave no user. A correct login must store the user, set the push alias
 * and tags, open the main menu and finish. Reopening then shows the saved phone, an empty password
 * field and no password kept in preferences.
 */
package com.telbetra.hct_driver.ui.login;

import static com.telbetra.hct_driver.AppDriver.PASSWORD;
import static com.telbetra.hct_driver.AppDriver.PHONE;
import static com.telbetra.hct_driver.AppDriver.click;
import static com.telbetra.hct_driver.AppDriver.lastToast;
import static com.telbetra.hct_driver.AppDriver.launch;
import static com.telbetra.hct_driver.AppDriver.next;
import static com.telbetra.hct_driver.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.ui.forgetPsd.ActForgetPsdActivity;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;
import com.telbetra.hct_driver.ui.regist.ActRegistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class ActLoginActivityTest {
    private static ActLoginActivity open() {
        return launch(ActLoginActivity.class, ActLoginActivity.getCallingIntent(App.getInstance()));
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void loginChecksFieldsThenOpensMainMenu() {
        // The stub server is chosen before launch so every call below goes to it.
        AppDriver.useStubServer();
        ActLoginActivity login = open();
        assertTrue(AppDriver.texts(login).contains("没有账号? 立即注册"));
        // These links open other screens without finishing login, so the same instance is used for
        // the rest of the test.
        click(login, R.id.ly_notusername);
        assertEquals(ActRegistActivity.class, next(login).getClass());
        click(login, R.id.tv_forgetpsd);
        assertEquals(ActForgetPsdActivity.class, next(login).getClass());

        click(login, R.id.bt_login);
        assertEquals("请输入用户名", lastToast());
        type(login, R.id.et_user_name, PHONE);
        click(login, R.id.bt_login);
        assertEquals("请输入密码", lastToast());
        // Field checks fail before any request is made, so no progress dialog has appeared.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.et_psd_l, "wrong");
        click(login, R.id.bt_login);
        AppDriver.waitForToast("手机号或密码错误");
        // A rejected login must not leave a user behind in the App.
        assertNull(App.getInstance().getUser());
        assertFalse(login.isFinishing());

        type(login, R.id.et_psd_l, PASSWORD);
        click(login, R.id.bt_login);
        AppDriver.waitForToast("登录成功");
        User user = App.getInstance().getUser();
        assertEquals(PHONE, user.getMobileNumber());
        // The user model saved in preferences carries the same token as the one held in memory.
        assertEquals(user.getToken(), App.getInstance().getPrefser().get(Constant.USER_MODEL, User.class, null).getToken());
        // The push alias is the user's id, and the tag set holds only "release".
        assertEquals(user.getId(), JPushInterface.getAlias());
        assertEquals(java.util.Collections.singleton("release"), JPushInterface.getTags());
        assertEquals(ActMainMenuActivity.class, next(login).getClass());
        assertTrue(login.isFinishing());

        ActLoginActivity again = open();
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.et_user_name)).getText().toString());
        // Only the phone is filled in again; the password is neither shown nor kept under its
        // preference key.
        assertEquals("", ((EditText) again.findViewById(R.id.et_psd_l)).getText().toString());
        assertFalse(App.getInstance().getPrefser().contains(Constant.USER_PSD_KEY));
    }
}
