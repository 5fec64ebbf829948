/*
 * Fills one order list row from an OrderEntity's driver order each time SmartAdapters binds it.
 * bind picks a mark and colour from the task type and a status text from the order status, formats
 * times through TimeUtil and hides lines that do not apply. The switches also set their view in
 * the default case, so a reused row does not keep the previous order's mark or status. The tap
 * goes through notifyItemAction to the adapter's listener.
 */
package com.telbetra.hct_driver.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.OrderEntity;
import com.telbetra.hct_driver.api.entity.element.Order;
import com.telbetra.hct_driver.common.base.BaseAdapterItemView;
import com.telbetra.hct_driver.common.qualifier.ClickType;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.TimeUtil;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;

/**
 * Row of the order list: task type mark, destination, status, order number, task time, meeting
 * place, bus time (group and scenic tours), people and trip date. A tap reports
 * CLICK_TYPE_NORMAL_CLICKED.
 */
public class OrderListItemView extends BaseAdapterItemView<OrderEntity> {
    /**
     * ButterKnife fills these fields when the inflated layout is bound in onViewInflated, before
     * any bind call.
     */
    @BindView(R.id.dt_order_num)
    TextDescribeBodyView dt_order_num;
    @BindView(R.id.dt_order_time)
    TextDescribeBodyView dt_order_time;
    @BindView(R.id.dt_order_location)
    TextDescribeBodyView dt_order_location;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_destination)
    TextView tv_destination;
    @BindView(R.id.tv_people_count)
    TextView tv_people_count;
    @BindView(R.id.ly_root)
    LinearLayout ly_root;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.dt_use_time)
    TextDescribeBodyView mDtUseTime;

    public OrderListItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_list_item;
    }

    @Override
    public void bind(OrderEntity orderEntity) {
        // Rows without a driver order are left untouched and keep whatever the view showed before.
        Order order = orderEntity.getDriverOrder();
        if (order == null) {
            return;
        }
        switch (order.getTaskType()) {
            case 0://接机
                setMark("接", R.drawable.circle_shape_green);
                break;
            case 1://送机
                setMark("送", R.drawable.circle_shape_red);
                break;
            case 2://市内游
                setMark("市", R.drawable.circle_shape_blue);
                break;
            case 3://团队游
                setMark("团", R.drawable.circle_shape_yellow);
                break;
            case 5://景点游
                setMark("景", R.drawable.circle_shape_pink);
                break;
            default:
                // Empty text and resource 0, which clears the background, for task types without a
                // mark such as 4.
                setMark("", 0);
                break;
        }
        tv_destination.setText(StringUtil.getDefultString(order.getTripTypeName()));
        switch (order.getOrderStatus()) {
            case 1:
                tv_sure.setText(R.string.status_1);
                break;
            case 2:
                tv_sure.setText(R.string.status_2);
                break;
            case 3:
                tv_sure.setText(R.string.status_3);
                break;
            default:
                // Unknown status codes show nothing rather than the previous row's status.
                tv_sure.setText("");
                break;
        }
        dt_order_num.setText(StringUtil.getDefultString(order.getOrderNumber()));
        dt_order_time.setText(period(order.getTaskStartTime(), order.getPlanCompleteTime()));

        dt_order_location.setText(StringUtil.getDefultString(order.getTogetherPosition()));
        // The line is removed from the layout, not just blanked, when there is no meeting place.
        dt_order_location.setVisibility(StringUtil.isEmpty(order.getTogetherPosition()) ? View.GONE : View.VISIBLE);

        // Only group (3) and scenic (5) tours book the bus for a time span.
        boolean tour = order.getTaskType() == 3 || order.getTaskType() == 5;
        // The text is set even when the line is hidden; the dates are not parsed, only each '-'
        // becomes '.', so zero padding stays, unlike in tv_time.
        mDtUseTime.setText(StringUtil.getDefultString(order.getUseBusStartTime()).replace("-", ".") + "至"
                + StringUtil.getDefultString(order.getUseBusEndTime()).replace("-", "."));
        mDtUseTime.setVisibility(tour ? View.VISIBLE : View.GONE);

        tv_people_count.setText(order.getAdultCount() + "大" + order.getChildCount() + "小");
        // Date-only value; the M and d pattern letters drop zero padding.
        tv_time.setText(TimeUtil.getTimeString2String(order.getTripDate(), "yyyy-MM-dd", "yyyy.M.d"));

        // A new listener on each bind replaces the old one, so a recycled row reports its current
        // item; BaseActivityList passes the event on to onItemViewEvent.
        ly_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(ClickType.CLICK_TYPE_NORMAL_CLICKED);
            }
        });
    }

    private void setMark(String text, int background) {
        tv_state.setText(text);
        tv_state.setBackgroundResource(background);
    }

    /**
     * "2017.5.1 08:30至2017.5.1 12:00"; "" when either end is missing.
     */
    private static String period(String start, String end) {
        // Both ends are needed for the span, so if either is missing the time line is left empty.
        if (StringUtil.isEmpty(start) || StringUtil.isEmpty(end)) {
            return "";
        }
        return TimeUtil.getTimeString2String(start, "yyyy-MM-dd HH:mm", "yyyy.M.d HH:mm") + "至"
                + TimeUtil.getTimeString2String(end, "yyyy-MM-dd HH:mm", "yyyy.M.d HH:mm");
    }
}
