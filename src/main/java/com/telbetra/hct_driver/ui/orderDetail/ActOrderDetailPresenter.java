/*
 * Drives the order-detail screen's network work: loading the order, confirming it, completing it,
 * and checking and confirming the driver's received cash. Each request builds its call from the
 * stored user's token through the injected DrBaseModel and sends the result to the activity, which
 * then shows data, opens dialogs or closes. The order load is registered once in onCreate as a
 * restartable whose factory reads the driverOrderId field, so onRefresh must set that field before
 * starting it. The other actions are one-shot requests that carry their ids as parameters, and
 * several of them show a waiting dialog that their callbacks dismiss.
 */
package com.telbetra.hct_driver.ui.orderDetail;

import android.os.Bundle;

import com.google.gson.Gson;
import com.telbetra.hct_driver.api.entity.HttpResult;
import com.telbetra.hct_driver.api.entity.OrderEntity;
import com.telbetra.hct_driver.api.entity.element.Verify;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.base.BaseRxPresenter;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.common.net.ResultBaseAction2;
import com.telbetra.hct_driver.common.provider.BusProvider;
import com.telbetra.hct_driver.common.utils.StringUtil;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.module.DrBaseModel;
import com.telbetra.hct_driver.module.EventObj.EventSwitchDateType;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class ActOrderDetailPresenter extends BaseRxPresenter<ActOrderDetailActivity> {
    @Inject
    DrBaseModel mDrBaseModel;

    /**
     * Id under which the order-load restartable is registered and later started; onCreate and
     * onRefresh must use the same value.
     */
    private static int REQUEST_REFRESH = 1;
    /**
     * Read lazily by the load factory each time the request starts, not when it is registered; set
     * by onRefresh and also by actionSureFinish.
     */
    private String driverOrderId;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registering does not run anything yet; start(REQUEST_REFRESH) runs the factory, and the
        // latest result is cached so it can be delivered again when the activity is attached.
        restartableLatestCache(REQUEST_REFRESH,
                new Func0<Observable<OrderEntity>>() {
                    @Override
                    public Observable<OrderEntity> call() {
                        return mDrBaseModel.viewDriverOrder(App.getInstance().getStoredUser().token, driverOrderId);
                    }
                },
                new ResultBaseAction2<ActOrderDetailActivity, OrderEntity>() {
                    @Override
                    public void toCall(ActOrderDetailActivity actOrderDetailActivity, OrderEntity orderEntity) {
                        // A reply with no order or no driver order leaves the screen unchanged,
                        // while a failed request below calls initViewData(null), so the activity
                        // must accept a null order.
                        if (orderEntity != null && orderEntity.getDriverOrder() != null) {
                            actOrderDetailActivity.initViewData(orderEntity.getDriverOrder());
                        }
                    }
                }, new ErrorBaseException2<ActOrderDetailActivity>() {
                    @Override
                    public void toCall(ActOrderDetailActivity actOrderDetailActivity, Throwable throwable) {
                        actOrderDetailActivity.initViewData(null);
                    }
                });
    }

    @Override
    protected void onTakeView(ActOrderDetailActivity actOrderDetailActivity) {
        super.onTakeView(actOrderDetailActivity);

    }

    /**
     * Replaces the id and restarts the load, so this load and any later restart both fetch the
     * order given here.
     */
    public void onRefresh(String driverOrderId) {
        this.driverOrderId = driverOrderId;

        start(REQUEST_REFRESH);
    }

    /**
     * Uses its parameter directly and does not touch the driverOrderId field, so a later refresh
     * still loads the last id given to onRefresh.
     */
    public void actionSureOrder(final String driverOrderId){
        startOnce(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return mDrBaseModel.confirmDriverOrder(App.getInstance().getStoredUser().token, driverOrderId);
            }
        }, new ResultBaseAction2<ActOrderDetailActivity, String>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, String msg) {
                // An empty reply message counts as nothing done: no toast and no completion
                // callback; errors are ignored by the empty handler below.
                if(!StringUtil.isEmpty(msg)){
                    ToastUtils.showMessage(msg);
                    actOrderDetailActivity.onSureOrderComplete();
                }
            }
        }, new ErrorBaseException2<ActOrderDetailActivity>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, Throwable throwable) {
            }
        });
    }

    public void actionSureFinish(final String driverOrderId){
        // Storing the id here also changes which order a later refresh of this presenter loads.
        this.driverOrderId = driverOrderId;
        startOnce(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return mDrBaseModel.completeDriverOrder(App.getInstance().getStoredUser().token, driverOrderId);
            }
        }, new ResultBaseAction2<ActOrderDetailActivity, String>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, String msg) {
                if(!StringUtil.isEmpty(msg)){
                    ToastUtils.showMessage(msg);
                    // The event is posted before the activity closes, so listeners for
                    // EventSwitchDateType hear about the completed order.
                    BusProvider.getInstance().post(EventSwitchDateType.TAG, new EventSwitchDateType());
                    getView().finish();
                }
            }
        }, new ErrorBaseException2<ActOrderDetailActivity>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, Throwable throwable) {
            }
        });
    }

    /**
     * type decides which argument id fills: 0 sends it as the dotg id, 1 as the driver order id,
     * and any other value leaves both as empty strings. Example: type 1 with id "42" calls
     * confirmDriverIncomeMoney(token, "42", "").
     */
    public void sureCashAction(int type, String id){
        String dotgId = "";
        String driverOrderId = "";
        if(type == 0){
            dotgId = id;
        }else if(type == 1){
            driverOrderId = id;
        }

        // dotgId and driverOrderId are reassigned above, so they are not effectively final and
        // cannot be captured by the anonymous factory directly.
        final String finalDotgId = dotgId;
        final String finalDriverOrderId = driverOrderId;
        // This dialog is closed on success, and on failure only when the error carries a message.
        getView().showWaitingDialog("请稍后");
        startOnce(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return mDrBaseModel.confirmDriverIncomeMoney(App.getInstance().getStoredUser().token, finalDriverOrderId, finalDotgId);
            }
        }, new ResultBaseAction2<ActOrderDetailActivity, String>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, String msg) {
                getView().dismissWaitingDialog();
                getView().sureCashSucceed();
            }
        }, new ErrorBaseException2<ActOrderDetailActivity>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, Throwable throwable) {
            }

            // All error handling for this request is in this overload, which gets the error
            // message and server data; the two-argument overload above is empty.
            @Override
            public void toCall(Throwable throwable, String message, String serverData) {
                // An empty message skips everything below, including dismissing the waiting
                // dialog.
                if (!StringUtil.isEmpty(message)) {
                    getView().dismissWaitingDialog();
                    getView().sureCashError();
                    try {
                        Gson gson = new Gson();
                        // The message is parsed as a JSON HttpResult; a success value of 0 reloads
                        // the order through the refresh layout, and a parse failure is only
                        // printed.
                        HttpResult httpResult = gson.fromJson(message, HttpResult.class);
                        if (httpResult.getSuccess() == 0) {
                            getView().refreshView.autoRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether cash is still unreceived for the order and passes that flag to
     * showFinishOrderDialog; the waiting dialog is dismissed on both success and error.
     */
    public void checkDriverIncomeMoney(final String driverOrderId){
        getView().showWaitingDialog("请稍后");
        startOnce(new Func0<Observable<Verify>>() {
            @Override
            public Observable<Verify> call() {
                return mDrBaseModel.checkDriverIncomeMoney(App.getInstance().getStoredUser().token, driverOrderId);
            }
        }, new ResultBaseAction2<ActOrderDetailActivity, Verify>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, Verify verify) {
                getView().dismissWaitingDialog();
                // A null result closes the waiting dialog but shows no finish dialog.
                if(verify != null){
                    getView().showFinishOrderDialog(verify.getIsExistUnReceived());
                }
            }
        }, new ErrorBaseException2<ActOrderDetailActivity>() {
            @Override
            public void toCall(ActOrderDetailActivity actOrderDetailActivity, Throwable throwable) {
                getView().dismissWaitingDialog();
            }
        });
    }
}
