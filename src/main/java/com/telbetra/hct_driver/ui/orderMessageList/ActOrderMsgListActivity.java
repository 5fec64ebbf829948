/*
 * Shows the driver's order messages as a paged list that is refreshed by pull-down and marked as
 * read on tap. A pull-down resets pageIndex to 0 and asks ActOrderMsgListPresenter for that page.
 * The presenter then either hands the rows back through onChangeItems or stops the refresh
 * indicator. Tapping an unread row sends a read request, and its success calls refreshReadMsg to
 * flip that row in place. The message's action type decides between opening the order detail and
 * showing a toast. When the screen is destroyed, the launch type from the calling intent decides
 * whether the main menu is opened.
 */
package com.telbetra.hct_driver.ui.orderMessageList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.Order;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.LaunchType;
import com.telbetra.hct_driver.common.adapter.OrderMsgListItem;
import com.telbetra.hct_driver.common.base.BaseActivityList;
import com.telbetra.hct_driver.common.provider.BusProvider;
import com.telbetra.hct_driver.common.qualifier.ClickType;
import com.telbetra.hct_driver.common.utils.ExitUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.common.widget.recycle.DividerItemDecoration;

import io.nlopez.smartadapters.views.BindableLayout;

import nucleus.factory.PresenterFactory;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ActOrderMsgListPresenter.class)
public class ActOrderMsgListActivity extends BaseActivityList<ActOrderMsgListPresenter,Order>{

    private LaunchType mLaunchType;

    @Override
    protected CharSequence getTitleName() {
        return getResources().getString(R.string.order_msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows are split by the line_tr_3 drawable along the vertical axis.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,LinearLayoutManager.VERTICAL, R.drawable.line_tr_3);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        initData();
    }

    public void initData() {
        // The key is the one getCallingIntent writes. onDestroy switches on this value.
        mLaunchType = (LaunchType) getIntent().getSerializableExtra(Constant.LAUNCH_TAG);
    }

    @Override
    protected Class<? extends BindableLayout> getItemViewClass() {
        return OrderMsgListItem.class;
    }

    @Override
    protected Class getValueClass() {
        return Order.class;
    }


    @Override
    protected void injectorPresenter() {
        super.injectorPresenter();
        // Wraps the base factory so that each presenter it creates gets its DrBaseModel injected
        // from the API component before it is returned. The presenter's request factory depends on
        // that field.
        final PresenterFactory<ActOrderMsgListPresenter> superPresenterFactory = super.getPresenterFactory();
        setPresenterFactory(new PresenterFactory<ActOrderMsgListPresenter>() {
            @Override
            public ActOrderMsgListPresenter createPresenter() {
                ActOrderMsgListPresenter presenter = superPresenterFactory.createPresenter();
                getApiComponent().inject(presenter);
                return presenter;
            }
        });
    }

    @Override
    public MaterialRefreshListener setMaterialRefreshListener() {
        // materialRefreshLayout设置事件监听
        return new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down always restarts from page 0. The presenter keeps this value and
                // passes it to onChangeItems along with the result.
                pageIndex = 0;
                //下拉刷新数据
                getPresenter().actionRefresh(pageIndex);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more only runs the listener's default behaviour, so no next-page request is
                // sent from here.
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        };
    }

    @Override
    public void onItemViewEvent(int clickEvent, Order order, int position, View view) {
        switch (clickEvent){
            case ClickType.CLICK_TYPE_NORMAL_CLICKED:
                // isRead 0 means unread. The read request runs alongside the navigation below, and
                // when it succeeds it later marks the row at position as read.
                if (order.getIsRead()==0) {
                    getPresenter().actionReadMsg(order.getId(),position);
                }
                // actionType 0 opens the order detail for the message's driver order id, and 1
                // shows a toast saying the order was revoked. Any other value does nothing beyond
                // the read request.
                if (order.getActionType()==0) {
                    navigator.navigateToOrderDetail(this,order.getDriverOrderId(),LaunchType.LAUNCH_TYPE_FROM_NOMEL);
                }else if(order.getActionType()==1){
                    ToastUtils.showMessage("该订单已撤销");
                }

                break;
        }
    }

    public static Intent getCallingIntent(Context context, LaunchType launchType){
        Intent intent = new Intent(context,ActOrderMsgListActivity.class);
        intent.putExtra(Constant.LAUNCH_TAG,launchType);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        // Only a notification launch is handled here. In that case the main menu is opened if
        // ExitUtil's activity list holds no entries, and any other launch type just closes.
        switch (mLaunchType){
            case LAUNCH_TYPE_FROM_NOTIFICATION:
                if (ExitUtil.getInstance().activityList.size()<=0){
                    navigator.navigateToMainMenu(ActOrderMsgListActivity.this);
                }
                break;
        }

    }

    /**
     * Runs after a read request succeeds. It sets the stored item at position to read (1) and
     * redraws only that row, without reloading the list.
     */
    public void refreshReadMsg(int position){
        getItemData(position).setIsRead(1);
        changeItem(position);
    }
}
