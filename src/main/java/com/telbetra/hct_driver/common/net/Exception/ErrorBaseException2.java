package com.telbetra.hct_driver.common.net.Exception;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.telbetra.hct_driver.api.entity.HttpResult;
import com.telbetra.hct_driver.common.utils.ToastUtils;
import com.telbetra.hct_driver.common.utils.UiUtil;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action2;

/**
 * Error callback of a presenter request. Toasts the failure, then calls
 * toCall(Throwable, message, serverData) and toCall(view, Throwable); a token-invalid reply exits to login.
 * For an ApiException, message is the whole reply JSON and serverData its data as JSON text; for a
 * network or HTTP failure, message is the text it shows and serverData null.
 */
public abstract class ErrorBaseException2<V> implements Action2<V, Throwable> {

    @Override
    public void call(V view, Throwable e) {
        String message = null;
        String serverData = null;
        if (e instanceof ApiException) {
            message = e.getMessage();
            String msg = message;
            try {
                HttpResult<JsonElement> result = new Gson().fromJson(message,
                        new TypeToken<HttpResult<JsonElement>>() {}.getType());
                if (result != null) {
                    msg = result.getMsg();
                    JsonElement data = result.getData();
                    serverData = data == null || data.isJsonNull() ? null : data.toString();
                }
            } catch (JsonParseException | IllegalStateException ex) {
                // Not a reply: the message itself is shown.
            }
            ToastUtils.showMessage(msg);
        } else {
            message = e instanceof HttpException ? "服务器异常(" + ((HttpException) e).code() + ")" : "网络连接失败，请检查网络";
            ToastUtils.showMessage(message);
        }
        toCall(e, message, serverData);
        toCall(view, e);
        if (e instanceof ApiException && ((ApiException) e).code() == ApiException.ErrorCode.TOKEN_INVALID.code) {
            UiUtil.exitToLogin();
        }
    }

    public void toCall(Throwable e, String message, String serverData) {
    }

    public abstract void toCall(V view, Throwable e);
}
