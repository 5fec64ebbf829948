/*
 * Drives SearchAddressActivity under Robolectric. The passed address fills the editable search
 * field; clearing it shows the no-data tip and makes navi only show a toast, and otherwise navi
 * shows a MapNaviDialog. The dialog's choices start the AMAP_PACKAGE or BAIDU_PACKAGE app through
 * its URI scheme when that package is installed, or open the in-app CalculateRouteActivity.
 * Choosing a map app that is missing shows a toast, starts nothing and leaves the dialog open.
 */
package com.telbetra.hct_driver.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.map.multiroute.CalculateRouteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchAddressActivityTest {
    private static final String ADDRESS = "北京市朝阳区建国路88号";

    /**
     * A bare Activity starts the screen, and AppDriver.next opens the intent it sent, as the
     * system would.
     */
    private static Activity openAddress(String address) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchAddressActivity.startActivity(caller, address);
        return AppDriver.next(caller);
    }

    /** Taps navi and returns the shown MapNaviDialog. */
    private static PopupWindow openNaviDialog(Activity screen) {
        AppDriver.click(screen, R.id.navi);
        // The dialog is found as the latest popup window on the application's shadow.
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(popup instanceof MapNaviDialog && popup.isShowing());
        return popup;
    }

    private static void choose(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        AppDriver.idle();
    }

    /**
     * Registers the package with Robolectric's package manager, so the screen treats that map app
     * as installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(App.getInstance().getPackageManager()).installPackage(info);
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void showsEditableAddressClearsItAndOpensNaviDialog() {
        Activity screen = openAddress(ADDRESS);
        EditText edit = (EditText) screen.findViewById(R.id.search_address);
        assertEquals(ADDRESS, edit.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data_tip).getVisibility());
        AppDriver.click(screen, R.id.search_cancel);
        assertEquals("", edit.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data_tip).getVisibility());
        AppDriver.click(screen, R.id.navi);
        assertEquals("请先输入地址", AppDriver.lastToast());
        // No popup at all is created for an empty address.
        assertNull(shadowOf(App.getInstance()).getLatestPopupWindow());
        AppDriver.type(screen, R.id.search_address, "上海虹桥站");
        // Typing text hides the tip again.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data_tip).getVisibility());
        openNaviDialog(screen);
    }

    @Test
    public void choicesStartInstalledMapAppsOrInAppRoute() {
        install(SearchAddressActivity.AMAP_PACKAGE);
        install(SearchAddressActivity.BAIDU_PACKAGE);
        Activity screen = openAddress(ADDRESS);
        PopupWindow popup = openNaviDialog(screen);
        choose(popup, R.id.map_navi_amap);
        // The result is a view intent bound to the app's package, with the address in its keyword
        // parameter; the dialog closes after a choice.
        Intent amap = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, amap.getAction());
        assertEquals(SearchAddressActivity.AMAP_PACKAGE, amap.getPackage());
        assertEquals("androidamap", amap.getData().getScheme());
        assertEquals(ADDRESS, amap.getData().getQueryParameter("keyword"));
        assertFalse(popup.isShowing());

        // Each choice needs a new tap on navi, since the dialog closed after the previous one.
        choose(openNaviDialog(screen), R.id.map_navi_baidu);
        Intent baidu = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchAddressActivity.BAIDU_PACKAGE, baidu.getPackage());
        assertEquals("baidumap", baidu.getData().getScheme());
        assertEquals(ADDRESS, baidu.getData().getQueryParameter("query"));

        choose(openNaviDialog(screen), R.id.map_navi_app);
        Activity route = AppDriver.next(screen);
        assertEquals(CalculateRouteActivity.class, route.getClass());
        // The route screen shows the address it was given.
        assertTrue(AppDriver.texts(route).contains(ADDRESS));
    }

    @Test
    public void mapAppNotInstalledToastsAndStartsNothing() {
        // Nothing is installed in this test, so both map choices fail.
        Activity screen = openAddress(ADDRESS);
        PopupWindow popup = openNaviDialog(screen);
        choose(popup, R.id.map_navi_amap);
        assertEquals("未安装高德地图", AppDriver.lastToast());
        choose(popup, R.id.map_navi_baidu);
        assertEquals("未安装百度地图", AppDriver.lastToast());
        // Neither failed choice starts an activity, and the dialog stays open for another choice.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(popup.isShowing());
    }
}
