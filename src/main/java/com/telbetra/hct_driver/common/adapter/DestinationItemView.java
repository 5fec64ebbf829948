/*
 * Renders one tourist group of an order as a list row. bind fills the headcount, the shift line,
 * the remark, the operations contact, the cash-collection state and the address. The enclosing
 * Order's task type and task position decide which view groups show and how the shift line reads.
 * That Order comes only from the Bundle constructor and bind dereferences it, so rows must be
 * built with that constructor. Taps never act here: each one reports a ClickType through
 * notifyItemAction from BaseAdapterItemView.
 */
package com.telbetra.hct_driver.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.Order;
import com.telbetra.hct_driver.api.entity.element.OrderTouristGroupList;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseAdapterItemView;
import com.telbetra.hct_driver.common.qualifier.ClickType;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;
import com.rey.material.widget.Button;

public class DestinationItemView extends BaseAdapterItemView<OrderTouristGroupList> {
    @BindView(R.id.tv_guide)
    TextDescribeBodyView mTvGuide;
    @BindView(R.id.tv_hotelName)
    TextDescribeBodyView mTvHotelName;
    @BindView(R.id.tv_destination)
    TextDescribeBodyView mTvDestination;
    @BindView(R.id.tv_time)
    TextDescribeBodyView mTvTime;
    @BindView(R.id.rl_destination)
    RelativeLayout mRlDestination;
    @BindView(R.id.iv_call_phone_guide)
    ImageView mIvCallPhoneGuide;
    @BindView(R.id.tv_address)
    TextDescribeBodyView tv_address;
    @BindView(R.id.dt_remark)
    TextDescribeBodyView dt_remark;
    @BindView(R.id.dt_flightInfo_num)
    TextDescribeBodyView dt_flightInfo_num;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.iv_call_phone)
    ImageView iv_call_phone;
    @BindView(R.id.rl_cash)
    RelativeLayout mRlCash;
    @BindView(R.id.tv_cash)
    TextDescribeBodyView mTvCash;
    @BindView(R.id.bt_cash)
    Button mBtCash;
    @BindView(R.id.rl_hotel)
    RelativeLayout mRlHotel;
    @BindView(R.id.iv_address_navi)
    ImageView mAddressNavi;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.iv_destination_navi)
    ImageView mDestinationNavi;
    @BindView(R.id.iv_hotel_navi)
    ImageView mHotelNavi;
    @BindView(R.id.rl_guide)
    RelativeLayout mRlGuide;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_driver_time)
    TextView mTvDriverTime;

    @BindView(R.id.ly_cash_describe)
    LinearLayout mLyCashDescribe;
    @BindView(R.id.tv_operationName)
    TextDescribeBodyView mOperationName;
    /**
     * Assigned only by the Bundle constructor; bind reads its task type, task position and order
     * status.
     */
    private Order mOrder;
    private Context context;

    /**
     * Group shown only for task type 2: the hotel, destination, time and guide rows plus the guide
     * phone icon.
     */
    public void setCityTransferViewVisible(int visibility) {
        mRlHotel.setVisibility(visibility);
        mRlDestination.setVisibility(visibility);
        mTvTime.setVisibility(visibility);
        mTvGuide.setVisibility(visibility);
        mIvCallPhoneGuide.setVisibility(visibility);
        mRlGuide.setVisibility(visibility);
    }

    /**
     * Group shown for task types 0 and 1: the address row and the flight or train line.
     */
    public void setJSongViewVisible(int visibility) {
        mRlAddress.setVisibility(visibility);
        dt_flightInfo_num.setVisibility(visibility);
    }

    public DestinationItemView(Context context) {
        super(context);
        this.context = context;
    }

    public DestinationItemView(Context context, Bundle bundle) {
        super(context);
        /*需要对数据进行解析*/
        mOrder = (Order) bundle.getSerializable(Constant.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_destination_item;
    }

    @Override
    public void bind(OrderTouristGroupList orderTouristGroupList) {
        // With a null group nothing is touched, so the views keep whatever they showed before.
        if (orderTouristGroupList != null) {
            // The headcount is the adult and child counts, each passed through
            // StringUtil.getDefultString with its own suffix, then a slash and the member name.
            tv_people.setText("人数" + StringUtil.getDefultString("" + orderTouristGroupList.getAdultCount(), "大") + StringUtil.getDefultString("" + orderTouristGroupList.getChildCount(), "小") + "/" + orderTouristGroupList.getMemberName());
            // Default shift line; the task-type switch below replaces it only for types 0 and 1
            // with positions 0 or 1.
            dt_flightInfo_num.setText(orderTouristGroupList.getShiftNumber() + " " + orderTouristGroupList.getShiftTime());
            dt_remark.setText(StringUtil.getDefultString(orderTouristGroupList.getRemark()));
            iv_call_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyItemAction(ClickType.CLICK_TYPE_CALL_CLICKED);
                }
            });
            //运营调度
            if (TextUtils.isEmpty(orderTouristGroupList.getDutyCompanyUserRealName())) {
                mOperationName.setText("暂无");
            } else {
                mOperationName.setText(orderTouristGroupList.getDutyCompanyUserRealName());
                // The operations call action is wired only when the contact also has a mobile
                // number.
                if (!TextUtils.isEmpty(orderTouristGroupList.getDutyCompanyUserMobileNumber())) {
                    mOperationName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyItemAction(ClickType.CLICK_TYPE_CALL_OPERATION);
                        }
                    });
                }
            }
            // 任务类型: 0 接, 1 送, 2 市内中转
            switch (mOrder.getTaskType()) {
                case 0:
                    setCityTransferViewVisible(View.GONE);
                    setJSongViewVisible(View.VISIBLE);
                    tv_address.setDescribeText("目的地:");
                    // 任务地点: 0 机场, 1 火车站
                    switch (mOrder.getTaskPosition()) {
                        case 0:
                            SpannableString shiftNumberAndTime = new SpannableString(StringUtil.getDefultString(orderTouristGroupList.getShiftTerminal()) + " " + StringUtil.getDefultString(orderTouristGroupList.getShiftNumber()) + " " + StringUtil.getDefultString(orderTouristGroupList.getShiftTime()) + " 抵达");
                            // Colour starts after the terminal and its space. For example,
                            // terminal "T2", number "CA1" and time "10:00" give "T2 CA1 10:00"
                            // plus the arrival word; the span runs from index 2+1=3, so "T2 "
                            // stays plain and the rest is coloured.
                            shiftNumberAndTime.setSpan(new ForegroundColorSpan(Color.parseColor("#fe8922")), StringUtil.getDefultString(orderTouristGroupList.getShiftTerminal()).length() + 1, shiftNumberAndTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            dt_flightInfo_num.setDescribeText("航班:");
                            dt_flightInfo_num.setText(shiftNumberAndTime);
                            break;
                        case 1:
                            SpannableString trainNumberAndTime = new SpannableString(StringUtil.getDefultString(orderTouristGroupList.getShiftNumber()) + " " + StringUtil.getDefultString(orderTouristGroupList.getShiftTime()) + " 到站");
                            // Train lines have no terminal, so the whole string is coloured from
                            // index 0.
                            trainNumberAndTime.setSpan(new ForegroundColorSpan(Color.parseColor("#fe8922")), 0, trainNumberAndTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            dt_flightInfo_num.setDescribeText("班次:");
                            dt_flightInfo_num.setText(trainNumberAndTime);
                            break;
                    }
                    break;
                case 1:
                    setCityTransferViewVisible(View.GONE);
                    setJSongViewVisible(View.VISIBLE);
                    tv_address.setDescribeText("上车点:");
                    switch (mOrder.getTaskPosition()) {
                        case 0:
                            SpannableString sp = new SpannableString(StringUtil.getDefultString(orderTouristGroupList.getShiftTerminal()) + " " + StringUtil.getDefultString(orderTouristGroupList.getShiftNumber()) + " " + StringUtil.getDefultString(orderTouristGroupList.getShiftTime()) + " 起飞");
                            // Same offset rule as the airport arrival case, with the departure
                            // word appended instead.
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fe8922")), StringUtil.getDefultString(orderTouristGroupList.getShiftTerminal()).length() + 1, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            dt_flightInfo_num.setDescribeText("航班:");
                            dt_flightInfo_num.setText(sp);
                            break;
                        case 1:
                            SpannableString trainNumberAndTime = new SpannableString(StringUtil.getDefultString(orderTouristGroupList.getShiftNumber()) + " " + StringUtil.getDefultString(orderTouristGroupList.getShiftTime()) + " 发车");
                            trainNumberAndTime.setSpan(new ForegroundColorSpan(Color.parseColor("#fe8922")), 0, trainNumberAndTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            dt_flightInfo_num.setDescribeText("班次:");
                            dt_flightInfo_num.setText(trainNumberAndTime);
                            break;
                    }
                    break;
                case 2:
                    setCityTransferViewVisible(View.VISIBLE);
                    setJSongViewVisible(View.GONE);
                    initCityTransferView(orderTouristGroupList);
                    break;
            }
            /** 现金是否隐藏已经处理 **/
            if (0.0 == orderTouristGroupList.getDriverIncomeMoney()) {
                /** 隐藏现金 **/
                mRlCash.setVisibility(View.GONE);
            } else {
                // Only an amount of exactly 0.0 hides the cash row; any other value, however
                // small, shows it with the formatted amount.
                mRlCash.setVisibility(View.VISIBLE);
                mTvCash.setText("￥" + StringUtil.formatMoney("" + orderTouristGroupList.getDriverIncomeMoney()));
                // Flag value 1 means the cash was collected, so the button gives way to the
                // collector's name and the time, with each dash turned into a dot.
                if (orderTouristGroupList.getDriverIncomeMoneyIsReceived() == 1) {
                    mBtCash.setVisibility(View.GONE);
                    mLyCashDescribe.setVisibility(View.VISIBLE);
                    mTvDriverName.setText(StringUtil.getDefultString(orderTouristGroupList.getDriverIncomeMoneyDriverName()));
                    mTvDriverTime.setText("已于" + StringUtil.getDefultString(orderTouristGroupList.getDriverIncomeMoneyReceivedTime()).replace("-", ".") + " 收款");
                } else {
                    mLyCashDescribe.setVisibility(View.GONE);
                    // Status 1 hides the button and statuses 2 and 3 show it; other statuses keep
                    // its previous visibility. The listener is attached whether or not the button
                    // is visible.
                    switch (mOrder.getOrderStatus()) {
                        case 1:
                            mBtCash.setVisibility(View.GONE);
                            break;
                        case 2:
                            mBtCash.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            mBtCash.setVisibility(View.VISIBLE);
                            break;
                    }
                    mBtCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyItemAction(ClickType.CLICK_TYPE_NORMAL_CLICKED);
                        }
                    });
                }
            }
            // Set for every task type, including type 2, where the address row is hidden.
            tv_address.setText(StringUtil.getDefultString(orderTouristGroupList.getHotelName()) + " " + StringUtil.getDefultString(orderTouristGroupList.getHotelAddress()));
            tv_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the same action as the hotel navigation icon in the city-transfer
                    // group.
                    notifyItemAction(ClickType.CLICK_TYPE_START_POINT_NAVI);
                }
            });
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Called by bind for task type 2. It shows the boarding position in the hotel field, the
     * drop-off position in the destination field, the guide's name with their number, and the
     * meeting time with dashes turned into dots.
     */
    public void initCityTransferView(final OrderTouristGroupList orderTouristGroupList) {
        mTvHotelName.setText(StringUtil.getDefultString(orderTouristGroupList.getOnBusPosition()));
        mTvDestination.setText(StringUtil.getDefultString(orderTouristGroupList.getOffBusPosition()));
        mTvGuide.setText(StringUtil.getDefultString(orderTouristGroupList.getGuideName()) + " " + StringUtil.getDefultString(orderTouristGroupList.getGuideMobileNumber()));
        mTvTime.setText(StringUtil.getDefultString(orderTouristGroupList.getTogetherTime()).replace("-", "."));
        // Guide phone reports USER_CLICKED, the destination icon END_POINT_NAVI and the hotel icon
        // START_POINT_NAVI.
        mIvCallPhoneGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(ClickType.CLICK_TYPE_USER_CLICKED);
            }
        });
        mDestinationNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(ClickType.CLICK_TYPE_END_POINT_NAVI);
            }
        });
        mHotelNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemAction(ClickType.CLICK_TYPE_START_POINT_NAVI);
            }
        });
    }
}
