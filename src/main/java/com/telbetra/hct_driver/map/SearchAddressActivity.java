/*
 * Screen for editing a destination address and starting navigation to it. The address comes from
 * the intent extra into an edit field. A text watcher keeps the empty tip and the cancel icon in
 * step with the trimmed text. Tapping navi opens MapNaviDialog, which calls back one of three
 * mapNaviTo methods. Two of them open an external map app by URI, after a package check and with a
 * catch for a missing handler. The third starts CalculateRouteActivity. The dialog is closed only
 * after a navigation actually starts, or when the activity is destroyed.
 */
package com.telbetra.hct_driver.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.map.multiroute.CalculateRouteActivity;

import nucleus.presenter.Presenter;

/**
 * Shows an address to navigate to; navi offers the AMap app, the Baidu app or the in-app route.
 */
public class SearchAddressActivity extends BaseActivity<Presenter> implements MapNaviDialog.MapNaviListener {
    public static final String EXTRA_ADDRESS = "address";
    /**
     * Package names that startMapApp checks for and pins each map intent to.
     */
    static final String AMAP_PACKAGE = "com.autonavi.minimap";
    static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    @BindView(R.id.navi)
    TextView tv_navi;
    @BindView(R.id.search_cancel)
    ImageView mSearchCancel;
    @BindView(R.id.tv_no_data_tip)
    TextView mNoDataTip;

    private EditText mAddressEdit;
    /**
     * Holds the latest dialog; each navi tap creates a new one and replaces it.
     */
    private MapNaviDialog mNaviDialog;

    /**
     * Callers pass the address through EXTRA_ADDRESS, which onCreate reads back.
     */
    public static void startActivity(Context context, String address) {
        Intent intent = new Intent(context, SearchAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_search_address_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.map_search_address_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAddressEdit = (EditText) findViewById(R.id.search_address);
        // Attached before setText so the initial address also updates the tip through the watcher.
        mAddressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEmptyTip();
            }
        });
        mAddressEdit.setText(StringUtil.getDefultString(getIntent().getStringExtra(EXTRA_ADDRESS)));
        // Moves the cursor to the end of the prefilled address.
        mAddressEdit.setSelection(mAddressEdit.length());
        updateEmptyTip();
        mSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher, which shows the tip and hides this icon.
                mAddressEdit.setText("");
            }
        });
        tv_navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed address is checked, so a field holding only spaces gets the toast
                // and no dialog.
                if (StringUtil.isEmpty(getAddress())) {
                    ToastUtils.showMessage(R.string.map_address_empty);
                    return;
                }
                mNaviDialog = new MapNaviDialog(SearchAddressActivity.this, SearchAddressActivity.this);
                mNaviDialog.showAtLocation(tv_navi, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    private void updateEmptyTip() {
        boolean empty = StringUtil.isEmpty(getAddress());
        // The tip and the cancel icon are never visible at the same time.
        mNoDataTip.setVisibility(empty ? View.VISIBLE : View.GONE);
        mSearchCancel.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private String getAddress() {
        // Every caller gets the trimmed text, so URIs and the route screen never see leading or
        // trailing spaces.
        return mAddressEdit.getText().toString().trim();
    }

    @Override
    public void mapNaviToAmap() {
        // Uri.encode escapes the app name and address, so spaces or '&' in the address cannot
        // split the query string.
        Uri uri = Uri.parse("androidamap://keywordNavi?sourceApplication=" + Uri.encode(getString(R.string.app_name))
                + "&keyword=" + Uri.encode(getAddress()) + "&style=2");
        startMapApp(AMAP_PACKAGE, uri, R.string.map_amap_not_installed);
    }

    @Override
    public void mapNaviToBaidu() {
        Uri uri = Uri.parse("baidumap://map/navi?query=" + Uri.encode(getAddress())
                + "&src=" + Uri.encode(getPackageName()));
        startMapApp(BAIDU_PACKAGE, uri, R.string.map_baidu_not_installed);
    }

    /**
     * Closes the dialog before leaving for the in-app route screen.
     */
    @Override
    public void mapNaviToApp() {
        dismissNaviDialog();
        CalculateRouteActivity.startActivity(this, getAddress());
    }

    /** Starts the map app by its URI when the package manager knows it, else shows the toast. */
    private void startMapApp(String packageName, Uri uri, int notInstalledMsg) {
        if (!isInstalled(packageName)) {
            ToastUtils.showMessage(notInstalledMsg);
            return;
        }
        // The intent is pinned to the package, so the URI opens only that app and never a chooser.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        try {
            startActivity(intent);
            // Dismissing only after a successful start leaves the dialog open after a failure, so
            // another option can be chosen.
            dismissNaviDialog();
        } catch (ActivityNotFoundException e) {
            // Reached when the package exists but nothing in it handles the URI; the same toast as
            // for a missing app is shown.
            ToastUtils.showMessage(notInstalledMsg);
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks only whether the package exists; NameNotFoundException means it does
            // not.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void dismissNaviDialog() {
        if (mNaviDialog != null && mNaviDialog.isShowing()) {
            mNaviDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a still-showing dialog before the activity goes away.
        dismissNaviDialog();
        super.onDestroy();
    }
}
