/*
 * Wraps each DrApiService call for the presenters. Calls whose answer has a real payload go
 * through data and come back as that payload type. Calls with an Object payload go through msg and
 * come back as a String. Every model starts on the Retrofit held by App, and initRetrofit moves
 * both this model and App to another one, so models built afterward, which read App in their
 * constructor, use the new server too.
 */
package com.telbetra.hct_driver.module;

import android.content.Context;

import com.telbetra.hct_driver.api.entity.OrderEntity;
import com.telbetra.hct_driver.api.entity.OrderMessageEntity;
import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.api.entity.element.Verify;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.base.BaseModel;

import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * The driver app's server calls. Observables are cold and unscheduled; presenters subscribe.
 */
public class DrBaseModel extends BaseModel<DrApiService, DrBaseModel> {

    /**
     * super.initRetrofit bypasses the override below, so building a model only reads App's
     * Retrofit and never writes it back.
     */
    public DrBaseModel(Context context) {
        super.initRetrofit(App.getInstance().getRetrofit());
    }

    @Override
    protected Class<DrApiService> getServiceClass() {
        return DrApiService.class;
    }

    /**
     * Switches to another server: also becomes the app's Retrofit.
     */
    @Override
    public DrBaseModel initRetrofit(Retrofit retrofit) {
        // App is updated before this model takes the new Retrofit. The value returned is whatever
        // BaseModel.initRetrofit returns, typed DrBaseModel.
        App.getInstance().setRetrofit(retrofit);
        return super.initRetrofit(retrofit);
    }

    public Observable<User> actionLogin(String name, String psd) {
        // The name argument is sent as the mobileNumber field.
        return data(mService.login(name, psd));
    }

    public Observable<User> actionRegister(String name, String phone, String code, String psd) {
        return data(mService.register(name, phone, code, psd));
    }

    public Observable<String> getVerifyCode(String phone) {
        return msg(mService.getVerifyCode(phone));
    }

    public Observable<Verify> checkVerifyCode(String phone, String code) {
        return data(mService.checkVerifyCode(phone, code));
    }

    public Observable<String> updatePassword(String token, String psd, String newPsd) {
        return msg(mService.updatePassword(token, psd, newPsd));
    }

    public Observable<String> forgetPassword(String phone, String code, String newPsd) {
        return msg(mService.forgetPassword(phone, code, newPsd));
    }

    /**
     * @param isToday 1 today's orders, 0 all
     * @param orderStatus 1, 2 or 3
     * @param pageIndex from 0
     */
    public Observable<List<OrderEntity>> findDriverOrderList(String token, int isToday, int orderStatus, int pageIndex, int pageSize) {
        // Arguments pass through unchanged. For example, (token, 1, 2, 0, n) asks for the first
        // page of today's status-2 orders, n per page.
        return data(mService.findDriverOrderList(token, isToday, orderStatus, pageIndex, pageSize));
    }

    public Observable<OrderEntity> viewDriverOrder(String token, String id) {
        return data(mService.viewDriverOrder(token, id));
    }

    public Observable<String> confirmDriverOrder(String token, String id) {
        return msg(mService.confirmDriverOrder(token, id));
    }

    public Observable<String> completeDriverOrder(String token, String id) {
        return msg(mService.completeDriverOrder(token, id));
    }

    public Observable<Verify> checkDriverIncomeMoney(String token, String id) {
        // Returns Verify rather than String, because the service declares a Verify payload for
        // this call.
        return data(mService.checkDriverIncomeMoney(token, id));
    }

    /**
     * Receives the cash of the order (driverOrderId) or of one tourist group (dotgId); the other is "".
     */
    public Observable<String> confirmDriverIncomeMoney(String token, String driverOrderId, String dotgId) {
        return msg(mService.confirmDriverIncomeMoney(token, driverOrderId, dotgId));
    }

    public Observable<OrderMessageEntity> findMessageList(String token, int pageIndex) {
        return data(mService.findMessageList(token, pageIndex));
    }

    public Observable<String> readMessage(String token, String msgId) {
        return msg(mService.readMessage(token, msgId));
    }
}
