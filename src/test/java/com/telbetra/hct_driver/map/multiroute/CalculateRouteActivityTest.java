/*
 * Drives the route-planning screen under Robolectric and checks its route-info line and the last
 * text given to the TTS manager. openRoute starts the screen from a bare host activity toward a
 * fixed destination, and openStrategies opens the settings popup and returns its check boxes in a
 * fixed order. The first test ticks strategies in the popup, then checks that the route is planned
 * again with them and that the popup reopens with the same boxes ticked. The second test checks
 * that a choice outlives a new App built over the same stored preferences. The settle hook runs
 * after each test.
 */
package com.telbetra.hct_driver.map.multiroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.map.multiroute.Bean.StrategyBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalculateRouteActivityTest {
    /**
     * Destination handed to the screen; every expected route-info sentence ends with it, so
     * changing it changes each expected string.
     */
    private static final String ADDRESS = "北京首都国际机场T3";

    /**
     * A plain Activity hosts only the startActivity call; AppDriver.next then takes the screen it
     * started, and idle lets pending main-thread work run before any text is read.
     */
    private static Activity openRoute() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CalculateRouteActivity.startActivity(caller, ADDRESS);
        Activity route = AppDriver.next(caller);
        AppDriver.idle();
        return route;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the strategy popup; returns its four rows' check boxes. */
    private static CheckBox[] openStrategies(Activity route, PopupWindow[] shown) {
        AppDriver.click(route, R.id.navi_setting);
        // The popup is taken as the latest one recorded on the application's shadow, so this must
        // follow the click with no other popup shown in between.
        PopupWindow popup = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup leaves through a one-slot array because the method already returns the check
        // boxes; callers need it to dismiss the popup.
        shown[0] = popup;
        ListView list = (ListView) popup.getContentView().findViewById(R.id.strategy_choose_list);
        assertEquals(4, list.getChildCount());
        CheckBox[] checks = new CheckBox[4];
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            names[i] = ((TextView) row.findViewById(R.id.strategy_name)).getText().toString();
            checks[i] = (CheckBox) row.findViewById(R.id.strategy_check);
        }
        // Fixes the row order, so callers index checks 0 to 3 in exactly this order.
        assertEquals(Arrays.asList("躲避拥堵", "避免收费", "不走高速", "高速优先"), Arrays.asList(names));
        return checks;
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void showsPointsSpeaksRouteAndRecalculatesWithChosenStrategies() {
        Activity route = openRoute();
        assertTrue(text(route, R.id.navi_address_start).startsWith("我的位置"));
        assertEquals(ADDRESS, text(route, R.id.navi_address_end));
        String first = "路线规划成功，从我的位置到" + ADDRESS + "，策略：默认";
        assertEquals(first, text(route, R.id.navi_route_info));
        // The same sentence must reach both the screen and the speech engine.
        assertEquals(first, App.mTtsManager.getLastText());

        PopupWindow[] popup = new PopupWindow[1];
        CheckBox[] checks = openStrategies(route, popup);
        for (CheckBox c : checks) {
            assertFalse(c.isChecked());
        }
        ((View) checks[0].getParent()).performClick();
        checks[3].performClick();
        // Closing through this view is what sets off the replanning checked below; idle lets it
        // run.
        popup[0].getContentView().findViewById(R.id.click_to_dismiss).performClick();
        AppDriver.idle();
        assertFalse(popup[0].isShowing());
        String second = "路线规划成功，从我的位置到" + ADDRESS + "，策略：躲避拥堵、高速优先";
        assertEquals(second, text(route, R.id.navi_route_info));
        assertEquals(second, App.mTtsManager.getLastText());

        // Reopening must show the ticks from the applied choice rather than from the popup just
        // closed.
        checks = openStrategies(route, popup);
        assertTrue(checks[0].isChecked() && !checks[1].isChecked() && !checks[2].isChecked() && checks[3].isChecked());
    }

    @Test
    public void savedStrategiesSurviveARestart() throws Exception {
        Activity route = openRoute();
        PopupWindow[] popup = new PopupWindow[1];
        CheckBox[] checks = openStrategies(route, popup);
        checks[1].performClick();
        checks[2].performClick();
        // Closed directly here, not through click_to_dismiss; the restored choice checked below
        // must come through this path as well.
        popup[0].dismiss();
        AppDriver.idle();
        route.finish();

        App fresh = new App(); // a restart: a new App over the same stored preferences
        // attachBaseContext is protected on ContextWrapper, so reflection gives the new App the
        // running base context, and with it the stored preferences, before onCreate reads them.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(fresh, App.getInstance().getBaseContext());
        fresh.onCreate();
        StrategyBean bean = fresh.getStrategyBean();
        // Boxes 1 and 2 map to the cost and avoid-highway flags; the other two flags stay off.
        assertTrue(!bean.isCongestion() && bean.isCost() && bean.isAvoidhightspeed() && !bean.isHightspeed());
        // A fresh route screen names the two saved strategies in popup order.
        assertEquals("路线规划成功，从我的位置到" + ADDRESS + "，策略：避免收费、不走高速", text(openRoute(), R.id.navi_route_info));
    }
}
