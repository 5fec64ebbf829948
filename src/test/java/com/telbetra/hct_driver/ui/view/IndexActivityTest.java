/*
 * Checks where the start screen leads. With no stored user it opens login; with a stored user
 * holding a token it opens the main menu. The start screen finishes in both cases. The first test
 * also checks that the app object built its components and TTS manager before any screen starts.
 */
package com.telbetra.hct_driver.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void startWithoutStoredUserShowsLogin() {
        App app = App.getInstance();
        assertNotNull(app.getAppComponent());
        assertNotNull(app.getApiComponent());
        assertNotNull(App.mTtsManager);
        IndexActivity index = AppDriver.launch(IndexActivity.class, IndexActivity.getCallingIntent(app));
        Activity next = AppDriver.next(index);
        assertEquals(ActLoginActivity.class, next.getClass());
        assertTrue(index.isFinishing());
    }

    @Test
    public void storedUserWithTokenOpensMainMenu() {
        AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        App app = App.getInstance();
        // Logging in stores the user under USER_MODEL with a non-null token, which is the
        // condition for opening the menu.
        assertNotNull(app.getPrefser().get(Constant.USER_MODEL, User.class, null).getToken());
        app.initUser(); // reads the stored user as a start does
        IndexActivity index = AppDriver.launch(IndexActivity.class, IndexActivity.getCallingIntent(app));
        // Because the user was reloaded from storage, the choice of the main menu rests on stored
        // data and not on state kept from the login screens.
        assertEquals(ActMainMenuActivity.class, AppDriver.next(index).getClass());
        assertTrue(index.isFinishing());
    }
}
