/*
 * Shows one Order as a message row: its creation time, action label, order number, unread marker,
 * trip type name, head count and task period. getLayoutId names the layout that the @BindView
 * fields point into. bind writes those fields from the order and hands the period, along with the
 * row click, to setViewTime.
 */
package com.telbetra.hct_driver.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.Order;
import com.telbetra.hct_driver.common.base.BaseAdapterItemView;
import com.telbetra.hct_driver.common.qualifier.ClickType;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.TimeUtil;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;

public class OrderMsgListItem extends BaseAdapterItemView<Order> {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.dt_order_num)
    TextDescribeBodyView mDtOrderNum;
    @BindView(R.id.tv_unread)
    TextView mTvUnread;
    @BindView(R.id.tv_destination)
    TextView mTvDestination;
    @BindView(R.id.tv_people_count)
    TextView mTvPeopleCount;
    @BindView(R.id.dt_time)
    TextDescribeBodyView mDtTime;
    @BindView(R.id.ly_main)
    LinearLayout mLyMain;

    public OrderMsgListItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_msglist_item;
    }

    @Override
    public void bind(Order order) {
        // Reformats createTime from yyyy-MM-dd HH:mm to yyyy.M.d HH:mm, which drops leading zeros
        // from month and day, e.g. month 03 becomes 3.
        String time = TimeUtil.getTimeString2String(order.getCreateTime(), "yyyy-MM-dd HH:mm", "yyyy.M.d HH:mm");
        mTvTime.setText(time);
        // Action type 0 gets the green label and 1 the red one; any other value leaves the text
        // and background the view already had.
        switch (order.getActionType()) {
            case 0:
                mTvState.setText("下单");
                mTvState.setBackgroundResource(R.drawable.circle_shape_green);
                break;
            case 1:
                mTvState.setText("撤单");
                mTvState.setBackgroundResource(R.drawable.circle_shape_red);
                break;
        }
        mDtOrderNum.setText(StringUtil.getDefultString(order.getOrderNumber()));
        // isRead 0 shows the unread marker and 1 hides it; any other value leaves its visibility
        // as it was.
        switch (order.getIsRead()) {
            case 0:
                mTvUnread.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvUnread.setVisibility(View.GONE);
                break;
        }
        mTvDestination.setText(StringUtil.getDefultString(order.getTripTypeName()));
        // Puts each count before its marker character, e.g. 2 adults and 1 child give 2大1小.
        mTvPeopleCount.setText(order.getAdultCount() + "大" + order.getChildCount() + "小");
        setViewTime(mDtTime, order);
    }

    public void setViewTime(TextDescribeBodyView view, Order order) {
        // A period is shown only when start and end are both non-empty, as start至end in the same
        // yyyy.M.d HH:mm form. Otherwise the text is cleared, so no earlier value stays on the
        // row.
        if (!StringUtil.isEmpty(order.getTaskStartTime()) && !StringUtil.isEmpty(order.getTaskEndTime())) {
            String startTime = TimeUtil.getTimeString2String(order.getTaskStartTime(), "yyyy-MM-dd HH:mm", "yyyy.M.d HH:mm");
            String endTime = TimeUtil.getTimeString2String(order.getTaskEndTime(), "yyyy-MM-dd HH:mm", "yyyy.M.d HH:mm");
            view.setText(startTime + "至" + endTime);
        } else {
            view.setText("");
        }
        // The listener is set on every call, replacing the previous one, and a tap anywhere on the
        // main layout reports a normal click through notifyItemAction.
        mLyMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(ClickType.CLICK_TYPE_NORMAL_CLICKED);
            }
        });
    }
}
