/*
 * Common lifecycle for the app's screens. onCreate lets subclasses prepare the presenter, then
 * fetches the navigator and the account manager, registers the screen with ExitUtil, inflates and
 * binds the layout and sets the title. One progress dialog, made on first use, serves
 * showWaitingDialog and dismissWaitingDialog, and onDestroy closes it and unregisters the screen.
 */
package com.telbetra.hct_driver.common.base;

import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Navigator;
import com.telbetra.hct_driver.common.internal.di.component.ApiComponent;
import com.telbetra.hct_driver.common.utils.ExitUtil;

import javax.inject.Inject;

import butterknife.ButterKnife;
import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

/**
 * Base screen: sets the layout, binds it, shows the title in the shared toolbar and keeps itself in
 * ExitUtil's list while alive.
 */
public abstract class BaseActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {
    public Toolbar toolbarView;
    public TextView toolbarTitleView;
    @Inject
    AccountManager accountManager;
    public Navigator navigator;
    private ProgressDialog waitingDialog;

    protected abstract int getLayoutResId();

    /**
     * Title for toolbar_title; null leaves it as the layout has it.
     */
    protected CharSequence getTitleName() {
        return null;
    }

    /**
     * Runs before Nucleus can make the presenter, so subclasses may wrap getPresenterFactory().
     */
    protected void injectorPresenter() {
    }

    protected ApiComponent getApiComponent() {
        return App.getInstance().getApiComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectorPresenter();
        super.onCreate(savedInstanceState);
        navigator = App.getInstance().getAppComponent().navigator();
        // Set directly from the platform here, replacing anything injection may have put in the
        // field.
        accountManager = AccountManager.get(this);
        ExitUtil.getInstance().activityList.add(this);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // inflated layout; the toolbar views are optional and can stay null, hence the null check
        // below.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        CharSequence title = getTitleName();
        if (title != null && toolbarTitleView != null) {
            toolbarTitleView.setText(title);
        }
    }

    public void showWaitingDialog(String message) {
        // Showing a dialog on a finishing screen can fail because its window is going away, so the
        // call is ignored then.
        if (isFinishing()) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            // Not cancelable, so only dismissWaitingDialog closes it; later calls reuse it with a
            // new message.
            waitingDialog.setCancelable(false);
        }
        waitingDialog.setMessage(message);
        waitingDialog.show();
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps its window from outliving the screen.
        dismissWaitingDialog();
        ExitUtil.getInstance().activityList.remove(this);
        super.onDestroy();
    }
}
