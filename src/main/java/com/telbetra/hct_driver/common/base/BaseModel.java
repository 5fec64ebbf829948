package com.telbetra.hct_driver.common.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telbetra.hct_driver.api.entity.HttpResult;
import com.telbetra.hct_driver.common.net.Exception.ApiException;

import javax.inject.Inject;

import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Func1;

/**
 * A model over one Retrofit service T. R is the model's own type. Replies with success 1 emit
 * their data (or msg); any other success fails with ApiException(success, reply as JSON).
 */
public abstract class BaseModel<T, R extends BaseModel> {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    @Inject
    protected Retrofit mRetrofit;
    protected T mService;

    protected abstract Class<T> getServiceClass();

    /**
     * Uses the given Retrofit from now on and makes the service from it.
     */
    @SuppressWarnings("unchecked")
    public R initRetrofit(Retrofit retrofit) {
        mRetrofit = retrofit;
        mService = retrofit.create(getServiceClass());
        return (R) this;
    }

    /**
     * Emits the reply's data.
     */
    protected <D> Observable<D> data(Observable<HttpResult<D>> reply) {
        return reply.flatMap(new Func1<HttpResult<D>, Observable<D>>() {
            @Override
            public Observable<D> call(HttpResult<D> result) {
                return result.getSuccess() == 1 ? Observable.just(result.getData()) : BaseModel.this.<D>fail(result);
            }
        });
    }

    /**
     * Emits the reply's msg, for calls whose data is empty.
     */
    protected <D> Observable<String> msg(Observable<HttpResult<D>> reply) {
        return reply.flatMap(new Func1<HttpResult<D>, Observable<String>>() {
            @Override
            public Observable<String> call(HttpResult<D> result) {
                return result.getSuccess() == 1 ? Observable.just(result.getMsg()) : BaseModel.this.<String>fail(result);
            }
        });
    }

    private <D> Observable<D> fail(HttpResult<?> result) {
        return Observable.error(new ApiException(result.getSuccess(), GSON.toJson(result)));
    }
}
