/*
 * Shows one driver order and lets the driver confirm it, finish it and confirm cash receipts.
 * initData reads the order id and launch type from the starting intent. Pull-to-refresh passes
 * that id to the presenter. initViewData takes a loaded Order and fills the header, the task-type
 * sections, the list and the bottom status bar, and it keeps the order in mOrder for the button
 * handler. Click and dialog callbacks call presenter actions, and the public result methods mostly
 * trigger another refresh. The activity is on the event bus from onCreate to onDestroy, so a
 * notification event can swap in a new order id.
 */
package com.telbetra.hct_driver.ui.orderDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.Order;
import com.telbetra.hct_driver.api.entity.element.OrderItineraryList;
import com.telbetra.hct_driver.api.entity.element.OrderTouristGroupList;
import com.telbetra.hct_driver.api.entity.element.OrderTouristGroupListMemberList;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.adapter.DestinationItemView;
import com.telbetra.hct_driver.common.adapter.OrderTripItemView;
import com.telbetra.hct_driver.common.base.BaseActivity;
import com.telbetra.hct_driver.common.base.BundleItemLayoutBuilder;
import com.telbetra.hct_driver.common.provider.BusProvider;
import com.telbetra.hct_driver.common.qualifier.ClickType;
import com.telbetra.hct_driver.common.utils.ExitUtil;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.TimeUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.common.utils.UiUtil;
import com.telbetra.hct_driver.common.widget.BaseDialog;
import com.telbetra.hct_driver.common.widget.CallPhoneDialog;
import com.telbetra.hct_driver.common.widget.TextDescribeBodyView;
import com.telbetra.hct_driver.common.widget.recycle.FullyLinearLayoutManager;
import com.telbetra.hct_driver.map.SearchAddressActivity;
import com.telbetra.hct_driver.module.EventObj.EventOrder;
import com.telbetra.hct_driver.module.EventObj.EventSwitchDateType;
import com.rey.material.widget.Button;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

/**
 * Nucleus builds ActOrderDetailPresenter from this annotation, and injectorPresenter wraps that
 * factory so each new presenter is also injected.
 */
@RequiresPresenter(ActOrderDetailPresenter.class)
public class ActOrderDetailActivity extends BaseActivity<ActOrderDetailPresenter> {

    /**
     * Every load goes through this view, both the first one and each reload after an action:
     * autoRefresh fires the listener set in initView, and initViewData stops the spinner.
     */
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshView;
    @BindView(R.id.tv_orderdetail_num)
    TextDescribeBodyView tv_orderdetail_num;
    @BindView(R.id.dt_ordertask)
    TextDescribeBodyView dt_ordertask;
    @BindView(R.id.dt_date)
    TextDescribeBodyView dt_date;
    @BindView(R.id.dt_remark)
    TextDescribeBodyView dt_remark;
    @BindView(R.id.dt_people_count)
    TextDescribeBodyView dt_people_count;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * Holds the task time and the action button, shown for statuses 1 and 2. For status 3,
     * ly_finish takes its place.
     */
    @BindView(R.id.ly_task_state)
    LinearLayout ly_task_state;
    @BindView(R.id.rc_destination)
    RecyclerView rc_destination;
    @BindView(R.id.ly_bottom)
    LinearLayout ly_bottom;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_state_button)
    Button bt_state_button;
    @BindView(R.id.ly_finish)
    LinearLayout ly_finish;
    @BindView(R.id.tv_plan_time)
    TextView tv_plan_time;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;
    /**
     * Shown and hidden together with mRlVenue and mRlGuide through setTuanViewVisible, so only
     * task types 3 and 5 show the use-time, venue and guide rows.
     */
    @BindView(R.id.dt_user_car_time)
    TextDescribeBodyView mDtUserCarTime;
    @BindView(R.id.dt_venue)
    TextDescribeBodyView mDtVenue;
    @BindView(R.id.dt_guide)
    TextDescribeBodyView mDtGuide;
    /**
     * The received-cash summary (driver name and time). It is made visible only for task types 3
     * and 5 when the order's received flag equals 1.
     */
    @BindView(R.id.ly_cash_describe)
    LinearLayout mLyCashDescribe;
    @BindView(R.id.tv_cash)
    TextDescribeBodyView mTvCash;
    @BindView(R.id.bt_cash)
    Button mBtCash;
    @BindView(R.id.iv_venue_navi)
    ImageView mIvVenueNavi;
    @BindView(R.id.rl_venue)
    RelativeLayout mRlVenue;
    @BindView(R.id.iv_call_phone_guide)
    ImageView mIvCallPhoneGuide;
    @BindView(R.id.rl_guide)
    RelativeLayout mRlGuide;
    @BindView(R.id.rl_cash)
    RelativeLayout mRlCash;
    @BindView(R.id.ly_place_info)
    LinearLayout mLyPlaceInfo;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_driver_time)
    TextView mTvDriverTime;
    @BindView(R.id.ly_root)
    LinearLayout mLyRoot;


    /**
     * A shared confirmation dialog, created lazily and reused by onBtClick and
     * showFinishOrderDialog. Each use resets its type, text and listener, so the most recent setup
     * decides what a confirm tap does.
     */
    private BaseDialog dialog;
    /**
     * Rebuilt on every initViewData call, either as the destination list or as the itinerary list,
     * depending on task type.
     */
    private RecyclerMultiAdapter destinationAdapter;
    /**
     * Read in onDestroy to decide whether the main menu is opened when this screen closes.
     */
    private LaunchType mLaunchType;
    /**
     * Set from the intent and possibly replaced later by onNotifiOrderId. Refreshes, confirm,
     * finish and on-site cash actions all read the current value.
     */
    private String driverOrderId;
    /**
     * Stays null until initViewData receives a non-null order. Until then onBtClick ignores taps.
     */
    private Order mOrder;


    @Override
    protected int getLayoutResId() {
        return R.layout.act_orderdetail_layout;
    }

    @Override
    protected CharSequence getTitleName() {
        return getString(R.string.order_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onNotifiOrderId receive notification events. It is paired with the
        // unregister call in onDestroy.
        BusProvider.getInstance().register(this);
        // initData runs before initView so that driverOrderId is already set when initView starts
        // the first refresh, whose listener hands that id to the presenter.
        initData();
        initView();
    }


    /**
     * 得到订单ID
     */
    public void initData() {
        // getStringExtra yields null when the extra is absent, and that null would then be passed
        // on to the presenter's refresh.
        driverOrderId = getIntent().getStringExtra(Constant.ORDER_ID);
        mLaunchType = (LaunchType) getIntent().getSerializableExtra(Constant.LAUNCH_TAG);
    }


    public void initView() {
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.VERTICAL, false);

        rc_destination.setLayoutManager(linearLayoutManager);

        refreshView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The field is read at refresh time rather than captured here. A refresh after
                // onNotifiOrderId therefore loads the newly received id.
                getPresenter().onRefresh(driverOrderId);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more only defers to the base listener; no paging request is made.
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });
        // Starts the first load without the user pulling. mLyRoot is made visible later, in
        // initViewData, once an order arrives.
        refreshView.autoRefresh();
    }


    @Override
    protected void injectorPresenter() {
        // The base setup runs first, and its factory is then captured so the replacement below can
        // delegate to it.
        super.injectorPresenter();
        final PresenterFactory<ActOrderDetailPresenter> superPresenterFactory = super.getPresenterFactory();

        setPresenterFactory(new PresenterFactory<ActOrderDetailPresenter>() {
            @Override
            public ActOrderDetailPresenter createPresenter() {
                // The presenter is created by the base factory and then given its API dependencies
                // before it is returned, so it has them before first use.
                ActOrderDetailPresenter presenter = superPresenterFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }


    //传递参数 自定义 getCallingIntent() 方法。
    public static Intent getCallingIntent(Context context, String driverOrderId, LaunchType launchType) {
        // initData reads both extras back under the same Constant keys. The launch type later
        // decides in onDestroy whether the main menu is opened.
        Intent intent = new Intent(context, ActOrderDetailActivity.class);
        intent.putExtra(Constant.LAUNCH_TAG, launchType);
        intent.putExtra(Constant.ORDER_ID, driverOrderId);
        return intent;
    }


    /**
     * 订单详情的确认、完成按钮
     */
    @OnClick(R.id.bt_state_button)
    public void onBtClick(View view) {

        // Created on first tap and kept for reuse; showFinishOrderDialog shares the same instance.
        if (dialog == null) {
            dialog = new BaseDialog(this);
        }

        if (mOrder != null) {
            // The action follows the last loaded order's status, not the button label. Status 1
            // asks for confirmation and then confirms the order. Status 2 does not finish right
            // away; it first asks the presenter to check the driver income money. Any other
            // status, such as 3, does nothing.
            switch (mOrder.getOrderStatus()) {
                case 1://确认按钮
                    dialog.setBaseDialogType(BaseDialog.BaseDialogType.BASE_DIALOG_TYPE_TWO_BUTTON);
                    dialog.showData("确定确认该订单?");
                    dialog.setBaseDialogOnClickListener(new BaseDialog.BaseDialogOnClickListener() {
                        @Override
                        public void onSureOnClick(Dialog v) {
                            v.dismiss();
                            // The dialog is dismissed before the request is sent. The presenter
                            // call uses the current driverOrderId.
                            getPresenter().actionSureOrder(driverOrderId);
                        }

                        @Override
                        public void onCancelOnClick() {

                        }
                    });
                    break;
                case 2://完成按钮
                    getPresenter().checkDriverIncomeMoney(driverOrderId);
                    break;
            }
        }
    }

    /**
     * Prepares the finish-task confirmation on the shared dialog. A code of 1 selects the text
     * warning about unconfirmed on-site cash, and any other code selects the plain question.
     * Confirming dismisses the dialog and asks the presenter to finish the current driverOrderId.
     */
    public void showFinishOrderDialog(int code){

        if (dialog == null) {
            dialog = new BaseDialog(this);
        }
        dialog.setBaseDialogType(BaseDialog.BaseDialogType.BASE_DIALOG_TYPE_TWO_BUTTON);
        if (1==code){
            dialog.showData("你有未确认的现收款项,\n确定完成任务?");
        }else {
            dialog.showData("确定完成任务?");
        }
        dialog.setBaseDialogOnClickListener(new BaseDialog.BaseDialogOnClickListener() {
            @Override
            public void onSureOnClick(Dialog v) {
                v.dismiss();
                getPresenter().actionSureFinish(driverOrderId);
            }

            @Override
            public void onCancelOnClick() {

            }
        });

    }


    //初始化界面
    public void initViewData(final Order order) {

        // Runs before the null check, so the spinner stops even when no order comes back.
        refreshView.finishRefresh(); //下拉刷新关闭

        // With a null order, mOrder, the views and the root visibility keep whatever they had
        // before.
        if (order != null) {

            // Stored for onBtClick, which reads its status to choose the button action.
            mOrder = order; //拿到请求回来的数据

            //订单编号与类型
            tv_orderdetail_num.setText(StringUtil.getDefultString(order.getOrderNumber()));
            dt_ordertask.setText(StringUtil.getDefultString(order.getTaskName()));

            // Built from the two counts, for example 2 adults and 1 child give "2大1小".
            dt_people_count.setText(order.getAdultCount() + "大" + order.getChildCount() + "小");

            //接待备注
            dt_remark.setText(StringUtil.getDefultString(order.getRemark()));

            //收款金额
            mTvCash.setText("￥" + StringUtil.formatMoney(order.getSumDriverIncomeMoney() + ""));

            // Only the airport cases (0 and 1) format a trip date into it.
            String date = null;

            // Task types as labelled in the cases: 0 airport pickup, 1 airport drop-off, 2 city
            // tour, 3 group tour, 5 scenic tour. A task type with no case leaves the views as they
            // were left by the layout or by an earlier load.
            switch (order.getTaskType()) {
                case 0://接机
                    dt_ordertask.setDescribeText("任务:");

                    //日期
                    date = TimeUtil.getTimeString2String(order.getTripDate(), "yyyy-MM-dd", "yyyy年M月dd日");
                    dt_date.setText(StringUtil.getDefultString(date));
                    dt_date.setDescribeText("日期:");

                    tv_state.setText("接");
                    tv_state.setBackgroundResource(R.drawable.circle_shape_green);

                    // Airport and city-tour orders hide the use-time, venue and guide rows that
                    // the tour cases show.
                    setTuanViewVisible(View.GONE);

                    dt_date.setVisibility(View.VISIBLE);
                    mLyPlaceInfo.setVisibility(View.VISIBLE);
                    mBtCash.setVisibility(View.GONE);
                    mLyCashDescribe.setVisibility(View.GONE);
                    break;
                case 1://送机
                    dt_ordertask.setDescribeText("任务:");

                    //日期
                    date = TimeUtil.getTimeString2String(order.getTripDate(), "yyyy-MM-dd", "yyyy年M月dd日");
                    dt_date.setText(StringUtil.getDefultString(date));
                    dt_date.setDescribeText("日期:");

                    tv_state.setText("送");
                    tv_state.setBackgroundResource(R.drawable.circle_shape_red);

                    setTuanViewVisible(View.GONE);

                    dt_date.setVisibility(View.VISIBLE);
                    mLyPlaceInfo.setVisibility(View.VISIBLE);
                    mBtCash.setVisibility(View.GONE);
                    mLyCashDescribe.setVisibility(View.GONE);
                    break;
                case 2://市内游
                    dt_ordertask.setDescribeText("任务:");

                    tv_state.setText("市");
                    tv_state.setBackgroundResource(R.drawable.circle_shape_blue);

                    setTuanViewVisible(View.GONE);

                    // City tours hide the date row altogether, so its text is not set in this
                    // case.
                    dt_date.setVisibility(View.GONE);
                    mLyPlaceInfo.setVisibility(View.VISIBLE);
                    mBtCash.setVisibility(View.GONE);
                    mLyCashDescribe.setVisibility(View.GONE);
                    break;
                case 3://团队游
                    // Tour orders relabel the task row as the route and reuse the date row for the
                    // gathering time.
                    dt_ordertask.setDescribeText("线路:");

                    tv_state.setText("团");
                    tv_state.setBackgroundResource(R.drawable.circle_shape_yellow);

                    setTuanViewVisible(View.VISIBLE);
                    dt_date.setDescribeText("集合时间:");

                    //用车时间
                    mDtUserCarTime.setText(StringUtil.getDefultString(order.getUseBusStartTime()).replace("-", ".") + " 至" + StringUtil.getDefultString(order.getUseBusEndTime()).replace("-", "."));

                    //集合地点
                    mDtVenue.setText(StringUtil.getDefultString(order.getTogetherPosition()));
                    // The listener captures the final order of this call, so navigation uses the
                    // gathering place of the latest load. Each load attaches a new listener.
                    mIvVenueNavi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchAddressActivity.startActivity(ActOrderDetailActivity.this, order.getTogetherPosition());
                        }
                    });

                    //地接导游的电话
                    mDtGuide.setText(StringUtil.getDefultString(order.getGuideName()) + " " + StringUtil.getDefultString(order.getGuideMobileNumber()));
                    // Dials the guide's number through UiUtil using the order captured for this
                    // load.
                    mIvCallPhoneGuide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UiUtil.startDialer(ActOrderDetailActivity.this, order.getGuideMobileNumber());
                        }
                    });

                    dt_date.setVisibility(View.VISIBLE);
                    dt_date.setText(StringUtil.getDefultString(order.getTogetherTime()).replace("-", "."));

                    // Group tours hide the place info block, while scenic tours show it.
                    mLyPlaceInfo.setVisibility(View.GONE);

                    // A received flag of 1 shows who collected the cash and when, and hides the
                    // collect button. Any other value hides the summary and lets the order status
                    // decide the button.
                    if (order.getDriverIncomeMoneyIsReceived() == 1) {
                        mLyCashDescribe.setVisibility(View.VISIBLE);

                        mTvDriverName.setText(StringUtil.getDefultString(order.getDriverIncomeMoneyDriverName()));
                        // The receive time gets dots in place of dashes and is wrapped in the "已于
                        // … 收款" text.
                        mTvDriverTime.setText("已于" + StringUtil.getDefultString(order.getDriverIncomeMoneyReceivedTime()).replace("-", ".") + " 收款");
                        mBtCash.setVisibility(View.GONE);
                    } else {//没有收款数据 [收款按钮根据订单状态判断是否显示]

                        mLyCashDescribe.setVisibility(View.GONE);

                        // Status 1 hides the collect button and statuses 2 and 3 show it. Any
                        // other status leaves its earlier visibility.
                        switch (order.getOrderStatus()) {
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

                        // Type 1 marks on-site cash and is paired with the order id. The list's
                        // group collections use type 0 with the group id instead.
                        mBtCash.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showSureCashDialog(1,driverOrderId);
                            }
                        });
                    }
                    break;
                // Repeats the group-tour setup, differing in its marker, in keeping the place info
                // visible, and in using the itinerary list.
                case 5://景点游
                    dt_ordertask.setDescribeText("线路:");

                    tv_state.setText("景");
                    tv_state.setBackgroundResource(R.drawable.circle_shape_pink);

                    setTuanViewVisible(View.VISIBLE);
                    dt_date.setDescribeText("集合时间:");

                    //用车时间
                    mDtUserCarTime.setText(StringUtil.getDefultString(order.getUseBusStartTime()).replace("-", ".") + " 至" + StringUtil.getDefultString(order.getUseBusEndTime()).replace("-", "."));

                    //集合地点
                    mDtVenue.setText(StringUtil.getDefultString(order.getTogetherPosition()));
                    mIvVenueNavi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchAddressActivity.startActivity(ActOrderDetailActivity.this, order.getTogetherPosition());
                        }
                    });

                    //地接导游的电话
                    mDtGuide.setText(StringUtil.getDefultString(order.getGuideName()) + " " + StringUtil.getDefultString(order.getGuideMobileNumber()));
                    mIvCallPhoneGuide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UiUtil.startDialer(ActOrderDetailActivity.this, order.getGuideMobileNumber());
                        }
                    });

                    dt_date.setVisibility(View.VISIBLE);
                    dt_date.setText(StringUtil.getDefultString(order.getTogetherTime()).replace("-", "."));

                    mLyPlaceInfo.setVisibility(View.VISIBLE);

                    if (order.getDriverIncomeMoneyIsReceived() == 1) {
                        mLyCashDescribe.setVisibility(View.VISIBLE);

                        mTvDriverName.setText(StringUtil.getDefultString(order.getDriverIncomeMoneyDriverName()));
                        mTvDriverTime.setText("已于" + StringUtil.getDefultString(order.getDriverIncomeMoneyReceivedTime()).replace("-", ".") + " 收款");
                        mBtCash.setVisibility(View.GONE);

                    } else {//没有收款数据

                        mLyCashDescribe.setVisibility(View.GONE);


                        switch (order.getOrderStatus()) {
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
                            public void onClick(View view) {
                                showSureCashDialog(1,driverOrderId);
                            }
                        });
                    }
                    break;
            }

            //初始化RecycleView数据
            initRecycleView(order);

            // The bottom bar follows the order status. Statuses 1 and 2 show the task time and the
            // action button, differing only in background and label, while onBtClick chooses the
            // action from mOrder. Status 3 shows the planned time and the actual completion time
            // instead.
            switch (order.getOrderStatus()) {
                case 1://已提单
                    ly_bottom.setVisibility(View.VISIBLE);
                    ly_task_state.setVisibility(View.VISIBLE);
                    ly_finish.setVisibility(View.GONE);
                    // The task time goes to tv_time here, whereas status 3 writes it to
                    // tv_plan_time.
                    setViewTime(tv_time, order);
                    bt_state_button.setBackgroundResource(R.mipmap.detail_confirm_button);
                    bt_state_button.setText("确认订单");
                    break;
                case 2://进行中
                    //底部层显示
                    ly_bottom.setVisibility(View.VISIBLE);
                    ly_task_state.setVisibility(View.VISIBLE);
                    ly_finish.setVisibility(View.GONE);

                    setViewTime(tv_time, order);

                    bt_state_button.setBackgroundResource(R.mipmap.detail_done);
                    bt_state_button.setText("完成任务");
                    break;
                case 3://已完成
                    //底部层显示
                    ly_bottom.setVisibility(View.VISIBLE);
                    ly_task_state.setVisibility(View.GONE);
                    ly_finish.setVisibility(View.VISIBLE);

                    setViewTime(tv_plan_time, order);

                    // Unlike setViewTime, the completion time is parsed without seconds
                    // ("yyyy-MM-dd HH:mm") and shown as "yyyy.M.d HH:mm" after the label text.
                    tv_finish_time.setText("实际完成时间:" + StringUtil.getDefultString(TimeUtil.getTimeString2String(order.getRealCompleteTime(), "yyyy-MM-dd HH:mm", "yyyy.M.d HH:mm")));
                    tv_finish_time.setTextColor(getResources().getColor(R.color.color_fe8922));
                    break;
            }

            // The content root is revealed here, only after a non-null order has been bound.
            mLyRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types 0, 1 and 2 share the tourist-group destination list, and type 5 uses the itinerary
     * list. Type 3 and unknown types bind no new adapter, so rc_destination keeps any earlier one.
     */
    private void initRecycleView(Order order) {
        switch (order.getTaskType()) {
            case 0://接机
                initDestinationAdapter(order);
                break;
            case 1://送机
                initDestinationAdapter(order);
                break;
            case 2://市内游
                initDestinationAdapter(order);
                break;
            case 5://景点游
                initTripAdapter(order);
                break;
        }
    }


    //RecycleView item点击
    private void initDestinationAdapter(final Order order) {
        // The bundle carrying the whole order is given to BundleItemLayoutBuilder, so each item
        // view can reach the order as well as its own group entry.
        Bundle bundle = new Bundle();
        // The whole order is handed to each item view through the Constant.TAG key.
        bundle.putSerializable(Constant.TAG, order);
        destinationAdapter = SmartAdapter.empty()
                .map(OrderTouristGroupList.class, DestinationItemView.class)
                .listener(new ViewEventListener<OrderTouristGroupList>() {
                    @Override
                    public void onViewEvent(int eventType, OrderTouristGroupList orderTouristGroupList, int position, View view) {

                        // Item views report clicks as ClickType codes. Each branch acts on that
                        // item's group: it shows member phones, confirms group cash with type 0
                        // and the group id, dials the guide, shows the duty person, or navigates
                        // to the gathering place or the hotel.
                        if (eventType == ClickType.CLICK_TYPE_CALL_CLICKED) {
                            //展示dialog
                            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(ActOrderDetailActivity.this);
                            // The dialog lists the group's members so the driver can pick one to
                            // call.
                            callPhoneDialog.setAdapterData(orderTouristGroupList.getMemberList());
                            callPhoneDialog.show();
                        } else if (eventType == ClickType.CLICK_TYPE_NORMAL_CLICKED) {
                            //确认收款
                            showSureCashDialog(0,orderTouristGroupList.getDotgId());
                        } else if (eventType == ClickType.CLICK_TYPE_USER_CLICKED) {
                            //打电话
                            UiUtil.startDialer(ActOrderDetailActivity.this, orderTouristGroupList.getGuideMobileNumber());
                        } else if (eventType == ClickType.CLICK_TYPE_CALL_OPERATION) {
                            //打负责人的电话
                            OrderTouristGroupListMemberList data = new OrderTouristGroupListMemberList();
                            // The duty person is wrapped in a one-element member list so the same
                            // CallPhoneDialog that shows group members can show this single
                            // contact.
                            data.setName(orderTouristGroupList.getDutyCompanyUserRealName());
                            data.setMobileNumber(orderTouristGroupList.getDutyCompanyUserMobileNumber());

                            List<OrderTouristGroupListMemberList> list = new ArrayList<>();
                            list.add(data);
                            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(ActOrderDetailActivity.this);
                            callPhoneDialog.setAdapterData(list);
                            callPhoneDialog.show();
                        } else if (eventType == ClickType.CLICK_TYPE_END_POINT_NAVI) {
                            //路线导航
                            SearchAddressActivity.startActivity(ActOrderDetailActivity.this, orderTouristGroupList.getTogetherPosition());
                        } else if (eventType == ClickType.CLICK_TYPE_START_POINT_NAVI) {
                            //酒店导航
                            SearchAddressActivity.startActivity(ActOrderDetailActivity.this, orderTouristGroupList.getHotelAddress());
                        }
                    }
                })
                .builder(new BundleItemLayoutBuilder(bundle))
                .into(rc_destination);
        // Items are set after the adapter is attached to rc_destination, so the group list is
        // shown in place of any previous adapter's items.
        destinationAdapter.setItems(order.getTouristGroupList());
    }


    /**
     * @param type 0团游收款的点击，1现收款的点击
     * @param id
     */
    private void showSureCashDialog(final int type ,final String id) {
        // A local dialog, separate from the shared field, so a cash confirmation does not replace
        // the listener of a pending confirm or finish dialog.
        final BaseDialog dialog = new BaseDialog(ActOrderDetailActivity.this);
        dialog.setBaseDialogType(BaseDialog.BaseDialogType.BASE_DIALOG_TYPE_TWO_BUTTON);
        dialog.showData("确认收到该款项?");
        dialog.setBaseDialogOnClickListener(new BaseDialog.BaseDialogOnClickListener() {
            @Override
            public void onSureOnClick(Dialog v) {
                //发送确认收款请求
                getPresenter().sureCashAction(type,id);
                // The receipt request is sent before dismissing. The result comes back through
                // sureCashSucceed or sureCashError.
                v.dismiss();
            }

            @Override
            public void onCancelOnClick() {

            }
        });
    }

    /**
     * Shows the order's itinerary entries for scenic tours, using the same order bundle. Its
     * listener ignores every item event.
     */
    private void initTripAdapter(final Order order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.TAG, order);
        destinationAdapter = SmartAdapter.empty()
                .map(OrderItineraryList.class, OrderTripItemView.class)
                .builder(new BundleItemLayoutBuilder(bundle))
                .listener(new ViewEventListener() {
                    @Override
                    public void onViewEvent(int eventType, Object item, int position, View view) {
                    }
                })
                .into(rc_destination);
        destinationAdapter.setItems(order.getOrderItineraryList());
    }

    /**
     * Posts an EventSwitchDateType so other subscribers can update, then reloads this order to
     * show its new status.
     */
    public void onSureOrderComplete() {
        //发送通知更新
        BusProvider.getInstance().post(EventSwitchDateType.TAG, new EventSwitchDateType());

        //刷新界面
        refreshView.autoRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops notification events from reaching a destroyed activity.
        BusProvider.getInstance().unregister(this);

        // Only a notification launch acts here: when ExitUtil's activity list has no entries, the
        // navigator opens the main menu. Other launch types just close.
        switch (mLaunchType) {
            case LAUNCH_TYPE_FROM_NOTIFICATION:
                if (ExitUtil.getInstance().activityList.size() <= 0) {
                    navigator.navigateToMainMenu(this);
                }
                break;
        }
    }

    /**
     * 计算 并设置时间
     *
     * @param view
     * @param order
     */
    public void setViewTime(TextView view, Order order) {
        // If either the planned completion time or the task start time is empty, the text is
        // cleared rather than showing a partial range.
        if (StringUtil.isEmpty(order.getPlanCompleteTime()) || StringUtil.isEmpty(order.getTaskStartTime())) {
            view.setText("");
        } else {
            // Both times are parsed with seconds ("yyyy-MM-dd HH:mm:ss") and shown without them in
            // "yyyy.M.d HH:mm" form, then joined with "至".
            String startTime = TimeUtil.getTimeString2String(order.getTaskStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.M.d HH:mm");
            String endTime = TimeUtil.getTimeString2String(order.getPlanCompleteTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.M.d HH:mm");

            view.setText("任务时间 " + startTime + "至" + endTime);
        }

    }

    /**
     * Toggles the three tour-only rows together. The tour cases pass VISIBLE and the airport and
     * city cases pass GONE.
     */
    public void setTuanViewVisible(int visible) {
        mDtUserCarTime.setVisibility(visible);
        mRlVenue.setVisibility(visible);
        mRlGuide.setVisibility(visible);
    }


    /**
     * 接收 Notification 的orderId
     *
     * @param eventOrder
     */
    @Subscribe(
            tags = {
                    @Tag(EventOrder.NOTIFICATION_ORDER_ID)
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onNotifiOrderId(EventOrder eventOrder) {
        // The id is read from the event bundle under the Constant.TAG key.
        String orderId = eventOrder.getBundle().getString(Constant.TAG);
        // An empty or missing id is ignored. Otherwise it replaces driverOrderId, and the refresh
        // reloads the screen for the new order on the main thread.
        if (!StringUtil.isEmpty(orderId)) {
            driverOrderId = orderId;
            //刷新界面
            refreshView.autoRefresh();
        }
    }

    //收款成功--刷新订单
    public void sureCashSucceed() {
        // Reloading shows the received-cash state from the server before the success toast
        // appears.
        refreshView.autoRefresh();
        ToastUtils.showMessage("收款成功");
    }

    //收款失败
    public void sureCashError() {
        // Only a toast is shown. No reload happens, so the screen keeps its earlier cash state.
        ToastUtils.showMessage("收款失败");
    }
}
