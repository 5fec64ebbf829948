/*
 * Checks the server-setting screen reached from login. It shows the stored address, saves a new
 * one to preferences, closes, and rebuilds the Retrofit base URL from it, so a later login goes to
 * that server. Clearing the field removes the stored key and returns the base URL to the build's
 * API endpoint.
 */
package com.telbetra.hct_driver.ui.config;

import static com.telbetra.hct_driver.AppDriver.click;
import static com.telbetra.hct_driver.AppDriver.launch;
import static com.telbetra.hct_driver.AppDriver.next;
import static com.telbetra.hct_driver.AppDriver.server;
import static com.telbetra.hct_driver.AppDriver.texts;
import static com.telbetra.hct_driver.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.github.pwittchen.prefser.library.Prefser;
import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.BuildConfig;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.net.RetrofitUtils;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActConfigActivityTest {
    /**
     * Launches the login screen, taps its config button and returns the screen that click started.
     */
    private static Activity openFromLogin() {
        ActLoginActivity login = launch(ActLoginActivity.class, ActLoginActivity.getCallingIntent(App.getInstance()));
        click(login, R.id.bt_config);
        return next(login);
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void serverSettingStoresAddressAndAppUsesIt() {
        Prefser prefs = App.getInstance().getPrefser();
        // A value stored before opening shows that the screen loads the saved address into its
        // field.
        prefs.put(Constant.CONFIG_IP, "127.0.0.1:1");
        Activity config = openFromLogin();
        assertEquals(ActConfigActivity.class, config.getClass());
        assertTrue(texts(config).contains("127.0.0.1:1"));

        // The test server's own address, so the login below can only succeed if the app really
        // uses the saved value.
        String address = server().address();
        type(config, R.id.dt_ip, address);
        click(config, R.id.finish);
        assertEquals(address, prefs.get(Constant.CONFIG_IP, String.class, ""));
        assertTrue(config.isFinishing());
        assertEquals("http://" + address + "/", RetrofitUtils.getRetrofit().baseUrl().toString());

        ActLoginActivity login = launch(ActLoginActivity.class, ActLoginActivity.getCallingIntent(App.getInstance()));
        type(login, R.id.et_user_name, AppDriver.PHONE);
        type(login, R.id.et_psd_l, AppDriver.PASSWORD);
        click(login, R.id.bt_login);
        // waitForNext is used because login answers over the network and opens the menu later.
        assertEquals(ActMainMenuActivity.class, AppDriver.waitForNext(login).getClass());

        config = openFromLogin();
        assertTrue(texts(config).contains(address));
        // An empty field means no setting: the key is removed rather than stored empty, and the
        // default endpoint comes back.
        type(config, R.id.dt_ip, "");
        click(config, R.id.finish);
        assertFalse(prefs.contains(Constant.CONFIG_IP));
        assertTrue(config.isFinishing());
        assertEquals(BuildConfig.API_ENDPOINT, RetrofitUtils.getRetrofit().baseUrl().toString());
    }
}
