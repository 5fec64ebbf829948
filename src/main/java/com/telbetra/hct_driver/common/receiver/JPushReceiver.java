package com.telbetra.hct_driver.common.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.provider.BusProvider;
import com.telbetra.hct_driver.common.utils.ExitUtil;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.module.EventObj.EventOrder;
import com.telbetra.hct_driver.ui.orderDetail.ActOrderDetailActivity;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知点击: the notification's extra (JPushInterface.EXTRA_EXTRA) is JSON text carrying the
 * order id under {@link #KEY_ORDER_ID}, e.g. {"orderId":"12"}. With an order id, an open order
 * detail (one that ExitUtil tracks) switches to that order (EventOrder on "notification_order_id");
 * when none is open, the order detail opens in a new task. Without one, the order messages open in
 * a new task. Both are opened with LAUNCH_TYPE_FROM_NOTIFICATION.
 */
public class JPushReceiver extends BroadcastReceiver {

    public static final String KEY_ORDER_ID = "orderId";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) return;
        String orderId = getOrderId(intent.getExtras());
        Intent open;
        if (StringUtil.isEmpty(orderId)) {
            open = ActOrderMsgListActivity.getCallingIntent(context, LaunchType.LAUNCH_TYPE_FROM_NOTIFICATION);
        } else if (isOrderDetailOpen()) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.TAG, orderId);
            BusProvider.getInstance().post(EventOrder.NOTIFICATION_ORDER_ID, new EventOrder(bundle));
            return;
        } else {
            open = ActOrderDetailActivity.getCallingIntent(context, orderId, LaunchType.LAUNCH_TYPE_FROM_NOTIFICATION);
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }

    private static boolean isOrderDetailOpen() {
        for (Activity activity : ExitUtil.getInstance().activityList) {
            if (activity instanceof ActOrderDetailActivity) return true;
        }
        return false;
    }

    private static String getOrderId(Bundle extras) {
        String extra = extras == null ? null : extras.getString(JPushInterface.EXTRA_EXTRA);
        if (StringUtil.isEmpty(extra)) return null;
        try {
            return new JSONObject(extra).optString(KEY_ORDER_ID, null);
        } catch (JSONException e) {
            Logger.e(e, "推送附加字段解析失败");
            return null;
        }
    }
}
