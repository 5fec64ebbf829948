/*
 * Tests the order message list, opened through main menu, message center and order messages. rows
 * lists each row's order number and appends "*" when its tv_unread view is visible. PAGE_0 is the
 * page expected for the default account. The tests cover reading an unread message, clicking a
 * read one, a cancelled order, an account without messages, and opening from a push notification.
 */
package com.telbetra.hct_driver.ui.orderMessageList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.receiver.JPushReceiver;
import com.telbetra.hct_driver.common.utils.ExitUtil;
import com.telbetra.hct_driver.ui.mainMenu.ActMainMenuActivity;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailActivity;
import com.telbetra.hct_driver.ui.regist.ActRegistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class ActOrderMsgListActivityTest {
    /**
     * Ten rows in display order, five of them unread. HCT1011 appears twice, once unread and once
     * read, so a row is a message rather than an order.
     */
    private static final String PAGE_0 =
            "HCT1011*,HCT1009*,HCT1008*,HCT1010,HCT1005*,HCT1001*,HCT1011,HCT1003,HCT1002,HCT1004";

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void unreadMessageIsReadOnTheServerAndOpensItsOrder() {
        ActOrderMsgListActivity list = openFromMessageCenter(AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD));
        AppDriver.waitUntil(() -> rows(list).equals(PAGE_0));
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("订单消息", "撤单", "下单")));

        // Row 1 is HCT1009*, which is unread. Clicking it opens detail 1009 and then clears its
        // mark.
        row(list, 1).performClick();
        assertDetail(list, "1009");
        AppDriver.waitUntil(() -> rows(list).equals(PAGE_0.replace("HCT1009*", "HCT1009")));
        // Pulled again: the server kept it read.
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) list.findViewById(R.id.refresh);
        // Reloading from the server must keep the mark cleared, so the read state comes back from
        // the server and is not only set on the row.
        refresh.autoRefresh();
        AppDriver.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(PAGE_0.replace("HCT1009*", "HCT1009"), rows(list));
    }

    @Test
    public void readMessageSendsNoReadAndCancelledOrderToasts() {
        ActOrderMsgListActivity list = openFromMessageCenter(AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD));
        AppDriver.waitUntil(() -> rows(list).equals(PAGE_0));
        // System.out is swapped for a buffer so the read path in what the app prints can be
        // counted. The finally block puts it back even if an assert fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            // Row 3 is HCT1010, already read, and it still opens its detail.
            row(list, 3).performClick();
            assertDetail(list, "1010");
            // Row 0 is HCT1011*, an unread message for a cancelled order. It toasts, starts no
            // activity, and still loses its mark, so the list then starts with "HCT1011,".
            row(list, 0).performClick();
            AppDriver.waitForToast("该订单已撤销");
            assertNull(shadowOf(list).getNextStartedActivity());
            AppDriver.waitUntil(() -> rows(list).startsWith("HCT1011,"));
        } finally {
            System.setOut(out);
        }
        // Only the unread one was reported read.
        assertEquals(1, log.toString().split("/api/message/read", -1).length - 1);
    }

    @Test
    public void driverWithoutMessagesSeesEmptyView() {
        // A new driver is registered so the account has no messages. The code comes from the
        // server once it has one for this phone.
        AppDriver.useStubServer();
        ActRegistActivity regist = AppDriver.launch(ActRegistActivity.class, ActRegistActivity.getCallingIntent(App.getInstance()));
        AppDriver.type(regist, R.id.et_name, "王师傅");
        AppDriver.type(regist, R.id.et_phone, "13700137000");
        AppDriver.click(regist, R.id.bt_getCode);
        // lastCode stays null until the server has sent a code to this number.
        AppDriver.waitUntil(() -> AppDriver.server().lastCode("13700137000") != null);
        AppDriver.type(regist, R.id.et_code, AppDriver.server().lastCode("13700137000"));
        AppDriver.type(regist, R.id.et_psd, "111111");
        AppDriver.type(regist, R.id.et_re_psd, "111111");
        AppDriver.click(regist, R.id.bt_regist);
        ActOrderMsgListActivity list = openFromMessageCenter(AppDriver.waitForNext(regist));
        AppDriver.waitUntil(() -> list.findViewById(R.id.empty_refresh).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.texts(list).contains("暂无数据"));
    }

    @Test
    public void openedFromNotificationAloneOpensMainMenuOnClose() {
        AppDriver.login(AppDriver.PHONE, AppDriver.PASSWORD);
        // ExitApp closes the app's screens, so the notification is opened with no menu behind it.
        ExitUtil.getInstance().ExitApp(); // the driver left the app
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The receiver starts its activity through the application context, so the intent is taken
        // from the application's shadow.
        new JPushReceiver().onReceive(App.getInstance(), opened);
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        ActivityController<ActOrderMsgListActivity> controller =
                Robolectric.buildActivity(ActOrderMsgListActivity.class, intent).setup();
        ActOrderMsgListActivity list = controller.get();
        AppDriver.waitUntil(() -> rows(list).equals(PAGE_0));
        // The list is finished and then driven to destroy. A list opened this way must start the
        // main menu when it closes.
        list.finish();
        controller.pause().stop().destroy();
        assertEquals(ActMainMenuActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * On the way it checks the message center title and the launch_tag of the order message
     * intent. peek, unlike get, leaves that intent recorded.
     */
    private static ActOrderMsgListActivity openFromMessageCenter(Activity menu) {
        AppDriver.click(menu, R.id.tv_message_center);
        Activity center = AppDriver.next(menu);
        assertTrue(AppDriver.texts(center).contains("消息中心"));
        AppDriver.click(center, R.id.tv_order_msg);
        assertEquals(LaunchType.LAUNCH_TYPE_FROM_NOMEL,
                shadowOf(center).peekNextStartedActivity().getSerializableExtra("launch_tag"));
        return (ActOrderMsgListActivity) AppDriver.next(center);
    }

    /**
     * Takes the next recorded intent and checks its target, order_id and launch_tag.
     */
    private static void assertDetail(Activity from, String orderId) {
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(ActOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("order_id"));
        assertEquals(LaunchType.LAUNCH_TYPE_FROM_NOMEL, detail.getSerializableExtra("launch_tag"));
    }

    /** The list after a layout pass. */
    private static RecyclerView list(Activity activity) {
        // The same forced layout pass as the order list tests, so the rows exist as children.
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        return rows;
    }

    private static View row(Activity activity, int position) {
        // position counts laid-out children; ly_main is the clickable part of the row.
        return list(activity).getChildAt(position).findViewById(R.id.ly_main);
    }

    /** Order numbers of the rows, "*" after the unread ones. */
    private static String rows(Activity activity) {
        RecyclerView rows = list(activity);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // dt_order_num is a ViewGroup whose last child holds the number text.
            android.view.ViewGroup number = row.findViewById(R.id.dt_order_num);
            out.append(i > 0 ? "," : "").append(((TextView) number.getChildAt(number.getChildCount() - 1)).getText())
                    .append(row.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE ? "*" : "");
        }
        return out.toString();
    }
}
