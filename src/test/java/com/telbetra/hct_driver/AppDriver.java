package com.telbetra.hct_driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.module.DrBaseModel;
import com.telbetra.hct_driver.ui.config.ActConfigActivity;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;

/** Drives the app as a user would under Robolectric, against the stub server. */
public final class AppDriver {
    /** The seeded driver. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    /** The countdowns' clock (Rx's computation scheduler): it moves only when a test moves it. */
    public static TestScheduler clock = new TestScheduler();

    private static StubServer server;
    private static App serverApp;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    private AppDriver() {
    }

    /** The stub server of this test: each test (a new App) gets one with fresh seed data. */
    public static synchronized StubServer server() {
        if (serverApp != App.getInstance()) {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(0);
            serverApp = App.getInstance();
        }
        return server;
    }

    /** Points the app at the stub server through its own server setting screen. */
    public static void useStubServer() {
        ActConfigActivity config = launch(ActConfigActivity.class, null);
        type(config, R.id.dt_ip, server().address());
        click(config, R.id.finish);
        idle();
    }

    /** Points the app at the stub server and logs in on the login screen; returns the main menu. */
    public static Activity login(String phone, String password) {
        useStubServer();
        ActLoginActivity login = launch(ActLoginActivity.class, ActLoginActivity.getCallingIntent(App.getInstance()));
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_psd_l, password);
        click(login, R.id.bt_login);
        return waitForNext(login);
    }

    /** A driver of a test's own, registered on the stub server through the app's model. */
    public static void register(String name, String phone, String password) {
        useStubServer();
        DrBaseModel model = new DrBaseModel(App.getInstance());
        model.getVerifyCode(phone).toBlocking().first();
        model.actionRegister(name, phone, server().lastCode(phone), password).toBlocking().first();
    }

    /** Waits for {@code from} to start an activity, then opens it. */
    public static Activity waitForNext(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Ends a test as the system ends the app: destroys the activities it opened, newest first, so
     * that none of their requests or countdowns reaches the screen after the test.
     */
    public static void settle() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        opened.clear();
        idle();
        clock = new TestScheduler();
    }

    /** Opens the activity that {@code from} started last, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + lastToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text was shown. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** Types into an EditText, or into the edit field inside a compound widget. */
    public static void type(Activity activity, int id, String text) {
        editIn(activity.findViewById(id)).setText(text);
    }

    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG (needs Robolectric's native graphics). */
    public static void savePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
