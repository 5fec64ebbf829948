package com.telbetra.hct_driver.module.EventObj;

import android.os.Bundle;

import com.telbetra.hct_driver.common.provider.BusProvider;

/**
 * Tells the order lists to reload; posted on "switch_date_event_tag" after an order changes state.
 */
public class EventSwitchDateType implements EventType {
    public static final String TAG = "switch_date_event_tag";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public void post() {
        BusProvider.getInstance().post(TAG, this);
    }
}
