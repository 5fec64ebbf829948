/*
 * Drives the order list screen under Robolectric. Each test logs in through AppDriver, opens the
 * list from a main menu entry, and reads the pages through the helpers at the bottom. Every order
 * status has its own fragment, found by its "order_status" argument. state checks which view of
 * that fragment's multiStateView is shown, and orders reads row numbers only while the content
 * view is shown, so waiting on orders also waits out loading and errors. One test puts a local
 * HTTP gate between the app and the server, so replies can be forced to 503 and then restored.
 */
package com.telbetra.hct_driver.ui.orderList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.module.EventObj.EventSwitchDateType;
import com.telbetra.hct_driver.ui.config.ActConfigActivity;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActOrderLsitActivityTest {

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void allOrdersByStatusSwitchToTodayAndOpenARow() {
        // The all-orders entry fills status lists 1, 2 and 3 with four, three and three orders.
        // After the date switch below they hold today's subset: two, three and one.
        ActOrderLsitActivity list = open(AppDriver.PHONE, AppDriver.PASSWORD, R.id.tv_all_order);
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("全部订单", "今日", "待确认", "待完成", "已完成")));
        // All three lists share one condition because each fragment loads on its own. orders
        // returns "" while a list is not showing content, so the condition holds only once every
        // list shows these rows.
        AppDriver.waitUntil(() -> orders(list, 1).equals("HCT1005,HCT1001,HCT1008,HCT1009")
                && orders(list, 2).equals("HCT1004,HCT1003,HCT1002") && orders(list, 3).equals("HCT1007,HCT1006,HCT1010"));
        // Child 0 of status 1 is HCT1005, the first number expected above. Its visible texts must
        // include the tag, place, status and passenger count.
        assertTrue(texts(rows(list, 1).getChildAt(0)).containsAll(Arrays.asList("景", "八达岭长城", "待确认", "10大0小")));

        // toolbar_edit switches the date filter: titles change to the today variants and the lists
        // reload with fewer orders.
        AppDriver.click(list, R.id.toolbar_edit);
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("今日订单", "全部")));
        AppDriver.waitUntil(() -> orders(list, 1).equals("HCT1005,HCT1001")
                && orders(list, 2).equals("HCT1004,HCT1003,HCT1002") && orders(list, 3).equals("HCT1010"));

        // In today's view, child 1 of status 1 is HCT1001, so the detail intent must carry
        // order_id "1001", the number without its HCT prefix.
        rows(list, 1).getChildAt(1).findViewById(R.id.ly_root).performClick();
        // getNextStartedActivity removes the intent it returns from the recorded queue.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ActOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("order_id"));
        assertEquals(LaunchType.LAUNCH_TYPE_FROM_NOMEL, detail.getSerializableExtra("launch_tag"));
    }

    @Test
    public void listWithoutOrdersShowsEmptyView() {
        // This account has no orders, and it enters through the today entry instead of the
        // all-orders one.
        ActOrderLsitActivity list = open("13900139000", "654321", R.id.tv_today_order);
        // state walks up from empty_refresh to multiStateView, so true means the empty view is the
        // one shown in both lists 3 and 2.
        AppDriver.waitUntil(() -> state(list, 3, R.id.empty_refresh) && state(list, 2, R.id.empty_refresh));
        assertTrue(texts(page(list, 3)).contains("暂无订单"));
    }

    @Test
    public void failedLoadShowsErrorAndRetryReloads() throws IOException {
        // The app talks to the stub server through a gate that can answer 503 instead.
        String stub = "http://" + AppDriver.server().address();
        // A one-element array lets the handler lambda, which may capture only effectively final
        // locals, see the test thread's later writes.
        boolean[] down = {false};
        // Port 0 makes the system choose a free port, which is read back when the address is typed
        // into the config screen.
        HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gate.createContext("/", ex -> {
            byte[] reply = new byte[0];
            int code = 503;
            // While the gate is open, the request is forwarded with its path, query, Content-Type
            // and body, and the upstream code and body are passed back. While it is down, 503 goes
            // out with no body.
            if (!down[0]) {
                HttpURLConnection c = (HttpURLConnection) new URL(stub + ex.getRequestURI()).openConnection();
                // setDoOutput(true) makes HttpURLConnection send a body, so the forwarded request
                // goes out as POST.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
                c.getOutputStream().write(read(ex.getRequestBody()));
                code = c.getResponseCode();
                reply = read(c.getInputStream());
            }
            // A length of -1 tells HttpServer no body follows; 0 would mean a chunked body of
            // unknown length.
            ex.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        gate.start();
        try {
            // The config screen points the app at the gate instead of the server, so every later
            // request passes through the handler above.
            ActConfigActivity config = AppDriver.launch(ActConfigActivity.class, new Intent(App.getInstance(), ActConfigActivity.class));
            AppDriver.type(config, R.id.dt_ip, "127.0.0.1:" + gate.getAddress().getPort());
            AppDriver.click(config, R.id.finish);
            ActLoginActivity login = AppDriver.launch(ActLoginActivity.class, ActLoginActivity.getCallingIntent(App.getInstance()));
            AppDriver.type(login, R.id.et_user_name, AppDriver.PHONE);
            AppDriver.type(login, R.id.et_psd_l, AppDriver.PASSWORD);
            AppDriver.click(login, R.id.bt_login);
            // Login completes while the gate still forwards, so only the order list loads fail.
            Activity menu = AppDriver.waitForNext(login);
            down[0] = true;
            AppDriver.click(menu, R.id.tv_today_order);
            ActOrderLsitActivity list = (ActOrderLsitActivity) AppDriver.next(menu);
            // Both lists 1 and 3 must show the retry view of their error state.
            AppDriver.waitUntil(() -> state(list, 1, R.id.retry) && state(list, 3, R.id.retry));
            assertTrue(texts(page(list, 1)).containsAll(Arrays.asList("加载失败", "重新加载")));

            down[0] = false;
            // Retry reloads only list 1; list 3 still shows retry afterwards, as the next assert
            // checks.
            page(list, 1).findViewById(R.id.retry).performClick();
            AppDriver.waitUntil(() -> orders(list, 1).equals("HCT1005,HCT1001"));
            assertTrue(state(list, 3, R.id.retry));
            // An order changed in its detail: every list reloads.
            new EventSwitchDateType().post();
            AppDriver.waitUntil(() -> orders(list, 3).equals("HCT1010"));
        } finally {
            // stop(0) closes the gate without waiting for open exchanges, and it runs even when an
            // assert fails.
            gate.stop(0);
        }
    }

    /**
     * Copies the whole stream in 8 KB chunks until read returns -1. The stream is left open.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Logs in, clicks the given menu entry, and casts the activity it started to the list type.
     */
    private static ActOrderLsitActivity open(String phone, String password, int entry) {
        Activity menu = AppDriver.login(phone, password);
        AppDriver.click(menu, entry);
        return (ActOrderLsitActivity) AppDriver.next(menu);
    }

    /** The root view of the list of this order status. */
    private static View page(ActOrderLsitActivity activity, int status) {
        // Every fragment in the manager is expected to carry arguments; getArguments() returning
        // null would throw here.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("order_status") == status) {
                return f.getView();
            }
        }
        // An AssertionError makes a missing status fail the test the same way a failed assert
        // does.
        throw new AssertionError("no list for status " + status);
    }

    /** Whether the list's state view holding this view is the one shown. */
    private static boolean state(ActOrderLsitActivity activity, int status, int id) {
        View view = page(activity, status).findViewById(id);
        // The view itself and every ancestor up to multiStateView must be visible. For example,
        // retry sits inside the error layout, so while that layout is gone the result is false.
        while (view.getId() != R.id.multiStateView) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            view = (View) view.getParent();
        }
        return true;
    }

    /** The list's rows after a layout pass. */
    private static RecyclerView rows(ActOrderLsitActivity activity, int status) {
        RecyclerView rows = page(activity, status).findViewById(R.id.recycler_view);
        // A layout pass is forced so the RecyclerView creates its child rows. An exact 1080 by
        // 8000 pixel size leaves room for these lists' rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        return rows;
    }

    /** The order numbers shown, in row order, if the content view is the one shown. */
    private static String orders(ActOrderLsitActivity activity, int status) {
        // Returning "" unless the content view is shown means a comparison with a non-empty list
        // stays false during loading, empty or error states.
        if (!state(activity, status, R.id.refresh)) {
            return "";
        }
        RecyclerView rows = rows(activity, status);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // dt_order_num yields several texts, and the last one is the number, such as
            // "HCT1005".
            List<String> number = texts(rows.getChildAt(i).findViewById(R.id.dt_order_num));
            // A comma goes before each number but the first, giving "HCT1005,HCT1001".
            out.append(i > 0 ? "," : "").append(number.get(number.size() - 1));
        }
        return out.toString();
    }

    /**
     * Collects non-empty TextView texts depth first; an invisible or gone view skips its whole
     * subtree.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
