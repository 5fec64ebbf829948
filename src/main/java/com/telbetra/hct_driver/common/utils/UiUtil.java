/*
 * Android helpers for version lookup, dialing, hiding the keyboard, logging out and self-update.
 * The update path runs checkVersion, which asks the update endpoint or the saved server for a
 * newer build; offerUpdate shows it in a two-button BaseDialog, and on sure, download saves the
 * file and opens the installer. Each network step runs on the io scheduler and reports back on the
 * main thread, and failures end in a toast rather than a thrown exception.
 */
package com.telbetra.hct_driver.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telbetra.hct_driver.BuildConfig;
import com.telbetra.hct_driver.R;
import com.telbetra.hct_driver.api.entity.HttpResult;
import com.telbetra.hct_driver.api.entity.element.User;
import com.telbetra.hct_driver.common.App;
import com.telbetra.hct_driver.common.Constant;
import com.telbetra.hct_driver.common.net.retrofitfiledownload.fileload.FileService;
import com.telbetra.hct_driver.common.widget.BaseDialog;
import com.telbetra.hct_driver.ui.login.ActLoginActivity;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UiUtil {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /** The update reply's data. */
    static class VersionInfo {
        /**
         * Gson fills these by field name from the reply's data object; a field missing from the
         * JSON stays 0 or null, and offerUpdate turns null text into "" through getDefultString.
         */
        int versionCode;
        String versionName;
        String fileName;
        String note;
    }

    interface UpdateService {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<VersionInfo>> checkUpdate(@Url String url, @Field("versionCode") int versionCode);
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static int getVerCode(Context context) {
        try {
            // 0 when the lookup fails, so the request is still sent.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void startDialer(Context context, String phone) {
        // A null phone becomes "tel:", which opens the dialer with no number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtil.getDefultString(phone)));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void hitSystemSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view the decor view's token is used, so the keyboard is hidden for the
        // whole window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Forgets the stored user, closes every screen and opens login.
     */
    public static void exitToLogin() {
        App app = App.getInstance();
        app.setUserData(new User());
        // Finishing comes before the login start, so the login screen is not among the activities
        // ExitApp closes.
        ExitUtil.getInstance().ExitApp();
        Intent intent = ActLoginActivity.getCallingIntent(app);
        // The application context is not an Activity, so NEW_TASK is required here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * Asks the configured server for a newer version; offers it in a dialog and on sure downloads
     * it into Constant.DOWNLOAD_FILE_PATH and opens the installer.
     */
    public static void checkVersion(final Activity activity, final boolean toastWhenLatest) {
        // HttpUrl.parse returns null for a text that is not an http or https URL, and endpoint is
        // used below without a check, so the build constant must be a full URL.
        HttpUrl endpoint = HttpUrl.parse(BuildConfig.UPDATE_ENDPOINT);
        String ip = App.getInstance().getPrefser().get(Constant.CONFIG_IP, String.class, "");
        final String baseUrl = StringUtil.isEmpty(ip) ? endpoint.resolve("/").toString() : "http://" + ip + "/";
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(OkHttpUtils.getInstance().getOkHttpClient())
                .build();
        // substring(1) strips the path's leading slash, so "/app/update" is sent as "app/update",
        // a relative URL that Retrofit resolves against baseUrl.
        retrofit.create(UpdateService.class)
                .checkUpdate(endpoint.encodedPath().substring(1), getVerCode(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResult<VersionInfo>>() {
                    @Override
                    public void call(HttpResult<VersionInfo> result) {
                        // A reply whose success is not 1 shows its msg, or the update_failed text
                        // when msg is empty.
                        if (result.getSuccess() != 1) {
                            ToastUtils.showMessage(StringUtil.isEmpty(result.getMsg())
                                    ? activity.getString(R.string.update_failed) : result.getMsg());
                        } else if (result.getData() == null) {
                            if (toastWhenLatest) {
                                ToastUtils.showMessage(R.string.latest_version);
                            }
                        } else if (!activity.isFinishing()) {
                            offerUpdate(activity, retrofit, result.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Every network, HTTP or parsing error ends in the same update_failed
                        // toast and goes no further.
                        ToastUtils.showMessage(R.string.update_failed);
                    }
                });
    }

    private static void offerUpdate(final Activity activity, final Retrofit retrofit, final VersionInfo info) {
        BaseDialog dialog = new BaseDialog(activity);
        // The type is set before showData because showData shows the dialog and then applies it;
        // set earlier, setBaseDialogType only stores it.
        dialog.setBaseDialogType(BaseDialog.BaseDialogType.BASE_DIALOG_TYPE_TWO_BUTTON);
        dialog.showData(activity.getString(R.string.new_version) + " " + StringUtil.getDefultString(info.versionName)
                + "\n" + StringUtil.getDefultString(info.note));
        // The listener is read only when a button is tapped, so setting it after the dialog is
        // showing still works.
        dialog.setBaseDialogOnClickListener(new BaseDialog.BaseDialogOnClickListener() {
            @Override
            public void onSureOnClick(Dialog dialog) {
                // Under BaseDialog's rules the sure listener closes the dialog itself.
                dialog.dismiss();
                ToastUtils.showMessage(R.string.downloading);
                // The check's Retrofit is reused, so the file name resolves against the same base
                // URL the check used.
                download(activity, retrofit, info.fileName);
            }

            // BaseDialog has already dismissed the dialog on cancel, so nothing remains to do.
            @Override
            public void onCancelOnClick() {
            }
        });
    }

    private static void download(final Activity activity, final Retrofit retrofit, final String fileName) {
        // fromCallable runs the blocking request and copy on the io thread chosen by subscribeOn;
        // any exception thrown inside reaches the error action.
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // The synchronous execute() is used because this code already runs on the io
                // thread.
                Response<ResponseBody> response = retrofit.create(FileService.class).loadFile(fileName).execute();
                // A non-2xx status or a missing body becomes an error instead of an empty file.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("download failed: " + response.code());
                }
                File dir = new File(Constant.DOWNLOAD_FILE_PATH);
                // isDirectory is checked first because mkdirs returns false for a directory that
                // already exists.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IllegalStateException("cannot create " + dir);
                }
                // Only the last path segment is kept: "apk/app-2.1.apk" is saved as "app-2.1.apk",
                // replacing any earlier file of that name.
                File file = new File(dir, new File(fileName).getName());
                // try-with-resources closes both streams whether the copy ends normally or throws.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream; each pass writes exactly the n
                    // bytes just read.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return file;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The apk MIME type routes the file to the package installer.
                        intent.setDataAndType(Uri.fromFile(file), APK_TYPE);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request, write and installer-start failures all end in the
                        // download_failed toast.
                        ToastUtils.showMessage(R.string.download_failed);
                    }
                });
    }
}
