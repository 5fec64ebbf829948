/*
 * Checks how API replies reach callers. A success reply yields its data, and a failed one yields
 * an ApiException whose message is the raw JSON reply and whose code is the reply's success value.
 * The Recorder subclass of ErrorBaseException2 shows which of its two callbacks run, in what
 * order, and with what message and data, while toasts and the token-invalid exit to login are read
 * from Robolectric. Each test gets a fresh stub server through AppDriver and closes its activities
 * in settle.
 */
package com.telbetra.hct_driver.common.net;

import static com.telbetra.hct_driver.AppDriver.PASSWORD;
import static com.telbetra.hct_driver.AppDriver.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.net.Exception.ApiException;
import com.telbetra.hct_driver.common.net.Exception.ErrorBaseException2;
import com.telbetra.hct_driver.module.DrBaseModel;
import com.telbetra.hct_driver.ui.config.ActConfigActivity;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ReplyDeliveryTest {
    /** Records, in order, what the error callback hands on. */
    private static class Recorder extends ErrorBaseException2<Object> {
        /**
         * Each callback appends to this string; the tests expect "details view", meaning the
         * detailed callback runs before the view callback.
         */
        String calls = "";
        String message;
        String serverData;

        @Override
        public void toCall(Throwable e, String message, String serverData) {
            calls += "details ";
            this.message = message;
            this.serverData = serverData;
        }

        @Override
        public void toCall(Object view, Throwable e) {
            calls += "view";
        }
    }

    /**
     * toBlocking rethrows an ApiException unchanged but wraps checked failures, such as an
     * IOException from the network, in a RuntimeException, so those are unwrapped to their cause.
     */
    private static Throwable error(Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return e instanceof ApiException || e.getCause() == null ? e : e.getCause();
        }
        // Reached only if the call emitted a value instead of failing.
        throw new AssertionError("no error");
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void repliesMapToDataMsgOrApiException() {
        AppDriver.useStubServer();
        DrBaseModel model = new DrBaseModel(App.getInstance());
        User user = model.actionLogin(PHONE, PASSWORD).toBlocking().first();
        assertEquals(PHONE, user.getMobileNumber());
        assertNotNull(user.getToken());
        assertEquals("验证码已发送", model.getVerifyCode("13700000011").toBlocking().first());

        ApiException failed = (ApiException) error(model.actionLogin(PHONE, "wrong"));
        // The code matches the reply's success field: 0 for the rejected login here, -1 for the
        // unknown token below.
        assertEquals(0, failed.code());
        assertEquals(0, json(failed.getMessage()).get("success").getAsInt());
        assertEquals("手机号或密码错误", json(failed.getMessage()).get("msg").getAsString());
        ApiException invalid = (ApiException) error(model.findMessageList("no-such-token", 0));
        assertEquals(-1, invalid.code());
        assertEquals(-1, json(invalid.getMessage()).get("success").getAsInt());
    }

    @Test
    public void failureDeliversReplyAndData() {
        Recorder recorder = new Recorder();
        // A reply with success 0 and a data object is passed with a null view.
        recorder.call(null, new ApiException(0, "{\"success\":0,\"msg\":\"订单状态已变更\",\"data\":{\"a\":1}}"));
        assertEquals("details view", recorder.calls);
        // message is the whole reply text, while serverData is only the data member written as
        // JSON.
        assertEquals("订单状态已变更", json(recorder.message).get("msg").getAsString());
        assertEquals("{\"a\":1}", recorder.serverData);
        AppDriver.idle();
        // The toast shows the reply's msg field and is checked after the main looper has run.
        assertEquals("订单状态已变更", AppDriver.lastToast());
    }

    @Test
    public void tokenInvalidReplyExitsToLogin() {
        Activity menu = AppDriver.login(PHONE, PASSWORD);
        assertNotNull(App.getInstance().getUser());
        Recorder recorder = new Recorder();
        // An unknown token makes the server answer -1; the recorder gets the menu so that the
        // callback can finish it.
        recorder.call(menu, error(new DrBaseModel(App.getInstance()).findMessageList("no-such-token", 0)));
        AppDriver.idle();
        assertEquals("details view", recorder.calls);
        assertNull(App.getInstance().getUser());
        // The stored user model is kept with its token cleared, while App no longer holds a user.
        assertNull(App.getInstance().getPrefser().get(Constant.USER_MODEL, User.class, null).getToken());
        assertTrue(menu.isFinishing());
        // The login screen is started from the application context, so it is read from the
        // application's shadow.
        assertEquals(ActLoginActivity.class.getName(),
                shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkFailurePassesItsText() {
        ActConfigActivity config = AppDriver.launch(ActConfigActivity.class, null);
        // The login request cannot reach this address, so the call fails in the network layer
        // instead of getting a server reply.
        AppDriver.type(config, R.id.dt_ip, "127.0.0.1:1");
        AppDriver.click(config, R.id.finish);
        Recorder recorder = new Recorder();
        recorder.call(null, error(new DrBaseModel(App.getInstance()).actionLogin(PHONE, PASSWORD)));
        assertEquals("details view", recorder.calls);
        // A network failure carries fixed text and no server data, and the same text is shown as a
        // toast.
        assertEquals("网络连接失败，请检查网络", recorder.message);
        assertNull(recorder.serverData);
        AppDriver.idle();
        assertEquals("网络连接失败，请检查网络", AppDriver.lastToast());
    }
}
