/*
 * Exercises the order-detail screen as the app's Navigator opens it against the stub server, using
 * order ids whose task type and status are noted where each is opened. open waits until the order
 * number is shown; has checks that texts are present; rows and row reach the destination list;
 * dialog and sure handle the confirmation dialog; and Lists counts date-switch posts on the bus.
 * The tests cover layout per task type, confirming and completing an order, confirming cash on an
 * order or a group row, a refused confirmation from a stale screen, dialing phones and opening
 * addresses.
 */
package com.telbetra.hct_driver.ui.orderDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.provider.BusProvider;
import com.telbetra.hct_driver.common.widget.BaseDialog;
import com.telbetra.hct_driver.map.SearchAddressActivity;
import com.telbetra.hct_driver.module.EventObj.EventSwitchDateType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Order detail as Navigator opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ActOrderDetailActivityTest {
    /**
     * Today with zero-padded month and day; where the screen drops that padding, replace(".0",
     * ".") turns a month of 03 into 3 and a day of 05 into 5.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy.MM.dd").format(new Date());

    /** Counts "switch_date_event_tag" posts: what the order lists listen to. */
    public static class Lists {
        /**
         * Posts received so far; the tests wait for exactly one.
         */
        int told;

        /**
         * Subscribes on the main thread with the tag the order lists use, so it counts the same
         * posts they would get.
         */
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(EventSwitchDateType.TAG)})
        public void onSwitch(EventSwitchDateType e) {
            told++;
        }
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void transfersShowGroupRowsByTaskType() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        Activity pickup = open(menu, "1001"); // type 0 at the airport, status 1
        has(pickup, "接", "日期:", "3大1小", "举牌接机", "人数2大1小/王先生", "航班:", "T3 CA1502 10:30 抵达", "目的地:",
                "北京王府井大饭店 王府井大街57号", "赵调度", "需儿童座椅", "￥200.00", "确认订单");
        // For a pickup the venue block and the order-level cash button are hidden, since cash is
        // handled per row.
        assertEquals(View.GONE, pickup.findViewById(R.id.rl_venue).getVisibility());
        assertEquals(View.GONE, pickup.findViewById(R.id.bt_cash).getVisibility());
        // Two destination rows: the first hides its cash button and hotel block, the second hides
        // its cash block.
        assertEquals(2, rows(pickup).getChildCount());
        assertEquals(View.GONE, row(pickup, 0, R.id.bt_cash).getVisibility());
        assertEquals(View.GONE, row(pickup, 0, R.id.rl_hotel).getVisibility());
        assertEquals(View.GONE, row(pickup, 1, R.id.rl_cash).getVisibility());
        assertEquals(View.GONE, pickup.findViewById(R.id.ly_finish).getVisibility());
        // The task time shows month and day without leading zeros, hence the replace on TODAY.
        assertTrue(text(pickup.findViewById(R.id.ly_task_state), R.id.tv_time).startsWith("任务时间 " + TODAY.replace(".0", ".") + " 10:00至"));

        Activity dropoff = open(menu, "1002"); // type 1 at the station, status 2
        has(dropoff, "送", "班次:", "G15 16:00 发车", "上车点:", "国贸大酒店 建国门外大街1号", "完成任务");
        // Status 2 offers cash collection on the row.
        assertEquals(View.VISIBLE, row(dropoff, 0, R.id.bt_cash).getVisibility());

        Activity city = open(menu, "1003"); // type 2, group cash received
        has(city, "市", "北京站东口", "颐和园北宫门", "周导 13500000001", TODAY + " 08:30:00", "暂无", "张师傅",
                "已于" + TODAY + " 08:40:00 收款");
        // Type 2 hides the date field and the row's address block.
        assertEquals(View.GONE, city.findViewById(R.id.dt_date).getVisibility());
        assertEquals(View.GONE, row(city, 0, R.id.rl_address).getVisibility());
        assertEquals(View.GONE, row(city, 0, R.id.bt_cash).getVisibility());
    }

    @Test
    public void toursShowTheirRowsItineraryAndFinishedTimes() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        Activity group = open(menu, "1004"); // type 3, status 2, cash unreceived
        has(group, "团", "线路:", "北京三日游", "集合时间:", "用车时间:", "天安门广场东侧", "吴导 13500000002", "￥500.00", "确认收款", "完成任务");
        assertEquals(View.GONE, group.findViewById(R.id.ly_place_info).getVisibility());

        Activity scenic = open(menu, "1005"); // type 5, status 1
        has(scenic, "景", "德胜门箭楼", "D1", "第1天:", "德胜门集合, 八达岭长城", "D2", "第2天:", "确认订单");
        assertEquals(View.GONE, scenic.findViewById(R.id.bt_cash).getVisibility());

        Activity done = open(menu, "1007"); // type 5, status 3, cash received
        has(done, "张师傅", "D2");
        // Received time is a padded date at 17:00:00, while the finish time allows unpadded month
        // and day and shows minutes only.
        assertTrue(text(done, R.id.tv_driver_time).matches("已于\\d{4}\\.\\d\\d\\.\\d\\d 17:00:00 收款"));
        assertEquals(View.GONE, done.findViewById(R.id.ly_task_state).getVisibility());
        assertTrue(text(done, R.id.tv_plan_time).startsWith("任务时间 "));
        assertTrue(text(done, R.id.tv_finish_time).matches("实际完成时间:\\d{4}\\.\\d+\\.\\d+ 17:30"));
    }

    @Test
    public void confirmOrderTellsTheListsAndShowsStatus2() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        // Registered before the action so its post is counted, and unregistered at the end so
        // later tests do not feed it.
        Lists lists = listen();
        Activity a = open(menu, "1001");
        AppDriver.click(a, R.id.bt_state_button);
        Dialog d = dialog("确定确认该订单?");
        assertEquals(View.VISIBLE, d.findViewById(R.id.base_dialog_cancel).getVisibility());
        sure(d);
        AppDriver.waitForToast("确认成功");
        // After confirming, the state button changes to the complete-task label shown for status
        // 2.
        AppDriver.waitUntil(() -> AppDriver.texts(a).contains("完成任务"));
        AppDriver.waitUntil(() -> lists.told == 1);
        BusProvider.getInstance().unregister(lists);
    }

    @Test
    public void completeWarnsOfUnreceivedCashThenClosesAndTellsTheLists() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        Lists lists = listen();
        // With all cash received the prompt is the plain one; cancelling leaves the screen open.
        Activity received = open(menu, "1003"); // all cash received: the plain prompt
        AppDriver.click(received, R.id.bt_state_button);
        Dialog plain = dialog("确定完成任务?");
        plain.findViewById(R.id.base_dialog_cancel).performClick();
        AppDriver.idle();
        assertFalse(received.isFinishing());

        Activity a = open(menu, "1002"); // group 3003 cash unreceived
        AppDriver.click(a, R.id.bt_state_button);
        // An unreceived group payment puts a warning line, with its line break, ahead of the same
        // question.
        sure(dialog("你有未确认的现收款项,\n确定完成任务?"));
        AppDriver.waitForToast("任务已完成");
        assertTrue(a.isFinishing());
        AppDriver.waitUntil(() -> lists.told == 1);
        BusProvider.getInstance().unregister(lists);
        // Reopening the completed order shows the finish block with today's date.
        Activity again = open(menu, "1002");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_finish).getVisibility());
        assertTrue(text(again, R.id.tv_finish_time).startsWith("实际完成时间:" + TODAY.replace(".0", ".")));
    }

    @Test
    public void confirmCashOfOrderAndOfGroupShowsWhoReceivedIt() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        Activity tour = open(menu, "1004");
        // Confirming order-level cash on a tour fills in the receiving driver and time and hides
        // the button.
        AppDriver.click(tour, R.id.bt_cash);
        sure(dialog("确认收到该款项?"));
        AppDriver.waitForToast("收款成功");
        AppDriver.waitUntil(() -> AppDriver.texts(tour).contains("张师傅"));
        assertTrue(text(tour, R.id.tv_driver_time).startsWith("已于" + TODAY));
        assertEquals(View.GONE, tour.findViewById(R.id.bt_cash).getVisibility());

        // Clears the toast recorded by the first confirmation before the second waits for the same
        // text.
        ShadowToast.reset();
        Activity transfer = open(menu, "1002");
        row(transfer, 0, R.id.bt_cash).performClick();
        sure(dialog("确认收到该款项?"));
        AppDriver.waitForToast("收款成功");
        AppDriver.waitUntil(() -> AppDriver.texts(transfer).contains("张师傅"));
        assertTrue(text(rows(transfer).getChildAt(0), R.id.tv_driver_time).startsWith("已于" + TODAY));
        assertEquals(View.GONE, row(transfer, 0, R.id.bt_cash).getVisibility());
    }

    @Test
    public void failedCashConfirmationToastsAndReloads() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        Activity first = open(menu, "1004");
        // Two screens of one order: paying from the first leaves the second still showing the cash
        // button.
        Activity stale = open(menu, "1004");
        AppDriver.click(first, R.id.bt_cash);
        sure(dialog("确认收到该款项?"));
        AppDriver.waitForToast("收款成功");
        AppDriver.click(stale, R.id.bt_cash); // still offered on the older screen
        sure(dialog("确认收到该款项?"));
        // The server refuses the second confirmation; the screen then reloads and shows the cash
        // as already received.
        AppDriver.waitForToast("收款失败");
        AppDriver.waitUntil(() -> AppDriver.texts(stale).contains("张师傅"));
        assertEquals(View.GONE, stale.findViewById(R.id.bt_cash).getVisibility());
    }

    @Test
    public void phoneDialogsAndGuideIconDialTheNumber() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        Activity a = open(menu, "1001");
        // The passenger phone icon lists two numbers; tapping the second dials it and closes the
        // dialog.
        row(a, 0, R.id.iv_call_phone).performClick();
        assertEquals(Arrays.asList("王先生 13700000001", "王太太 13700000002"), tapInDialog(1));
        assertDialed(a, "tel:13700000002");
        // The operator name lists a single number.
        row(a, 0, R.id.tv_operationName).performClick();
        assertEquals(Arrays.asList("赵调度 13600000001"), tapInDialog(0));
        assertDialed(a, "tel:13600000001");

        Activity tour = open(menu, "1004");
        // The guide icon dials straight away with no dialog.
        AppDriver.click(tour, R.id.iv_call_phone_guide);
        assertDialed(tour, "tel:13500000002");
    }

    @Test
    public void navigationIconsOpenTheAddressScreen() {
        Activity menu = AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        Activity tour = open(menu, "1004");
        // The venue icon starts the address screen showing the venue address.
        AppDriver.click(tour, R.id.iv_venue_navi);
        Activity search = AppDriver.next(tour);
        assertTrue(search instanceof SearchAddressActivity && AppDriver.texts(search).contains("天安门广场东侧"));

        Activity city = open(menu, "1003");
        // Row icons start the address screen with the address passed as an extra, read from the
        // started intent.
        row(city, 0, R.id.iv_hotel_navi).performClick();
        assertEquals("永安路175号", addressOpened(city));
        row(city, 0, R.id.iv_destination_navi).performClick();
        assertEquals("北京站东口", addressOpened(city));
    }

    /**
     * Opens the order the way the app does, then waits for "HCT" plus the id to appear, which
     * means the detail has loaded.
     */
    private static Activity open(Activity menu, String id) {
        App.getInstance().getAppComponent().navigator().navigateToOrderDetail(menu, id, LaunchType.LAUNCH_TYPE_FROM_NOMEL);
        Activity a = AppDriver.next(menu);
        AppDriver.waitUntil(() -> AppDriver.texts(a).contains("HCT" + id));
        return a;
    }

    private static Lists listen() {
        Lists lists = new Lists();
        BusProvider.getInstance().register(lists);
        return lists;
    }

    /**
     * Checks each text separately; a failure names the missing one and lists everything shown.
     */
    private static void has(Activity a, String... texts) {
        List<String> shown = AppDriver.texts(a);
        for (String t : texts) {
            assertTrue(t + " not in " + shown, shown.contains(t));
        }
    }

    private static String text(Activity a, int id) {
        // Searches from the window's decor view and reuses the View overload below.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rc_destination);
    }

    private static View row(Activity a, int position, int id) {
        // getChildAt counts laid-out children, so position is an index among the rows currently on
        // screen.
        return rows(a).getChildAt(position).findViewById(id);
    }

    private static Dialog dialog(String message) {
        // Waits until the latest dialog is a BaseDialog that is showing, then requires an exact
        // message match, line breaks included.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.base_dialog_msg)).getText().toString());
        return d;
    }

    /**
     * Presses confirm, runs pending work and checks that the dialog has closed.
     */
    private static void sure(Dialog d) {
        d.findViewById(R.id.base_dialog_sure).performClick();
        AppDriver.idle();
        assertFalse(d.isShowing());
    }

    /** The shown phone dialog's rows; taps one, checks the dialog closed. */
    private static List<String> tapInDialog(int position) {
        // Phone dialogs open without a network wait, so running pending work is enough before
        // reading the rows.
        AppDriver.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) d.findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.tv_info));
        }
        list.getChildAt(position).findViewById(R.id.tv_info).performClick();
        AppDriver.idle();
        assertFalse(d.isShowing());
        return shown;
    }

    private static void assertDialed(Activity a, String uri) {
        // getNextStartedActivity takes intents off the shadow's queue, so each dial is checked
        // once, in start order.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(uri, dial.getDataString());
    }

    /**
     * Takes the next started intent, checks that it targets the address screen and returns its
     * address extra.
     */
    private static String addressOpened(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchAddressActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(SearchAddressActivity.EXTRA_ADDRESS);
    }
}
