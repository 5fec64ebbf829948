package com.telbetra.hct_driver.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.provider.BusProvider;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.module.EventObj.EventOrder;
import com.telbetra.hct_driver.ui.orderMessageList.ActOrderMsgListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知点击: the notification's extra (JPushInterface.EXTRA_EXTRA) is JSON text carrying the
 * order id under {@link #KEY_ORDER_ID}, e.g. {"orderId":"12"}. An open order detail switches to
 * that order (EventOrder on "notification_order_id"), and the order messages open in a new task.
 */
public class JPushReceiver extends BroadcastReceiver {

    public static final String KEY_ORDER_ID = "orderId";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) return;
        String orderId = getOrderId(intent.getExtras());
        if (!StringUtil.isEmpty(orderId)) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.TAG, orderId);
            BusProvider.getInstance().post(EventOrder.NOTIFICATION_ORDER_ID, new EventOrder(bundle));
        }
        Intent open = ActOrderMsgListActivity.getCallingIntent(context, LaunchType.LAUNCH_TYPE_FROM_NOTIFICATION);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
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
