/*
 * Declares the driver server's endpoints for Retrofit. Every method is a form-encoded POST whose
 * @Field names become the body keys, and every answer arrives as an Observable of HttpResult
 * around that call's payload type. Login, register, the two SMS calls and forgetPassword identify
 * the driver by mobileNumber. updatePassword and every order and message call send a token
 * instead. DrBaseModel calls each method once and unwraps the HttpResult for the presenters.
 */
package com.telbetra.hct_driver.module;

import com.telbetra.hct_driver.api.entity.HttpResult;
import com.telbetra.hct_driver.api.entity.OrderEntity;
import com.telbetra.hct_driver.api.entity.OrderMessageEntity;
import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.api.entity.element.Verify;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The driver server's calls, relative to http://config_ip/.
 */
public interface DrApiService {
    /**
     * The payload is the User record, which DrBaseModel.actionLogin hands on unwrapped.
     */
    @FormUrlEncoded
    @POST("api/driver/login")
    Observable<HttpResult<User>> login(@Field("mobileNumber") String mobileNumber, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/driver/register")
    Observable<HttpResult<User>> register(@Field("name") String name, @Field("mobileNumber") String mobileNumber,
                                          @Field("code") String code, @Field("password") String password);

    /**
     * The payload is typed Object, so DrBaseModel reads only the HttpResult itself, through msg.
     */
    @FormUrlEncoded
    @POST("api/sms/getVerifyCode")
    Observable<HttpResult<Object>> getVerifyCode(@Field("mobileNumber") String mobileNumber);

    /**
     * Unlike getVerifyCode, this answer carries a Verify payload, which DrBaseModel passes on
     * through data.
     */
    @FormUrlEncoded
    @POST("api/sms/checkVerifyCode")
    Observable<HttpResult<Verify>> checkVerifyCode(@Field("mobileNumber") String mobileNumber, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/driver/updatePassword")
    Observable<HttpResult<Object>> updatePassword(@Field("token") String token, @Field("password") String password,
                                                 @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("api/driver/forgetPassword")
    Observable<HttpResult<Object>> forgetPassword(@Field("mobileNumber") String mobileNumber, @Field("code") String code,
                                                 @Field("newPassword") String newPassword);

    /**
     * isToday and orderStatus travel as plain ints. FraOrderListPresenter supplies isToday as 1 or
     * 0 and pageSize as Constant.Page_size.
     */
    @FormUrlEncoded
    @POST("api/driverOrder/list")
    Observable<HttpResult<List<OrderEntity>>> findDriverOrderList(@Field("token") String token, @Field("isToday") int isToday,
                                                                  @Field("orderStatus") int orderStatus, @Field("pageIndex") int pageIndex,
                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/driverOrder/view")
    Observable<HttpResult<OrderEntity>> viewDriverOrder(@Field("token") String token, @Field("driverOrderId") String driverOrderId);

    @FormUrlEncoded
    @POST("api/driverOrder/confirm")
    Observable<HttpResult<Object>> confirmDriverOrder(@Field("token") String token, @Field("driverOrderId") String driverOrderId);

    @FormUrlEncoded
    @POST("api/driverOrder/complete")
    Observable<HttpResult<Object>> completeDriverOrder(@Field("token") String token, @Field("driverOrderId") String driverOrderId);

    /**
     * Returns a Verify payload keyed by driverOrderId, like checkVerifyCode but for the order's
     * income money.
     */
    @FormUrlEncoded
    @POST("api/driverOrder/checkIncomeMoney")
    Observable<HttpResult<Verify>> checkDriverIncomeMoney(@Field("token") String token, @Field("driverOrderId") String driverOrderId);

    @FormUrlEncoded
    @POST("api/driverOrder/confirmIncomeMoney")
    Observable<HttpResult<Object>> confirmDriverIncomeMoney(@Field("token") String token, @Field("driverOrderId") String driverOrderId,
                                                            @Field("dotgId") String dotgId);

    /**
     * Sends no page size, only pageIndex, and answers with a single OrderMessageEntity rather than
     * a List.
     */
    @FormUrlEncoded
    @POST("api/message/list")
    Observable<HttpResult<OrderMessageEntity>> findMessageList(@Field("token") String token, @Field("pageIndex") int pageIndex);

    /**
     * Marks one message by messageId; the Object payload is read through msg.
     */
    @FormUrlEncoded
    @POST("api/message/read")
    Observable<HttpResult<Object>> readMessage(@Field("token") String token, @Field("messageId") String messageId);
}
