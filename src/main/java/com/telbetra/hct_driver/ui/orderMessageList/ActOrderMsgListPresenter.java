/*
 * Loads the order message list and marks single messages as read for ActOrderMsgListActivity. The
 * list request is registered once in onCreate as a restartable. actionRefresh stores the page and
 * restarts that request, and the factory reads the stored page when it runs. actionReadMsg fires a
 * one-off request and reports success by row position.
 */
package com.telbetra.hct_driver.ui.orderMessageList;

import android.os.Bundle;

import com.telbetra.hct_driver.api.entity.OrderMessageEntity;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.common.net.ResultBaseAction2;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.module.DrBaseModel;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class ActOrderMsgListPresenter extends BaseRxPresenter<ActOrderMsgListActivity>{

    @Inject
    DrBaseModel mDrBaseModel;
    /**
     * Id of the restartable list request; start and the registration in onCreate must use the same
     * value.
     */
    private static int REQUEST_ID = 1;
    /**
     * Page read by the request factory and echoed to onChangeItems. actionRefresh sets it just
     * before each start.
     */
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Nucleus keeps the latest result of this request and delivers it once a view is attached,
        // so a result that arrives while the activity is being recreated still reaches the new
        // one.
        restartableLatestCache(REQUEST_ID, new Func0<Observable<OrderMessageEntity>>() {
            @Override
            public Observable<OrderMessageEntity> call() {
                return mDrBaseModel.findMessageList(App.getInstance().getStoredUser().token,pageIndex);
            }
        }, new ResultBaseAction2<ActOrderMsgListActivity, OrderMessageEntity>() {
            @Override
            public void toCall(ActOrderMsgListActivity actOrderMsgListActivity, OrderMessageEntity orderMessageEntity) {
                // A null entity or a null message list shows an error toast and stops the refresh
                // indicator. The list is left unchanged.
                if (orderMessageEntity==null){
                    ToastUtils.showMessage("数据错误");
                    getView().refreshFinish();
                }else if (orderMessageEntity.getMessageList()==null){
                    ToastUtils.showMessage("数据错误");
                    getView().refreshFinish();
                }else {
                    // Passes the list to the view together with the requested page and the
                    // server's page count, for example page 0 of 3.
                    getView().onChangeItems(orderMessageEntity.getMessageList(),pageIndex,orderMessageEntity.getTotalPage());
                }
            }
        }, new ErrorBaseException2<ActOrderMsgListActivity>() {
            @Override
            public void toCall(ActOrderMsgListActivity actOrderMsgListActivity, Throwable ex) {
                // Any failure only stops the refresh indicator, and no message is shown.
                getView().refreshFinish();
            }
        });
    }


    public void actionRefresh(int pageIndex){
        // The field must be set before start, because start re-runs the factory above, which reads
        // pageIndex.
        this.pageIndex = pageIndex;
        start(REQUEST_ID);
    }

    public void actionReadMsg(final String msgId, final int position) {
        startOnce(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return mDrBaseModel.readMessage(App.getInstance().getStoredUser().token,msgId);
            }
        }, new ResultBaseAction2<ActOrderMsgListActivity, String>() {
            @Override
            public void toCall(ActOrderMsgListActivity actOrderMsgListActivity, String entity) {
                // The response body is not looked at; any success marks the row at the position
                // captured at tap time as read.
                getView().refreshReadMsg(position);
            }
        }, new ErrorBaseException2<ActOrderMsgListActivity>() {
            @Override
            public void toCall(ActOrderMsgListActivity actOrderMsgListActivity, Throwable ex) {

            }
        });

    }
}
