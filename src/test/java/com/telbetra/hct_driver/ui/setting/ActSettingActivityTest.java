/*
 * Tests the settings screen reached through main menu, me and settings. openSetting keeps the two
 * earlier screens in fields so logout can check that all three finish. By default the server
 * offers version 1.2.0, so confirming the dialog downloads that apk into DOWNLOAD_FILE_PATH and
 * starts an install intent. When the server's latest version equals the app's, only a toast
 * appears. Logout asks first: cancel keeps everything, and confirm clears the user, closes the
 * screens and starts login.
 */
package com.telbetra.hct_driver.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.widget.BaseDialog;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.telbetra.hct_driver.ui.view.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ActSettingActivityTest {
    /**
     * Set by openSetting and meaningful only in tests that call it.
     */
    private Activity main;
    private Activity me;

    /** Logs in and goes main menu -> 我 -> 设置. */
    private Activity openSetting() {
        main = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        AppDriver.click(main, R.id.tv_me);
        me = AppDriver.next(main);
        AppDriver.click(me, R.id.tv_setting);
        return AppDriver.next(me);
    }

    private static BaseDialog shownDialog() {
        // The latest dialog may be of another type, so the wait holds until it is a BaseDialog
        // that is showing.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (BaseDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Activity setting = openSetting();
        // The app shows 1.1.0, which is older than the 1.2.0 the server offers by default.
        assertEquals("当前版本1.1.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        AppDriver.click(setting, R.id.tv_version);
        BaseDialog dialog = shownDialog();
        assertTrue(text(dialog, R.id.base_dialog_msg).contains("1.2.0"));
        dialog.findViewById(R.id.base_dialog_sure).performClick();
        // The wait uses peek so the install intent stays recorded for the next line to take.
        AppDriver.waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The path of the intent's data is the downloaded file. It must have the expected name and
        // the same bytes as the server's copy.
        File apk = new File(install.getData().getPath());
        assertEquals(new File(Constant.DOWNLOAD_FILE_PATH, "hct_driver_1.2.0.apk"), apk);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server-data/stubserver/hct_driver_1.2.0.apk")),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void newestVersionToasts() {
        Activity setting = openSetting();
        // The server now reports 1.1.0, the app's own version, as the latest.
        AppDriver.server().setLatestVersion(12, "1.1.0", "hct_driver_1.1.0.apk", "");
        AppDriver.click(setting, R.id.tv_version);
        AppDriver.waitForToast("已是最新版本");
        // Either no dialog was ever shown, or the latest one is not a version-offer BaseDialog.
        assertTrue(ShadowDialog.getLatestDialog() == null || !(ShadowDialog.getLatestDialog() instanceof BaseDialog));
    }

    @Test
    public void logoutAsksThenClearsUserClosesScreensAndShowsLogin() {
        Activity setting = openSetting();
        AppDriver.click(setting, R.id.tv_logout);
        BaseDialog dialog = shownDialog();
        assertEquals("确认退出", text(dialog, R.id.base_dialog_msg));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.base_dialog_cancel).getVisibility());
        // Cancel must keep the user and leave settings open.
        dialog.findViewById(R.id.base_dialog_cancel).performClick();
        AppDriver.idle();
        assertTrue(App.getInstance().getUser() != null && !setting.isFinishing());

        AppDriver.click(setting, R.id.tv_logout);
        // Confirm must clear the user, finish all three screens, and start login from the
        // application context.
        shownDialog().findViewById(R.id.base_dialog_sure).performClick();
        AppDriver.idle();
        assertNull(App.getInstance().getUser());
        assertTrue(main.isFinishing() && me.isFinishing() && setting.isFinishing());
        Intent login = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(ActLoginActivity.class.getName(), login.getComponent().getClassName());

        // Logout also cleared the stored user, so after rereading it the start screen routes to
        // login.
        App.getInstance().initUser(); // as on the next start: reread the stored user
        IndexActivity index = AppDriver.launch(IndexActivity.class, IndexActivity.getCallingIntent(App.getInstance()));
        assertEquals(ActLoginActivity.class, AppDriver.next(index).getClass());
    }
}
