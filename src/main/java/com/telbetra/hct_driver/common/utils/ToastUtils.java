/*
 * Static helpers that show short or custom-length toasts through the App instance's context,
 * skipping empty text and resource IDs below 1.
 */
package com.telbetra.hct_driver.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.telbetra.hct_driver.common.App;

public class ToastUtils {

    /**
     * Read once when the class is loaded, so App.getInstance() must already be set by then.
     */
    private static Context mContext = App.getInstance();

    public static void showMessage(Context cont, int msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(CharSequence text) {
        if (!StringUtil.isEmpty(text)) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(CharSequence text, int duration) {
        if (!StringUtil.isEmpty(text)) {
            Toast.makeText(mContext, text, duration).show();
        }
    }

    public static void showMessage(int resid) {
        // Resource IDs below 1 are skipped without a message, so 0 shows nothing.
        if (resid >= 1) {
            Toast.makeText(mContext, mContext.getResources().getString(resid), Toast.LENGTH_SHORT).show();
        }
    }
}
