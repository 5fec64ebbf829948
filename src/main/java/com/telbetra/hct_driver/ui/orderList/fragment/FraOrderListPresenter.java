/*
 * The filter lives in three fields that the restartable's factory reads each time it runs, so
 * actionLoad stores them and then starts REQUEST_LIST. Results and errors reach the fragment
 * together with the pageIndex they belong to.
 */
package com.telbetra.hct_driver.ui.orderList.fragment;

import android.os.Bundle;

import com.telbetra.hct_driver.api.entity.OrderEntity;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.common.net.ResultBaseAction2;
import com.telbetra.hct_driver.module.DrBaseModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

/**
 * Loads one page of the driver's orders of one status, for today or for all days.
 */
public class FraOrderListPresenter extends BaseRxPresenter<OrderListFragment> {
    @Inject
    DrBaseModel mDrBaseModel;

    /**
     * Id of the only restartable; start and restartableFirst must use the same value.
     */
    private static final int REQUEST_LIST = 1;

    private boolean isToday;
    private int orderStatus;
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // First result only: a page is not handed again when the fragment resumes.
        restartableFirst(REQUEST_LIST,
                new Func0<Observable<List<OrderEntity>>>() {
                    @Override
                    public Observable<List<OrderEntity>> call() {
                        // Needs a stored user, since its token is read here. For example,
                        // actionLoad(true, 2, 0) posts isToday 1, orderStatus 2, pageIndex 0 and
                        // pageSize Constant.Page_size.
                        return mDrBaseModel.findDriverOrderList(App.getInstance().getStoredUser().token,
                                isToday ? 1 : 0, orderStatus, pageIndex, Constant.Page_size);
                    }
                },
                new ResultBaseAction2<OrderListFragment, List<OrderEntity>>() {
                    @Override
                    public void toCall(OrderListFragment fragment, List<OrderEntity> orders) {
                        // pageIndex is read at delivery. Because start drops the previous run, it
                        // still matches the page this result was requested for.
                        fragment.onLoadOrders(orders, pageIndex);
                    }
                }, new ErrorBaseException2<OrderListFragment>() {
                    @Override
                    public void toCall(OrderListFragment fragment, Throwable throwable) {
                        // The fragment is told which page failed.
                        fragment.onLoadError(pageIndex);
                    }
                });
    }

    /**
     * Starts again (a running load is dropped) for this filter and page.
     */
    public void actionLoad(boolean isToday, int orderStatus, int pageIndex) {
        // Set before start, because start runs the factory, which reads these fields.
        this.isToday = isToday;
        this.orderStatus = orderStatus;
        this.pageIndex = pageIndex;
        start(REQUEST_LIST);
    }
}
