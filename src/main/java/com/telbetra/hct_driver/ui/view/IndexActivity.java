/*
 * Routes at launch: if App holds a user it opens the main menu, otherwise the login screen, and
 * then it closes itself.
 */
package com.telbetra.hct_driver.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Navigator;

/**
 * 启动页: a stored user with a token goes to the main menu, anyone else to login.
 */
public class IndexActivity extends AppCompatActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, IndexActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator navigator = App.getInstance().getAppComponent().navigator();
        if (App.getInstance().getUser() != null) {
            navigator.navigateToMainMenu(this);
        } else {
            navigator.navigateToActLogin(this);
        }
        // Finishing right away keeps this screen out of the back stack, so pressing back on the
        // next screen does not return here.
        finish();
    }
}
